/*
 * A hash key made of a copied byte array and a 16-bit index, compared by array contents rather
 * than by identity.
 */
package unnamed;

import java.util.Arrays;

public final class ShortByteArrayKey {
    public final byte[] bytes;
    public final short shortIndex;

    public ShortByteArrayKey(byte[] byteArray, int s) {
        // Copying means later writes to the caller's array cannot change the hash or equality of a
        // stored key.
        this.bytes = java.util.Arrays.copyOf(byteArray, byteArray.length);
        // The cast keeps only the low 16 bits, so 65537 becomes 1.
        this.shortIndex = (short) s;
    }

    @Override
    public final boolean equals(Object obj) {
        ShortByteArrayKey other;
        if (!(obj instanceof ShortByteArrayKey) || (other = (ShortByteArrayKey) obj).shortIndex != this.shortIndex) {
            return false;
        }
        return Arrays.equals(this.bytes, other.bytes);
    }

    @Override
    public final int hashCode() {
        return java.util.Arrays.hashCode(this.bytes) ^ this.shortIndex;
    }
}
