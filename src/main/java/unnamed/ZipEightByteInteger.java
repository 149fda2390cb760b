/*
 * Wraps an unsigned 64-bit value held as a BigInteger and converts it to and from eight
 * little-endian bytes; equality and hashing follow the BigInteger.
 */
package unnamed;

import java.io.Serializable;
import java.math.BigInteger;

public final class ZipEightByteInteger implements Serializable {
    public static final ZipEightByteInteger ZERO = new ZipEightByteInteger(0L);
    public final BigInteger value;

    /**
     * Reads bytes offset through offset + 7; a shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    public ZipEightByteInteger(byte[] bytes, int offset) {
        this.value = toBigInteger(offset, bytes);
    }

    // Reads eight little-endian bytes as an unsigned 64-bit value
    public static BigInteger toBigInteger(int offset, byte[] bytes) {
        int last = offset + 7;
        // The top byte is masked with 0x7f so the long stays non-negative, and bit 63 is added
        // back on the BigInteger. Eight 0xFF bytes give 0x7FFFFFFFFFFFFFFF, then setBit(63) gives
        // 2^64 - 1.
        BigInteger integer = BigInteger.valueOf(((long) bytes[last] << 56 & 0x7f00000000000000L)
                + ((long) bytes[offset + 6] << 48 & 0xff000000000000L)
                + ((long) bytes[offset + 5] << 40 & 0xff0000000000L)
                + ((long) bytes[offset + 4] << 32 & 0xff00000000L) + ((long) bytes[offset + 3] << 24 & 0xff000000L)
                + ((long) bytes[offset + 2] << 16 & 0xff0000L) + ((long) bytes[offset + 1] << 8 & 0xff00L)
                + (bytes[offset] & 0xffL));
        // (b & ~0x7f) is -128 exactly when the sign-extended byte has its top bit set, for 0x80
        // and 0xFF alike, and 0 otherwise.
        return (bytes[last] & ~0x7f) == -128 ? integer.setBit(63) : integer;
    }

    public final byte[] getBytes() {
        byte[] bytes = new byte[8];
        BigInteger value = this.value;
        // longValue keeps only the low 64 bits; bit 63 is handled separately below.
        long longValue = value.longValue();
        bytes[0] = (byte) (int) (0xffL & longValue);
        bytes[1] = (byte) (int) ((0xff00L & longValue) >> 8);
        bytes[2] = (byte) (int) ((0xff0000L & longValue) >> 16);
        bytes[3] = (byte) (int) ((0xff000000L & longValue) >> 24);
        bytes[4] = (byte) (int) ((0xff00000000L & longValue) >> 32);
        bytes[5] = (byte) (int) ((0xff0000000000L & longValue) >> 40);
        bytes[6] = (byte) (int) ((0xff000000000000L & longValue) >> 48);
        bytes[7] = (byte) (int) ((longValue & 0x7f00000000000000L) >> 56);
        if (value.testBit(63)) {
            // The compound assignment narrows back to a byte, so this only sets 0x80 in the last
            // byte.
            bytes[7] |= 0xffffff80;
        }
        return bytes;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ZipEightByteInteger)) {
            return false;
        }
        BigInteger otherValue = ((ZipEightByteInteger) other).value;
        return this.value.equals(otherValue);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return "ZipEightByteInteger value: " + value;
    }

    public ZipEightByteInteger(long number) {
        BigInteger integer = BigInteger.valueOf(number);
        value = integer;
    }
}
