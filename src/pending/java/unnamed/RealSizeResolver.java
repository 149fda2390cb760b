/*
 * Holds a fixed w85 size and hands it back from f at once, ignoring the continuation, so no
 * suspension happens. equals, hashCode and toString depend only on size, so resolvers with equal
 * sizes are equal.
 */
package unnamed;

public final class RealSizeResolver implements f95 {

    public final w85 size;

    public RealSizeResolver(w85 p1) {
        this.size = p1;
    }

    @Override public final boolean equals(Object p1) {
        if (this != p1) {
            if (!(p1 instanceof RealSizeResolver) || !this.size.equals(((RealSizeResolver)p1).size)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override public final Object f(cl0 continuation) {
        return this.size;
    }

    @Override public final int hashCode() {
        return this.size.hashCode();
    }

    @Override public final String toString() {
        return "RealSizeResolver(size=" + this.size + ")";
    }
}
