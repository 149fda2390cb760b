/*
 * Viewport contract: implementors supply the density and visible size, while the minimum size,
 * padding and scale limits have defaults.
 */
package unnamed;

public interface ViewportSpec {

    float getDensity();

    default long getMinimumSize() {
        // Packs two 48f values into one long, the first in the high 32 bits.
        return ((long) Float.floatToRawIntBits(48.0F) << 32) | (Float.floatToRawIntBits(48.0F) & 0xFFFFFFFFL);
    }

    default float getPadding() {
        return 16.0F;
    }

    default float getMaxScale() {
        return 2.0F;
    }

    default float getMinScale() {
        return Float.MAX_VALUE;
    }

    long getVisibleWidth();

    long getVisibleHeight();
}
