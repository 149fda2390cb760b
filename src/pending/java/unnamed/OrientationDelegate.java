/*
 * Lets layout code measure and move child views along one axis without branching itself:
 * orientation 0 works with horizontal coordinates and widths, and any other byte with vertical
 * ones. create accepts only 0 and 1 and reports any other value as invalid through TransferCurve.
 * The measurements read each view's ItemLayoutParams and combine the view's position or measured
 * size with its decor insets and margins. Space and padding figures and child offsets come from
 * the helper object.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public final class OrientationDelegate {
    public final byte orientation;
    public final androidx.recyclerview.widget.j helper;
    public int cachedEnd = Integer.MIN_VALUE;
    /**
     * Shared by getDecoratedRight and getDecoratedLeft, which overwrite it on each call, so those
     * calls should not run concurrently on one instance.
     */
    public final Rect tempRect;

    public OrientationDelegate(androidx.recyclerview.widget.j layoutManager, byte orientation) {
        this.orientation = orientation;
        this.tempRect = new Rect();
        this.helper = layoutManager;
    }

    public static OrientationDelegate create(androidx.recyclerview.widget.j layoutManager, int orientation) {
        if (orientation == 0) {
            return new OrientationDelegate(layoutManager, (byte) 0);
        }
        if (orientation == 1) {
            return new OrientationDelegate(layoutManager, (byte) 1);
        }
        TransferCurve.throwIllegalArgumentMessage("invalid orientation");
        return null;
    }

    public int getDecoratedEnd(View view) {
        // The default branch covers 1 and also any other byte passed straight to the public
        // constructor.
        switch (this.orientation) {
            case 0:
                ItemLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
                this.helper.getClass();
                // The decorated end is the edge plus the trailing decor inset and margin: right
                // 100, inset 4 and margin 8 give 112.
                return view.getRight() + ((ItemLayoutParams) view.getLayoutParams()).decorInsets.right + layoutParams.rightMargin;
            default:
                ItemLayoutParams layoutParams2 = (ItemLayoutParams) view.getLayoutParams();
                this.helper.getClass();
                return view.getBottom() + ((ItemLayoutParams) view.getLayoutParams()).decorInsets.bottom + layoutParams2.bottomMargin;
        }
    }

    public int getDecoratedMeasurement(View view) {
        switch (this.orientation) {
            case 0:
                ItemLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
                this.helper.getClass();
                Rect rect = ((ItemLayoutParams) view.getLayoutParams()).decorInsets;
                // The size along the axis includes both decor insets and both margins: width 50,
                // insets 2 and 2 and margins 3 and 3 give 60.
                return view.getMeasuredWidth() + rect.left + rect.right + layoutParams.leftMargin + layoutParams.rightMargin;
            default:
                ItemLayoutParams layoutParams2 = (ItemLayoutParams) view.getLayoutParams();
                this.helper.getClass();
                Rect rect2 = ((ItemLayoutParams) view.getLayoutParams()).decorInsets;
                return view.getMeasuredHeight() + rect2.top + rect2.bottom + layoutParams2.topMargin + layoutParams2.bottomMargin;
        }
    }

    /**
     * Same sum as getDecoratedMeasurement but across the other axis, so a horizontal delegate
     * reports the decorated height.
     */
    public int getTotalMeasurement(View view) {
        switch (this.orientation) {
            case 0:
                ItemLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
                this.helper.getClass();
                Rect rect = ((ItemLayoutParams) view.getLayoutParams()).decorInsets;
                return view.getMeasuredHeight() + rect.top + rect.bottom + layoutParams.topMargin + layoutParams.bottomMargin;
            default:
                ItemLayoutParams layoutParams2 = (ItemLayoutParams) view.getLayoutParams();
                this.helper.getClass();
                Rect rect2 = ((ItemLayoutParams) view.getLayoutParams()).decorInsets;
                return view.getMeasuredWidth() + rect2.left + rect2.right + layoutParams2.leftMargin + layoutParams2.rightMargin;
        }
    }

    public int getDecoratedStart(View view) {
        switch (this.orientation) {
            case 0:
                ItemLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
                this.helper.getClass();
                // The decorated start subtracts the leading inset and margin: left 20, inset 4 and
                // margin 6 give 10.
                return view.getLeft() - ((ItemLayoutParams) view.getLayoutParams()).decorInsets.left - layoutParams.leftMargin;
            default:
                ItemLayoutParams layoutParams2 = (ItemLayoutParams) view.getLayoutParams();
                this.helper.getClass();
                return view.getTop() - ((ItemLayoutParams) view.getLayoutParams()).decorInsets.top - layoutParams2.topMargin;
        }
    }

    public int getTotalSpace() {
        switch (this.orientation) {
            case 0:
                return this.helper.n;
            default:
                return this.helper.o;
        }
    }

    /**
     * Equals getTotalSpace minus getStartPadding for the same axis.
     */
    public int getSpaceAfterStartPadding() {
        switch (this.orientation) {
            case 0:
                return this.helper.n - this.helper.B();
            default:
                return this.helper.o - this.helper.z();
        }
    }

    public int getStartPadding() {
        switch (this.orientation) {
            case 0:
                return this.helper.B();
            default:
                return this.helper.z();
        }
    }

    public int getLayoutStart() {
        switch (this.orientation) {
            case 0:
                return this.helper.l;
            default:
                return this.helper.m;
        }
    }

    public int getEndPadding() {
        switch (this.orientation) {
            case 0:
                return this.helper.A();
            default:
                return this.helper.C();
        }
    }

    /**
     * getTotalSpace minus getEndPadding minus getStartPadding: with n 500, A() 10 and B() 20, a
     * horizontal delegate returns 470.
     */
    public int getSpaceWithoutPadding() {
        switch (this.orientation) {
            case 0:
                return (this.helper.n - this.helper.A()) - this.helper.B();
            default:
                return (this.helper.o - this.helper.C()) - this.helper.z();
        }
    }

    /**
     * Lets helper.G fill tempRect for the view, then returns the rect's right edge, or its bottom
     * edge when vertical.
     */
    public int getDecoratedRight(View view) {
        switch (this.orientation) {
            case 0:
                Rect rect = this.tempRect;
                this.helper.G(view, rect);
                return rect.right;
            default:
                Rect rect2 = this.tempRect;
                this.helper.G(view, rect2);
                return rect2.bottom;
        }
    }

    /**
     * Same as getDecoratedRight but returns the rect's left or top.
     */
    public int getDecoratedLeft(View view) {
        switch (this.orientation) {
            case 0:
                Rect rect = this.tempRect;
                this.helper.G(view, rect);
                return rect.left;
            default:
                Rect rect2 = this.tempRect;
                this.helper.G(view, rect2);
                return rect2.top;
        }
    }

    /**
     * Horizontal delegates pass the offset to helper.K and vertical ones pass it to helper.L.
     */
    public void offsetChildren(int offset) {
        switch (this.orientation) {
            case 0:
                this.helper.K(offset);
                return;
            default:
                this.helper.L(offset);
                return;
        }
    }
}
