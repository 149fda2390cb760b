/*
 * Holds three public, mutable BigInteger values and compares them by value, with the third allowed
 * to be null.
 */
package unnamed;

import java.math.BigInteger;

public final class BigIntegerTriple implements ValueType {
    public BigInteger first;
    public BigInteger second;
    public BigInteger third;

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof BigIntegerTriple)) {
            return false;
        }
        BigIntegerTriple triple = (BigIntegerTriple) other;
        BigInteger third = this.third;
        BigInteger otherThird = triple.third;
        // The third value is optional; the other two are always set.
        if (third != null) {
            if (!third.equals(otherThird)) {
                return false;
            }
        } else if (otherThird != null) {
            return false;
        }
        // Reached only when the third values match, both null or equal; equals is called on the
        // other triple's first and second values, so those must be non-null.
        return triple.second.equals(second) && triple.first.equals(first);
    }

    @Override
    public final int hashCode() {
        // XOR ignores order, so swapping first and second keeps the hash, and a null third adds 0:
        // (1, 2, null) hashes like (2, 1, null) while equals still tells them apart.
        int hash = second.hashCode() ^ first.hashCode();
        BigInteger third = this.third;
        return (third != null ? third.hashCode() : 0) ^ hash;
    }
}
