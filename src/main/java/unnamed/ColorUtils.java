package unnamed;

import androidx.compose.ui.graphics.ColorKt;

/** Colours from ARGB values, grey levels and alpha copies, as packed Color values. */
public final class ColorUtils {
    private ColorUtils() {
    }

    public static long argb(long argb) {
        return ColorKt.Color(argb);
    }

    public static long fromArgb(int argb) {
        return ColorKt.Color(argb);
    }

    /** An opaque colour from its red, green and blue levels (0-255). */
    public static long rgb(int red, int green, int blue) {
        return ColorKt.Color(red, green, blue, 255);
    }

    public static long withAlpha(float alpha, long color) {
        return ColorValues.withAlpha(alpha, color);
    }
}
