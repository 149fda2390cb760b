package unnamed;

/** Colour alpha copies and black under the name some compiled screens use (see ColorValues). */
public final class ColorConstants {
    public static final long BLACK = ColorValues.BLACK;

    private ColorConstants() {
    }

    public static long withAlpha(float alpha, long color) {
        return ColorValues.withAlpha(alpha, color);
    }

    public static long copyWithAlpha(float alpha, long color) {
        return ColorValues.withAlpha(alpha, color);
    }
}
