/*
 * Implements a one-argument lambda with three bodies picked by lambdaId, each working on the
 * objects captured at construction plus one int. Id 0 records a value read during a calculation
 * together with a nesting level. Id 1 places a single placeable, offset horizontally by
 * scroll-indicator state. Any other id places a row of placeables at precomputed x positions,
 * choosing each y from that child's parent data or from the row policy.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;

public final class LayoutLambdaBlock implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final byte lambdaId;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final int intArg;

    /**
     * Fixes lambdaId at 2, so this constructor always reaches the row-placement branch; size is
     * the cross-axis extent used for the vertical alignment.
     */
    public LayoutLambdaBlock(q04[] placeables, av4 rowPolicy, int size, int[] positions) {
        this.lambdaId = 2;
        this.firstArg = placeables;
        this.secondArg = rowPolicy;
        this.intArg = size;
        this.thirdArg = positions;
    }

    public LayoutLambdaBlock(Object firstArg, Object secondArg, Object thirdArg, int intArg, byte b) {
        this.lambdaId = b;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.intArg = intArg;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        Object firstArg = this.firstArg;
        int intArg = this.intArg;
        Object secondArg = this.secondArg;
        Object thirdArg = this.thirdArg;
        switch (this.lambdaId) {
            case 0: {
                py0 derivedState = (py0) firstArg;
                y32 nesting = (y32) secondArg;
                sd3 dependencies = (sd3) thirdArg;
                // Passing the derivedState itself reports an error through kc1.q and returns null
                // instead of Unit; values that are not mo5 are ignored.
                if (value != derivedState) {
                    if (value instanceof mo5) {
                        // Stores the smaller of the computed level and any existing entry. With
                        // nesting.a 5 and intArg 2 the level is 3; an existing entry of 1 keeps 1,
                        // and when find is negative, MAX_VALUE loses and 3 is stored.
                        int level = nesting.a - intArg;
                        int find = dependencies.d(value);
                        dependencies.g(Math.min(level, find >= 0 ? dependencies.c[find] : Integer.MAX_VALUE), value);
                    }
                } else {
                    kc1.q("A derived state calculation cannot read itself");
                    return null;
                }
                return unit;
            }
            case 1: {
                hw1 measureState = (hw1) firstArg;
                d52 measureScope = (u73) secondArg;
                q04 placeable = (q04) thirdArg;
                p04 placementScope = (p04) value;
                int index = measureState.c;
                zy5 scrollIndicatorState = measureState.b;
                p36 transformedText = measureState.d;
                g06 layoutPlacement = (g06) measureState.e.invoke();
                // The RTL flag comes from the measure scope's layout direction, and a null
                // layoutPlacement passes null instead of its a field.
                nl4 thumbBounds = p62.v(placementScope, index, transformedText, layoutPlacement != null ? layoutPlacement.a : null, measureScope.getLayoutDirection() == LayoutDirection.Rtl, placeable.i);
                scrollIndicatorState.a(Orientation.Horizontal, thumbBounds, intArg, placeable.i);
                // The x offset is the negated value of scrollIndicatorState.a.g(), rounded; for
                // 12.6 the placeable goes to x = -13, y = 0.
                p04.l(placementScope, placeable, Math.round(-scrollIndicatorState.a.g()), 0);
                return unit;
            }
            default: {
                q04[] placeables = (q04[]) firstArg;
                av4 rowPolicy = (av4) secondArg;
                int[] positions = (int[]) thirdArg;
                p04 placementScope = (p04) value;
                int length = placeables.length;
                int i = 0;
                int position = 0;
                // position advances together with i, so positions needs at least as many entries
                // as placeables, or indexing throws ArrayIndexOutOfBoundsException.
                while (i < length) {
                    q04 placeable = placeables[i];
                    Object parentData = placeable.C();
                    yu4 rowParentData = parentData instanceof yu4 ? (yu4) parentData : null;
                    zp0 crossAxisAlignment = rowParentData != null ? rowParentData.c : null;
                    int next = i + 1;
                    // The free cross-axis space is intArg minus placeable.k; with intArg 100 and k
                    // 40 the alignment receives 60. A child whose parent data has an alignment
                    // uses it with a fixed Ltr direction, and every other child falls back to
                    // rowPolicy.b.
                    p04.i(placementScope, placeable, positions[position], crossAxisAlignment != null ? crossAxisAlignment.g(intArg - placeable.k, LayoutDirection.Ltr) : rowPolicy.b.a(0, intArg - placeable.k));
                    position++;
                    i = next;
                }
                return unit;
            }
        }
    }
}
