/*
 * Sizes its child to the child's own min or max intrinsic width, chosen by sizeMode, and measures
 * it at exactly that width. The intrinsic queries f and p0 report the same min or max choice. X
 * and c0 pass the size straight to the child.
 */
package unnamed;

public final class IntrinsicWidthModifier extends ModifierNode implements MeasureNode {

    public f52 sizeMode;
    public boolean fillMax;

    @Override
    public final t73 c(u73 scope, ItemModel measurable, long constraints) {
        int width;
        if (this.sizeMode == f52.Min) {
            // The intrinsic width is taken at oj0.h of the incoming constraints. sizeMode f52.Min
            // selects n; any other value selects p.
            width = measurable.n(oj0.h(constraints));
        } else {
            width = measurable.p(oj0.h(constraints));
        }

        // A negative intrinsic width is clamped to zero; for example, -5 becomes 0 before the
        // constraints are built.
        if (width < 0) {
            width = 0;
        }
        if (width < 0) {
            w12.a("width must be >= 0");
        }

        long widthConstraints = qj0.h(width, width, 0, Integer.MAX_VALUE);
        // With fillMax, the fixed-width constraints are combined with the incoming ones through
        // qj0.e.
        if (this.fillMax) {
            widthConstraints = qj0.e(constraints, widthConstraints);
        }

        final ItemView placeable = measurable.y(widthConstraints);
        int placedWidth = placeable.i;
        int placedHeight = placeable.k;
        PlacementBlock placement = new PlacementBlock(placeable, (byte) 4);
        // The layout uses the placeable's i and k values as its size and places the child through
        // a kind 4 PlacementBlock.
        return scope.x0(placedWidth, placedHeight, EmptyCache.i, placement);
    }

    @Override
    public final int X(d43 intrinsicScope, ItemModel measurable, int size) {
        return measurable.c(size);
    }

    @Override
    public final int c0(d43 intrinsicScope, ItemModel measurable, int size) {
        return measurable.X(size);
    }

    @Override
    public final int f(d43 intrinsicScope, ItemModel measurable, int size) {
        if (this.sizeMode == f52.Min) {
            return measurable.n(size);
        } else {
            return measurable.p(size);
        }
    }

    @Override
    public final int p0(d43 intrinsicScope, ItemModel measurable, int size) {
        if (this.sizeMode == f52.Min) {
            return measurable.n(size);
        } else {
            return measurable.p(size);
        }
    }
}
