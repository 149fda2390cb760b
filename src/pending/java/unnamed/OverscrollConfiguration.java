/*
 * Value holding an overscroll glow color and the padding used when drawing it. The no-argument
 * constructor fixes both to their defaults.
 */
package unnamed;

public final class OverscrollConfiguration {
    public final long glowColor;
    public final PaddingValuesImpl drawPadding;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Class cls = obj != null ? obj.getClass() : null;
        // Equality requires exactly this class; a subclass instance is never equal.
        if (!OverscrollConfiguration.class.equals(cls)) {
            return false;
        }
        obj.getClass();
        OverscrollConfiguration overscrollConfiguration = (OverscrollConfiguration) obj;
        long j = overscrollConfiguration.glowColor;
        int i = ColorValues.initToken;
        // The colors are compared as packed longs through ColorCompare.same, and the padding
        // through PaddingValuesImpl.equals.
        return ColorCompare.same(this.glowColor, j) && this.drawPadding.equals(overscrollConfiguration.drawPadding);
    }

    public final int hashCode() {
        int i = ColorValues.initToken;
        return this.drawPadding.hashCode() + (Long.hashCode(this.glowColor) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("OverscrollConfiguration(glowColor=");
        MiscHelpersKt.appendDuration(this.glowColor, ", drawPadding=", sb);
        sb.append(this.drawPadding);
        sb.append(')');
        return sb.toString();
    }

    public OverscrollConfiguration() {
        // The glow color is built from a fixed ARGB value.
        long color = ColorFactory.fromArgb(4284900966L);
        // The draw padding comes from PaddingHelpers.paddingValues with 0.0f.
        PaddingValuesImpl padding = PaddingHelpers.paddingValues(0.0f, 3);
        this.glowColor = color;
        this.drawPadding = padding;
    }
}
