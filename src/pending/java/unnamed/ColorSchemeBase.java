package unnamed;

import kotlinx.coroutines.DelayKt;

import androidx.compose.ui.text.TextStyle;

public abstract class ColorSchemeBase {
    public final long primaryColor = DelayKt.color(4278979596L);
    public final long secondaryColor = DelayKt.color(4279440147L);
    public final long tertiaryColor = DelayKt.color(4279966491L);


    /**
     * If enabled is false, the dark scheme is used. If enabled is true without trueBlack, the
     * light scheme is used. Only enabled with trueBlack adds overrides on top of the light scheme.
     */
    public final TextStyle resolveColors(boolean enabled, boolean trueBlack) {
        if (!enabled) {
            return this.darkColors();
        }

        if (!trueBlack) {
            return this.lightColors();
        }

        TextStyle baseColors = this.lightColors();
        long unsetColor = ColorValues.ACCENT;
        long errorColor = ColorValues.ON_ACCENT;

        TextStyle overridden = TextStyle.copy(baseColors,
                unsetColor, errorColor, unsetColor, errorColor, 0L, 0L, 0L, 0L, 0L, 0L, -122881, 15);
        long primary = this.primaryColor;
        // This second copy runs on the result of the first one. It applies primary, secondary and
        // tertiary on top of the ACCENT and ON_ACCENT overrides.
        return TextStyle.copy(overridden,
                0L, 0L, 0L, 0L, primary, primary, this.secondaryColor, this.tertiaryColor, primary, primary, 2147352575, 0);
    }

    public TextStyle lightColors() {
        return CatppuccinPalette.LIGHT_SCHEME;
    }

    public TextStyle darkColors() {
        return CatppuccinPalette.DARK_SCHEME;
    }
}
