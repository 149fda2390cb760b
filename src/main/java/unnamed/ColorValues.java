package unnamed;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Colours as their packed Long values (androidx.compose.ui.graphics.Color) for the app's Java
 * code: making one from ARGB, the constants, alpha copies and the channels; an instance is one
 * colour boxed for a list.
 */
public final class ColorValues {
    public static final long BLACK = ColorValueOpsKt.getColorBlack();
    public static final long WHITE = ColorValueOpsKt.getColorWhite();
    public static final long TRANSPARENT = ColorValueOpsKt.getColorTransparent();
    public static final long UNSPECIFIED = ColorValueOpsKt.getColorUnspecified();

    /** A colour boxed as an object, as the gradient colour lists hold it. */
    public final long value;

    public ColorValues(long value) {
        this.value = value;
    }

    /** The colour of an ARGB value such as 0xFF2196F3. */
    public static long fromArgb(long argb) {
        return ColorKt.Color(argb);
    }

    /** The colour with its alpha replaced. */
    public static long withAlpha(float alpha, long color) {
        return ColorValueOpsKt.colorWithAlpha(alpha, color);
    }

    public static long copy(float alpha, long color) {
        return ColorValueOpsKt.colorWithAlpha(alpha, color);
    }

    public static long copyAlpha(float alpha, long color) {
        return ColorValueOpsKt.colorWithAlpha(alpha, color);
    }

    public static long copyWithAlpha(float alpha, long color) {
        return ColorValueOpsKt.colorWithAlpha(alpha, color);
    }

    public static boolean areEqual(long first, long second) {
        return first == second;
    }

    public static float alpha(long color) {
        return ColorValueOpsKt.colorAlpha(color);
    }

    public static float red(long color) {
        return ColorValueOpsKt.colorRed(color);
    }

    public static float green(long color) {
        return ColorValueOpsKt.colorGreen(color);
    }

    public static float blue(long color) {
        return ColorValueOpsKt.colorBlue(color);
    }
}
