/*
 * Window-insets animation callback that reduces insets by the space around a view's content while
 * an animation runs. Type 0 passes progress to an EmbeddedViewHolder and computes start bounds
 * from its layout target's measured position and size. Any other type treats the ViewGroup as an
 * InsetsLayout and uses the gaps between it and its first child. Each path returns its input
 * unchanged when all computed gaps are zero.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class ViewInsetsHandler extends InsetsAnimationCallback
{

    /**
     * 0 selects the EmbeddedViewHolder path and any other value the InsetsLayout path; the
     * ViewGroup must have the matching type for the cast to succeed.
     */
    public final byte type;

    public final ViewGroup viewGroup;

    public ViewInsetsHandler(final ViewGroup viewGroup, final byte type)
    {
        super(1);
        this.type = type;
        this.viewGroup = viewGroup;
    }

    @Override
    public final InsetsCompat onInsetsProgress(final InsetsCompat insets, final List runningAnimations)
    {
        switch (type)
        {
            case 0x0:
                return ((EmbeddedViewHolder) viewGroup).onApplyInsets(insets);
            default:
                return applyChildInsets(insets, (InsetsLayout) viewGroup);
        }
    }

    @Override
    public final Resolver onInsetsStart(final InsetsAnimationCompat animation, final Resolver bounds)
    {
        switch (type)
        {
            case 0x0:
                return resolveErrorBounds(bounds, ((EmbeddedViewHolder) viewGroup).host.root.target);
            default:
                return resolveChildBounds(bounds, (InsetsLayout) viewGroup);
        }
    }

    private static InsetsCompat applyChildInsets(final InsetsCompat insets, final InsetsLayout insetsView)
    {
        // When ignoreInsets is set, insets pass through unchanged.
        if (insetsView.ignoreInsets) return insets;
        // Requires the layout to have at least one child.
        final View child = insetsView.getChildAt(0);
        // Gaps between the layout and its child, each clamped to 0 when the child overflows; for
        // example, a layout 100 wide with a child from 10 to 80 gives left 10 and right 20.
        final int left = Math.max(0, child.getLeft());
        final int top = Math.max(0, child.getTop());
        final int right = Math.max(0, insetsView.getWidth() - child.getRight());
        final int bottom = Math.max(0, insetsView.getHeight() - child.getBottom());
        return left == 0 && top == 0 && right == 0 && bottom == 0 ? insets : insets.impl.inset(left, top, right, bottom);
    }

    private static Resolver resolveErrorBounds(final Resolver bounds, final LayoutTarget lt)
    {
        // With an invalid layout spec the bounds are returned unchanged.
        if (!lt.layoutSpec.valid) return bounds;
        // Measures the zero offset and rounds it; the high half gives left and the low half top,
        // each clamped at 0.
        final long lp = lt.measure(0L);
        final long lo = ReaderUtils2.roundPackedFloats(lp);
        int left = (int) (lo >> 32);
        if (left < 0) left = 0;
        int top = (int) (lo & 0xFFFFFFFFL);
        if (top < 0) top = 0;
        // Measured size, with width in the high half and height in the low half.
        final long actualSize = FlowBuilders.measuredSize(lt).getPacked();
        final int actualH = (int) (actualSize & 0xFFFFFFFFL);
        final int desiredW = (int) (actualSize >> 32);
        final int desiredH = actualH;
        final long osp = lt.size;
        // Packs the width and height as the bits of two floats in one long.
        final long osi = ReaderUtils2.roundPackedFloats(lt.measure((((long) Float.floatToRawIntBits((int) (osp >> 32))) << 32) | (Float.floatToRawIntBits((int) (osp & 0xFFFFFFFFL)) & 0xFFFFFFFFL)));
        // Right and bottom are the measured size minus the measured far corner, each clamped at 0.
        int right = desiredW - (int) (osi >> 32);
        if (right < 0) right = 0;
        int bottom = desiredH - (int) (osi & 0xFFFFFFFFL);
        if (bottom < 0) bottom = 0;
        // If there is an inset, apply it:
        return left == 0 && top == 0 && right == 0 && bottom == 0 ? bounds : new Resolver(
                SeekController.inset((InsetValues) bounds.first, left, top, right, bottom),
                SeekController.inset((InsetValues) bounds.second, left, top, right, bottom),
                (byte) 0x14);
    }

    private static Resolver resolveChildBounds(final Resolver bounds, final InsetsLayout insetsView)
    {
        // Follows the same pass-through rule as applyChildInsets.
        if (insetsView.ignoreInsets) return bounds;
        final View child = insetsView.getChildAt(0);
        final int left = Math.max(0, child.getLeft());
        final int top = Math.max(0, child.getTop());
        final int right = Math.max(0, insetsView.getWidth() - child.getRight());
        final int bottom = Math.max(0, insetsView.getHeight() - child.getBottom());
        if (left == 0 && top == 0 && right == 0 && bottom == 0) return bounds;
        // The four gaps are packed once and applied to both bounds of the pair.
        final InsetValues insetValues = InsetValues.create(left, top, right, bottom);
        return new Resolver(
                InsetsCompat.inset((InsetValues) bounds.first, insetValues.left, insetValues.top, insetValues.right, insetValues.bottom),
                InsetsCompat.inset((InsetValues) bounds.second, insetValues.left, insetValues.top, insetValues.right, insetValues.bottom),
                (byte) 0x14);
    }

}
