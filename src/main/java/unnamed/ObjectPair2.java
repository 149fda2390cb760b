/*
 * Immutable pair of two nullable objects exposed through PairMatcher. Equality accepts any
 * PairMatcher, not only this class, and compares both components with null-aware equality.
 */
package unnamed;

public final class ObjectPair2 implements PairMatcher {
    public final Object first;
    public final Object second;

    public ObjectPair2(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object first() {
        return this.first;
    }

    @Override
    public final Object second() {
        return this.second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PairMatcher)) {
            return false;
        }
        PairMatcher pairMatcher = (PairMatcher) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.first, pairMatcher.first()) && kotlin.jvm.internal.Intrinsics.areEqual(this.second, pairMatcher.second());
    }

    @Override
    public final int hashCode() {
        Object obj = this.first;
        // Combines the component hashes as 31 * h(first) + h(second), with null counting as 0;
        // e.g. hashes 2 and 5 give 67.
        int hashCode = (obj != null ? obj.hashCode() : 0) * 31;
        Object obj2 = this.second;
        return hashCode + (obj2 != null ? obj2.hashCode() : 0);
    }
}
