package unnamed;

/**
 * The app themes; the stored "app_theme" preference is an ordinal, so the order is fixed.
 */
public enum PaletteStyle {
    BLUE("Blue"),
    GREEN("Green"),
    PURPLE("Purple"),
    ORANGE("Orange"),
    PINK("Pink"),
    TACHYOMI("Tachiyomi"),
    CATPPUCCIN("Catppuccin"),
    NORD("Nord"),
    YOTSUBA("Yotsuba"),
    STRAWBERRY("Strawberry"),
    GREEN_APPLE("Green Apple"),
    LAVENDER("Lavender"),
    MIDNIGHT_DUSK("Midnight Dusk"),
    TAKO("Tako"),
    TEAL("Teal"),
    TIDAL("Tidal"),
    YINYANG("Yin Yang"),
    MONOCHROME("Monochrome");

    public final String label;

    PaletteStyle(String label) {
        this.label = label;
    }
}
