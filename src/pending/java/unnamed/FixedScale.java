/*
 * Scale rule that ignores both size arguments and always returns two 1.0f values packed into one
 * long. Any two instances compare equal and share one hash.
 */
package unnamed;

public final class FixedScale implements lk0 {

    @Override
    public final long a(long size, long targetSize) {
        // The raw bits of 1.0f are 0x3F800000, so the packed result is 0x3F8000003F800000, with
        // the same value in the high and low halves.
        long packed = (Float.floatToRawIntBits(1.0f) & 4294967295L) | ((long) Float.floatToRawIntBits(1.0f) << 32);
        int constant = lx4.a;
        return packed;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof FixedScale && Float.compare(1.0f, 1.0f) == 0);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(1.0f);
    }

    @Override
    public final String toString() {
        return "FixedScale(value=1.0)";
    }
}
