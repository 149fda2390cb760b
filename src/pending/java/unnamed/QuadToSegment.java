/*
 * Immutable path segment holding two points, (x1, y1) and (x2, y2). It has field-by-field value
 * equality, a matching hash and a QuadTo(...) string form.
 */
package unnamed;

/**
 * Segment class representing a quadratic Bezier curve
 */
public final class QuadToSegment extends Segment {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;

    public QuadToSegment(float x1, float y1, float x2, float y2) {
        // Passes the constant 1 to the Segment constructor for every instance.
        super(1);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof QuadToSegment)) {
            return false;
        } else {
            QuadToSegment segment = (QuadToSegment)other;
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f. That
            // keeps equals consistent with the Float.hashCode values used in hashCode.
            if (Float.compare(this.x1, segment.x1) != 0) {
                return false;
            } else if (Float.compare(this.y1, segment.y1) != 0) {
                return false;
            } else if (Float.compare(this.x2, segment.x2) != 0) {
                return false;
            } else {
                return Float.compare(this.y2, segment.y2) == 0;
            }
        }
    }

    @Override
    public final int hashCode() {
        // x1's hash is multiplied by 31, y1 and then x2 are mixed in by KtHelpers.mixHash with
        // factor 31, and y2's hash is added last.
        int result = KtHelpers.mixHash(KtHelpers.mixHash(Float.hashCode(this.x1) * 31, this.y1, 31), this.x2, 31);
        return Float.hashCode(this.y2) + result;
    }

    @Override
    public final String toString() {
        // BuilderHelpers.finish receives the builder together with y2 and ')' for the last value
        // and the closing bracket.
        return BuilderHelpers.finish(new StringBuilder("QuadTo(x1=").append(this.x1).append(", y1=").append(this.y1).append(", x2=").append(this.x2)
                .append(", y2="), this.y2, ')');
    }
}
