/*
 * Holds two values, either of which may be null, in final fields; equality, hash and text form are
 * all built from both elements.
 */
package unnamed;

import java.io.Serializable;

public final class ObjectPair<A, B> implements Serializable {
    public final A first;
    public final B second;

    public ObjectPair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObjectPair)) {
            return false;
        }
        ObjectPair objectPair = (ObjectPair) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.first, objectPair.first) && kotlin.jvm.internal.Intrinsics.areEqual(this.second, objectPair.second);
    }

    @Override
    public final int hashCode() {
        A a = this.first;
        // The hash is 31 * hash(first) + hash(second), with null counting as 0. For example,
        // element hashes 2 and 5 give 67.
        int hash = (a == null ? 0 : a.hashCode()) * 31;
        B b = this.second;
        return hash + (b != null ? b.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }
}
