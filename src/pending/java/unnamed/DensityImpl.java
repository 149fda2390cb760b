/*
 * Immutable pair of density and font scale, read through a() and W(), with equality, hashing and
 * text form over both.
 */
package unnamed;

public final class DensityImpl implements Config {
    public final float density;
    public final float fontScale;

    public DensityImpl(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public final float W() {
        return this.fontScale;
    }

    @Override
    public final float a() {
        return this.density;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DensityImpl)) {
            return false;
        }
        DensityImpl other = (DensityImpl) obj;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f,
        // matching the Float.hashCode values used in hashCode.
        if (Float.compare(this.density, other.density) != 0) {
            return false;
        }
        return Float.compare(this.fontScale, other.fontScale) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines density first, then fontScale, with multiplier 31.
        return Float.hashCode(this.fontScale) + (Float.hashCode(this.density) * 31);
    }

    @Override
    public final String toString() {
        return ComposerStore.o(new StringBuilder("DensityImpl(density=").append(this.density).append(", fontScale="), this.fontScale, ')');
    }
}
