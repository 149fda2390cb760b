/*
 * Immutable rectangle with float edges, where every geometric operation returns a new instance.
 * Several methods pack two floats into one long, the first in the high 32 bits and the second in
 * the low 32 bits as raw int bits. containsPoint and translatePacked unpack that same layout, so
 * packed values from here can be passed straight back in.
 */
package unnamed;

public final class FloatRect {
    /**
     * Shared all-zero rectangle, for which isEmpty is true because left >= right.
     */
    public static final FloatRect EMPTY = new FloatRect(0.0f, 0.0f, 0.0f, 0.0f);
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public FloatRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    // Each set bit in i keeps the matching edge of rect; unset top/bottom become unbounded.
    public static FloatRect copyWith(FloatRect rect, float left, float right, int i) {
        // With i = 5, left and right come from rect while top becomes -infinity and bottom
        // +infinity. With i = 0, the given left and right are used.
        float left2 = (i & 1) != 0 ? rect.left : left;
        float top2 = (i & 2) != 0 ? rect.top : Float.NEGATIVE_INFINITY;
        float right2 = (i & 4) != 0 ? rect.right : right;
        float bottom2 = (i & 8) != 0 ? rect.bottom : Float.POSITIVE_INFINITY;
        return new FloatRect(left2, top2, right2, bottom2);
    }

    public final boolean containsPoint(long point) {
        // The high half is x and the low half is y, matching the pack methods.
        float x = Float.intBitsToFloat((int) (point >> 32));
        float y = Float.intBitsToFloat((int) (point & 4294967295L));
        float f = this.left;
        // Containment is half-open, so a point exactly on the right or bottom edge is outside. A
        // NaN coordinate fails every test.
        return (x >= f) & (x < this.right) & (y >= this.top) & (y < this.bottom);
    }

    public final long packLeftBottom() {
        // The mask is needed because the int widens with sign extension; a negative bottom would
        // otherwise fill the high half with ones and wipe out left.
        return (((long) Float.floatToRawIntBits(this.left)) << 32) | (4294967295L & Float.floatToRawIntBits(this.bottom));
    }

    public final long packRightBottom() {
        return (((long) Float.floatToRawIntBits(this.right)) << 32) | (4294967295L & Float.floatToRawIntBits(this.bottom));
    }

    public final long packCenter() {
        float f = this.right;
        float f2 = this.left;
        float f3 = this.bottom;
        float f4 = this.top;
        // Centre is the start edge plus half the span. For left 0, right 10, top 2, bottom 6 it
        // packs (5, 4).
        return (((long) Float.floatToRawIntBits(((f - f2) / 2.0f) + f2)) << 32) | (Float.floatToRawIntBits(((f3 - f4) / 2.0f) + f4) & 4294967295L);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FloatRect)) {
            return false;
        }
        FloatRect floatRect = (FloatRect) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, in line with
        // Float.hashCode in hashCode.
        return Float.compare(this.left, floatRect.left) == 0 && Float.compare(this.top, floatRect.top) == 0 && Float.compare(this.right, floatRect.right) == 0 && Float.compare(this.bottom, floatRect.bottom) == 0;
    }

    public final long packSize() {
        // Width or height comes out negative when the edges are inverted, for example after an
        // intersect with no overlap.
        float width = this.right - this.left;
        float height = this.bottom - this.top;
        return (((long) Float.floatToRawIntBits(width)) << 32) | (4294967295L & Float.floatToRawIntBits(height));
    }

    public final long packTopLeft() {
        return (((long) Float.floatToRawIntBits(this.left)) << 32) | (4294967295L & Float.floatToRawIntBits(this.top));
    }

    public final long packTopRight() {
        return (((long) Float.floatToRawIntBits(this.right)) << 32) | (4294967295L & Float.floatToRawIntBits(this.top));
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bottom) + BookmarkAdder.mixHash(BookmarkAdder.mixHash(Float.hashCode(this.left) * 31, this.top, 31), this.right, 31);
    }

    public final FloatRect intersect(FloatRect other) {
        // No overlap yields an inverted rectangle rather than EMPTY. For example, (0,0,5,5) with
        // (10,0,20,5) gives (10,0,5,5), which callers should test with isEmpty.
        return new FloatRect(Math.max(this.left, other.left), Math.max(this.top, other.top), Math.min(this.right, other.right), Math.min(this.bottom, other.bottom));
    }

    public final boolean isEmpty() {
        boolean z = this.left >= this.right;
        float f = this.top;
        // A zero width or height counts as empty. NaN edges make both comparisons false, so such a
        // rectangle is not reported empty.
        return (f >= this.bottom) | z;
    }

    public final boolean overlaps(FloatRect other) {
        // Comparisons are strict, so rectangles that only touch do not overlap: (0,0,5,5) and
        // (5,0,10,5) fail on 5 < 5.
        return (this.left < other.right) & (other.left < this.right) & (this.top < other.bottom) & (other.top < this.bottom);
    }

    public final FloatRect translate(float offsetX, float offsetY) {
        return new FloatRect(this.left + offsetX, this.top + offsetY, this.right + offsetX, this.bottom + offsetY);
    }

    public final FloatRect translatePacked(long offset) {
        float offsetX = Float.intBitsToFloat((int) (offset >> 32));
        float offsetY = Float.intBitsToFloat((int) (offset & 4294967295L));
        return new FloatRect(this.left + offsetX, this.top + offsetY, this.right + offsetX, this.bottom + offsetY);
    }

    @Override
    public final String toString() {
        return "Rect.fromLTRB(" + TextStyles.format(this.left) + ", " + TextStyles.format(this.top) + ", " + TextStyles.format(this.right) + ", " + TextStyles.format(this.bottom) + ")";
    }
}
