/*
 * Compose measure policy that sizes a wrapped Android view by calling its measure with specs built
 * from Compose constraints and the view's layout params. Each intrinsic query measures with the
 * given extent on one axis and an unspecified spec on the other, then reads back the measured size
 * on the other axis. measure() gives an empty container the minimum constraint size. Otherwise it
 * pushes the constraint minimums onto the first child, measures the view and reports its size,
 * with a ViewHolderAction built from the view and callback as the placement step.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureResult;

import androidx.compose.ui.layout.MeasurePolicy;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class AndroidViewMeasurePolicy implements MeasurePolicy {
    public final LayoutNode2 callback;
    public final ViewHolder view;

    public AndroidViewMeasurePolicy(ViewHolder view, LayoutNode2 callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override // unnamed.MeasurePolicy
    public final int maxIntrinsicHeight(LayoutHolder layoutHolder, List list, int i) {
        ViewHolder viewHolder = this.view;
        ViewGroup.LayoutParams layoutParams = viewHolder.getLayoutParams();
        // Null check: a view without layout params throws here.
        layoutParams.getClass();
        viewHolder.measure(SeekController.makeSpec(0, i, layoutParams.width), View.MeasureSpec.makeMeasureSpec(0, 0));
        return viewHolder.getMeasuredHeight();
    }

    @Override // unnamed.MeasurePolicy
    public final int maxIntrinsicWidth(LayoutHolder layoutHolder, List list, int i) {
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        ViewHolder viewHolder = this.view;
        ViewGroup.LayoutParams layoutParams = viewHolder.getLayoutParams();
        layoutParams.getClass();
        viewHolder.measure(makeMeasureSpec, SeekController.makeSpec(0, i, layoutParams.height));
        return viewHolder.getMeasuredWidth();
    }

    @Override // unnamed.MeasurePolicy
    public final MeasureResult measure(ViewHost viewHost, List list, long constraints) {
        ViewHolder viewHolder = this.view;
        // With no child there is nothing to measure, so the node takes the minimum constraint size
        // and uses the NO_OP placement.
        if (viewHolder.getChildCount() == 0) {
            return viewHost.layout(Constraints.minWidth(constraints), Constraints.minHeight(constraints), EmptyCache.INSTANCE, EmptyToken.NO_OP);
        }
        // Minimums are copied onto the first child only when non-zero, so a zero minimum leaves
        // whatever minimum the child already has.
        if (Constraints.minWidth(constraints) != 0) {
            viewHolder.getChildAt(0).setMinimumWidth(Constraints.minWidth(constraints));
        }
        if (Constraints.minHeight(constraints) != 0) {
            viewHolder.getChildAt(0).setMinimumHeight(Constraints.minHeight(constraints));
        }
        int minWidth = Constraints.minWidth(constraints);
        int maxWidth = Constraints.maxWidth(constraints);
        ViewGroup.LayoutParams layoutParams = viewHolder.getLayoutParams();
        layoutParams.getClass();
        // Measuring must come before layout, because the reported size is read from
        // getMeasuredWidth/Height right after this call.
        viewHolder.measure(SeekController.makeSpec(minWidth, maxWidth, layoutParams.width), SeekController.makeSpec(Constraints.minHeight(constraints), Constraints.maxHeight(constraints), viewHolder.getLayoutParams().height));
        return viewHost.layout(viewHolder.getMeasuredWidth(), viewHolder.getMeasuredHeight(), EmptyCache.INSTANCE, new ViewHolderAction(viewHolder, this.callback, (byte) 1));
    }

    @Override // unnamed.MeasurePolicy
    public final int minIntrinsicHeight(LayoutHolder layoutHolder, List list, int i) {
        ViewHolder viewHolder = this.view;
        ViewGroup.LayoutParams layoutParams = viewHolder.getLayoutParams();
        layoutParams.getClass();
        viewHolder.measure(SeekController.makeSpec(0, i, layoutParams.width), View.MeasureSpec.makeMeasureSpec(0, 0));
        return viewHolder.getMeasuredHeight();
    }

    @Override // unnamed.MeasurePolicy
    public final int minIntrinsicWidth(LayoutHolder layoutHolder, List list, int i) {
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        ViewHolder viewHolder = this.view;
        ViewGroup.LayoutParams layoutParams = viewHolder.getLayoutParams();
        layoutParams.getClass();
        viewHolder.measure(makeMeasureSpec, SeekController.makeSpec(0, i, layoutParams.height));
        return viewHolder.getMeasuredWidth();
    }
}
