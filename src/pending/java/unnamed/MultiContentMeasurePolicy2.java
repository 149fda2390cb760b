/*
 * Adapts a MultiContentMeasurePolicy to the single-list MeasurePolicy interface. Each of the five
 * measuring calls ignores the list it is given and passes the wrapped policy the child lists that
 * ModifierKt.getChildLists returns for the same scope. Equality and hash code depend only on the
 * wrapped policy.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;

import java.util.List;

public final class MultiContentMeasurePolicy2 implements MeasurePolicy {
    public final MultiContentMeasurePolicy measurePolicy;

    public MultiContentMeasurePolicy2(MultiContentMeasurePolicy multiContentMeasurePolicy) {
        this.measurePolicy = multiContentMeasurePolicy;
    }

    /**
     * The incoming list and the scope's child lists are separate inputs; only the latter reaches
     * the wrapped policy, so a caller cannot substitute measurables here.
     */
    @Override // unnamed.MeasurePolicy
    public final int maxIntrinsicHeight(LayoutHolder layoutHolder, List list, int i) {
        return this.measurePolicy.maxIntrinsicHeight(layoutHolder, ModifierKt.getChildLists(layoutHolder), i);
    }

    @Override // unnamed.MeasurePolicy
    public final int maxIntrinsicWidth(LayoutHolder layoutHolder, List list, int i) {
        return this.measurePolicy.maxIntrinsicWidth(layoutHolder, ModifierKt.getChildLists(layoutHolder), i);
    }

    @Override // unnamed.MeasurePolicy
    public final MeasureResult measure(ViewHost viewHost, List list, long j) {
        return this.measurePolicy.measure(viewHost, ModifierKt.getChildLists(viewHost), j);
    }

    @Override // unnamed.MeasurePolicy
    public final int minIntrinsicHeight(LayoutHolder layoutHolder, List list, int i) {
        return this.measurePolicy.minIntrinsicHeight(layoutHolder, ModifierKt.getChildLists(layoutHolder), i);
    }

    @Override // unnamed.MeasurePolicy
    public final int minIntrinsicWidth(LayoutHolder layoutHolder, List list, int i) {
        return this.measurePolicy.minIntrinsicWidth(layoutHolder, ModifierKt.getChildLists(layoutHolder), i);
    }

    /**
     * Two adapters are equal when their wrapped policies are equal, which keeps the hashCode below
     * consistent with equals.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MultiContentMeasurePolicy2)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.measurePolicy, ((MultiContentMeasurePolicy2) obj).measurePolicy);
    }

    @Override
    public final int hashCode() {
        return this.measurePolicy.hashCode();
    }

    @Override
    public final String toString() {
        return "MultiContentMeasurePolicyImpl(measurePolicy=" + this.measurePolicy + ")";
    }
}
