/*
 * Wraps a FloatRect and exposes it through the getBounds override. Equality and the hash code
 * delegate to the rectangle, so two holders with equal rectangles are equal and hash alike.
 */
package unnamed;

public final class BoundsHolder extends MiscUtils {
    public final FloatRect bounds;

    public BoundsHolder(FloatRect floatRect) {
        this.bounds = floatRect;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof BoundsHolder) || !this.bounds.equals(((BoundsHolder) obj).bounds)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final FloatRect getBounds() {
        return this.bounds;
    }

    @Override
    public final int hashCode() {
        return this.bounds.hashCode();
    }
}
