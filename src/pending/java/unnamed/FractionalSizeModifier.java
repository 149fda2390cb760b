/*
 * Layout modifier that pins the child's width, height or both to a fraction of the incoming
 * maximum, clamped into the incoming range. It then sizes itself to the measured child.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutModifier;

import androidx.compose.ui.unit.Constraints;

/**
 * 比例尺寸 Modifier
 *
 * <p>调整 measure 阶段传递给 child 的约束条件，使 child 尺寸为父容器尺寸的指定比例：
 * <ul>
 *   <li>{@link Ref#Horizontal}: 强制宽度 = maxWidth * fraction</li>
 *   <li>{@link Ref#Vertical}: 强制高度 = maxHeight * fraction</li>
 * </ul>
 */
public final class FractionalSizeModifier extends ModifierNode implements LayoutModifier {

    /** 尺寸比例 */
    public float fraction;

    /** 调整方向: Horizontal 表示宽度比例，Vertical 表示高度比例 */
    public Ref orientation;

    @Override
    public MeasureOutput measure(ViewHost measure, ItemModel node, long constraints) {
        // 根据方向调整约束
        int minW, maxW;
        // Width is fixed only when it is bounded and the orientation is anything but Vertical. For
        // example, maxWidth 400, minWidth 0 and fraction 0.5 give exactly 200, while fraction 1.5
        // gives 600, which is clamped to 400.
        if (Constraints.hasBoundedWidth(constraints) && orientation != Ref.Vertical) {
            int target = Math.round(Constraints.maxWidth(constraints) * fraction);
            int kmin = Constraints.minWidth(constraints);
            int kmax = Constraints.maxWidth(constraints);
            minW = maxW = Math.min(Math.max(target, kmin), kmax);
        } else {
            // An unbounded or excluded axis passes the incoming limits through unchanged.
            minW = Constraints.minWidth(constraints);
            maxW = Constraints.maxWidth(constraints);
        }

        int minH, maxH;
        // Height follows the width rule and applies for every orientation except Horizontal.
        if (Constraints.hasBoundedHeight(constraints) && orientation != Ref.Horizontal) {
            int target = Math.round(Constraints.maxHeight(constraints) * fraction);
            int kmin = Constraints.minHeight(constraints);
            int kmax = Constraints.maxHeight(constraints);
            minH = maxH = Math.min(Math.max(target, kmin), kmax);
        } else {
            minH = Constraints.minHeight(constraints);
            maxH = Constraints.maxHeight(constraints);
        }

        long childConstraints = ConstraintsFactory.create(minW, maxW, minH, maxH);
        ItemView childPlaceable = node.measure(childConstraints);
        int w = childPlaceable.width;
        int h = childPlaceable.height;
        // The reported size is the child's measured size.
        return measure.layout(w, h, EmptyCache.INSTANCE,
                new PlacementBlock(childPlaceable, (byte) 3));
    }
}
