/*
 * PaddingValues with fixed start, top, end and bottom values. Left and right are resolved from
 * start and end according to layout direction, while top and bottom are returned as stored.
 * Equality, hash and string form cover all four values.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.foundation.layout.PaddingValues;

public final class PaddingValuesImpl implements PaddingValues {
    public final float bottom;
    public final float end;
    public final float start;
    public final float top;

    public PaddingValuesImpl(float f, float f2, float f3, float f4) {
        this.start = f;
        this.top = f2;
        this.end = f3;
        this.bottom = f4;
        // Each comparison gives 1 or 0, and the bitwise AND is 0 if any side fails. A NaN side
        // also fails >= 0, so NaN padding is reported as well as negative padding.
        if (((f >= 0.0f ? 1 : 0) & (f2 >= 0.0f ? 1 : 0) & (f3 >= 0.0f ? 1 : 0) & (f4 >= 0.0f ? 1 : 0)) == 0) {
            Preconditions.check("Padding must be non-negative");
        }
    }

    @Override
    public final float calculateBottomPadding() {
        return this.bottom;
    }

    @Override
    public final float calculateLeftPadding(LayoutDirection layoutDirection) {
        // Under Ltr, left is start; under any other direction it is end. For example, start 8 and
        // end 16 give a left padding of 16 under Rtl.
        return layoutDirection == LayoutDirection.Ltr ? this.start : this.end;
    }

    @Override
    public final float calculateRightPadding(LayoutDirection layoutDirection) {
        // Right mirrors left: it is end under Ltr and start otherwise.
        return layoutDirection == LayoutDirection.Ltr ? this.end : this.start;
    }

    @Override
    public final float calculateTopPadding() {
        return this.top;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof PaddingValuesImpl)) {
            return false;
        }
        PaddingValuesImpl paddingValuesImpl = (PaddingValuesImpl) obj;
        // All four sides must match through FloatUtils.same.
        return FloatUtils.same(this.start, paddingValuesImpl.start) && FloatUtils.same(this.top, paddingValuesImpl.top) && FloatUtils.same(this.end, paddingValuesImpl.end) && FloatUtils.same(this.bottom, paddingValuesImpl.bottom);
    }

    public final int hashCode() {
        // The hash starts from start's hash times 31, then folds in top and end through hashStep
        // with factor 31, then adds bottom's hash.
        return Float.hashCode(this.bottom) + BookmarkAdder.hashStep(BookmarkAdder.hashStep(Float.hashCode(this.start) * 31, this.top, 31), this.end, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PaddingValues(start=");
        sb.append(FloatUtils.format(this.start));
        sb.append(", top=");
        sb.append(FloatUtils.format(this.top));
        sb.append(", end=");
        sb.append(FloatUtils.format(this.end));
        sb.append(", bottom=");
        sb.append(FloatUtils.format(this.bottom));
        sb.append(')');
        return sb.toString();
    }
}
