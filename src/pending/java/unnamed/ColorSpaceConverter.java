/*
 * Declares color space operations that take and return colors as long values, with conversions to
 * other spaces, XYZ and sRGB, white point, luminance, gamut check and transforms.
 */
package unnamed;

public interface ColorSpaceConverter {
    void adaptTo(ColorSpaceConverter other, float[] chromaticAdaptation);

    long clamp(long color);

    long convertFrom(ColorSpaceConverter colorSpace, long color);

    long convertTo(ColorSpaceConverter colorSpace, long color);

    long fromLinear(long color);

    ColorSpaceConverter getAdaptedSpace();

    long getLuminance(long color);

    FloatRect getTransform(ColorSpaceConverter colorSpace, boolean adapted);

    long getWhitePoint();

    boolean isWideGamut();

    /**
     * Unlike the long-based methods, this takes a float array and returns nothing.
     */
    void toLinear(float[] color);

    long toSrgb(long color);

    long toXyz(long color);
}
