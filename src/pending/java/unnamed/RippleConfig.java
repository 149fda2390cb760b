/*
 * Value object holding one packed color, always ColorValues.DEFAULT_COLOR. Equality compares
 * colors through PackedLongs.equal, and the hash mixes the color's bits.
 */
package unnamed;

public final class RippleConfig {
    public final long color;

    public RippleConfig() {
        final long defaultColor = ColorValues.DEFAULT_COLOR;

        this.color = defaultColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RippleConfig)) {
            return false;
        }
        RippleConfig rippleConfiguration = (RippleConfig) obj;
        int sentinel = ColorValues.SENTINEL;
        return PackedLongs.equal(this.color, rippleConfiguration.color);
    }

    @Override
    public final int hashCode() {
        int sentinel = ColorValues.SENTINEL;
        return Long.hashCode(this.color) * 31;
    }

    @Override
    public final String toString() {
        // rippleAlpha is always printed as null, since the class holds no alpha value.
        return "RippleConfiguration(color=" + ColorValues.toColorString(this.color) + ", rippleAlpha=" + ((Object) null) + ')';
    }
}
