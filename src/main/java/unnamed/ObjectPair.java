package unnamed;

import java.io.Serializable;

/**
 * Immutable pair whose equality and hash depend on both components; either may be null.
 */
public final class ObjectPair<A, B> implements Serializable {
    public final A a;
    public final B b;

    public ObjectPair(A a, B b) {
        this.a = a;
        this.b = b;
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
        return kotlin.jvm.internal.Intrinsics.areEqual(this.a, objectPair.a) && kotlin.jvm.internal.Intrinsics.areEqual(this.b, objectPair.b);
    }

    @Override
    public final int hashCode() {
        A a = this.a;
        // Null components hash as 0, so (null, x) and (null, y) differ only through b.
        int hash = (a == null ? 0 : a.hashCode()) * 31;
        B b = this.b;
        return hash + (b != null ? b.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "(" + ((Object) this.a) + ", " + ((Object) this.b) + ")";
    }
}
