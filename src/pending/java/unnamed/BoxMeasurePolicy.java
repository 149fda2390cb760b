/*
 * Measures the children of a box layout. With no children the box takes the minimum constraint
 * size; with one child it takes that child's size raised to the minimums; with several it takes
 * the largest child width and height, floored at the minimums. Placement is handed to
 * SinglePlacement or MultiPlacement along with this policy for alignment. equals and hashCode use
 * both fields, so two policies built from the same alignment and flag compare as equal.
 */
package unnamed;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BoxMeasurePolicy implements MeasurePolicy {
    public final BoxAlignment $alignment;
    public final boolean $propagateMinConstraints;

    public BoxMeasurePolicy(BoxAlignment alignment, boolean propagateMinConstraints) {
        this.$alignment = alignment;
        this.$propagateMinConstraints = propagateMinConstraints;
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
        boolean empty = measurables.isEmpty();
        NoAlignmentLines noLines = NoAlignmentLines.INSTANCE;
        if (empty) {
            // An empty box still honours the minimum width and height and places nothing.
            return scope.layout(Constraints.minWidth(constraints), Constraints.minHeight(constraints), noLines, new EmptyPanelResult((byte) 0));
        }
        // children are measured with masked constraints unless min constraints propagate
        long childConstraints = this.$propagateMinConstraints ? constraints : constraints & ~0x1fffffffcL;
        if (measurables.size() == 1) {
            Measurable measurable = (Measurable) measurables.get(0);
            measurable.parentData();
            Placeable placeable = measurable.measureWith(childConstraints);
            // The box never shrinks below the minimums: with a minimum width of 100 and a child 80
            // wide, the box is 100 wide.
            int width = Math.max(Constraints.minWidth(constraints), placeable.width);
            int height = Math.max(Constraints.minHeight(constraints), placeable.height);
            return scope.layout(width, height, noLines, new SinglePlacement(placeable, measurable, scope, width, height, this));
        }
        Placeable[] placeables = new Placeable[measurables.size()];
        // The running maxima are kept in holders so the same values reach MultiPlacement after the
        // loop.
        IntHolder maxWidth = new IntHolder();
        maxWidth.value = Constraints.minWidth(constraints);
        IntHolder maxHeight = new IntHolder();
        maxHeight.value = Constraints.minHeight(constraints);
        int size = measurables.size();
        // Every child is measured before any placement, since the box size depends on the largest
        // child.
        for (int i = 0; i < size; i++) {
            Measurable measurable = (Measurable) measurables.get(i);
            measurable.parentData();
            Placeable placeable = measurable.measureWith(childConstraints);
            placeables[i] = placeable;
            maxWidth.value = Math.max(maxWidth.value, placeable.width);
            maxHeight.value = Math.max(maxHeight.value, placeable.height);
        }
        return scope.layout(maxWidth.value, maxHeight.value, noLines, new MultiPlacement(placeables, measurables, scope, maxWidth, maxHeight, this, (byte) 0));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BoxMeasurePolicy)) {
            return false;
        }
        BoxMeasurePolicy policy = (BoxMeasurePolicy) other;
        return Intrinsics.areEqual(this.$alignment, policy.$alignment) && this.$propagateMinConstraints == policy.$propagateMinConstraints;
    }

    @Override
    public final int hashCode() {
        // Follows the usual 31-multiplier combination of the alignment hash with the flag's hash,
        // consistent with equals.
        return Boolean.hashCode(this.$propagateMinConstraints) + (this.$alignment.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BoxMeasurePolicy(alignment=");
        sb.append(this.$alignment);
        sb.append(", propagateMinConstraints=");
        return MiscHelpersKt.finish(sb, this.$propagateMinConstraints, ')');
    }
}
