/*
 * Immutable value of four packed long colors, one per corner. Equality goes through
 * ColorAlpha.valueEquals for each corner, and hashCode folds the four fields into one int.
 */
package unnamed;

public final class ColorQuad2 {
    public final long topStart;
    public final long topEnd;
    public final long bottomEnd;
    public final long bottomStart;

    public ColorQuad2(long topStart, long topEnd, long bottomEnd, long bottomStart) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && other instanceof ColorQuad2) {
            ColorQuad2 quad = (ColorQuad2)other;
            int stability = ColorConstants.stability;
            // All four corners must match. Each one is compared with ColorAlpha.valueEquals rather
            // than ==, so equality follows whatever that helper accepts as equal.
            return ColorAlpha.valueEquals(this.topStart, quad.topStart) && ColorAlpha.valueEquals(this.topEnd, quad.topEnd) && ColorAlpha.valueEquals(this.bottomEnd, quad.bottomEnd) && ColorAlpha.valueEquals(this.bottomStart, quad.bottomStart);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int stability = ColorConstants.stability;
        // Builds a 31-based hash. topStart's hash is multiplied by 31, then topEnd and bottomEnd
        // are folded in by HashHelpers.mixLong with factor 31, and bottomStart's hash is added
        // last without a multiply.
        int result = Long.hashCode(this.topStart) * 31;
        int withTopEnd = HashHelpers.mixLong(this.topEnd, result, 31);
        int withBottomEnd = HashHelpers.mixLong(this.bottomEnd, withTopEnd, 31);
        return Long.hashCode(this.bottomStart) + withBottomEnd;
    }
}
