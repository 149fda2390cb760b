/*
 * Value pairing an a55 brush with an alpha, exposed through a() and c(), with equality and hashing
 * over both fields.
 */
package unnamed;

public final class BrushStyle implements FontFamilyHolder {
    public final a55 brush;
    public final float alpha;

    public BrushStyle(a55 brush, float alpha) {
        this.brush = brush;
        this.alpha = alpha;
    }

    @Override
    public final float a() {
        return this.alpha;
    }

    @Override
    public final long b() {
        // Returns the shared ColorValues.h, the same for every instance.
        int i = ColorValues.i;
        return ColorValues.h;
    }

    @Override
    public final FontHandle c() {
        return this.brush;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BrushStyle) {
                BrushStyle other = (BrushStyle) obj;
                // Float.compare makes NaN alphas equal to each other and 0.0f different from
                // -0.0f, which matches Float.hashCode.
                if (this.brush.equals(other.brush) && Float.compare(this.alpha, other.alpha) == 0) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same fields as equals, brush first, with multiplier 31.
        return Float.hashCode(this.alpha) + (this.brush.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return ComposerStore.o(new StringBuilder("BrushStyle(value=").append(this.brush).append(", alpha="), this.alpha, ')');
    }
}
