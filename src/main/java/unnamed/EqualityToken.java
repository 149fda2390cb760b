/*
 * A stateless token: every instance equals every other instance and all share one constant hash
 * code.
 */
package unnamed;

public final class EqualityToken {
    public final boolean equals(Object obj) {
        return obj instanceof EqualityToken;
    }

    public final int hashCode() {
        return Integer.hashCode(1);
    }
}
