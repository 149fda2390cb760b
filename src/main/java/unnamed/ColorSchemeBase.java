/*
 * Picks a Material 3 ColorScheme from two flags. If the first flag is false it returns the dark
 * scheme; if only the first is true it returns the light scheme. If both are true it returns a
 * copy of the light scheme with some roles replaced. Subclasses can supply schemes either through
 * getLightScheme and getDarkScheme or through lightColors and darkColors.
 */
package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.ui.graphics.ColorKt;

public abstract class ColorSchemeBase {
    public final long primaryColor = ColorKt.Color(4278979596L);
    public final long secondaryColor = ColorKt.Color(4279440147L);
    public final long tertiaryColor = ColorKt.Color(4279966491L);


    public final ColorScheme create(boolean enabled, boolean trueBlack) {
        if (!enabled) {
            return this.getDarkScheme();
        }

        if (!trueBlack) {
            return this.getLightScheme();
        }

        ColorScheme baseColors = this.getLightScheme();
        long unsetColor = ColorValues.BLACK;
        long errorColor = ColorValues.WHITE;

        // Two copies are chained. The first sets four roles to black and white, and the second
        // starts from that result and fills roles from primaryColor, secondaryColor and
        // tertiaryColor. The trailing integer arguments differ between the two calls and choose
        // which roles each copy changes.
        ColorScheme overridden = ColorSchemeRoles.copy(baseColors,
                unsetColor, errorColor, unsetColor, errorColor, 0L, 0L, 0L, 0L, 0L, 0L, -122881, 15);
        long primary = this.primaryColor;
        return ColorSchemeRoles.copy(overridden,
                0L, 0L, 0L, 0L, primary, primary, this.secondaryColor, this.tertiaryColor, primary, primary, 2147352575, 0);
    }

    public ColorScheme lightColors() {
        return CatppuccinPalette.LIGHT_SCHEME;
    }

    public ColorScheme darkColors() {
        return CatppuccinPalette.DARK_SCHEME;
    }

    // The palettes give their schemes either way: SeedVariant and ColorSchemes as getLightScheme
    // and getDarkScheme, the named palettes as lightColors and darkColors.
    public ColorScheme getLightScheme() {
        return this.lightColors();
    }

    public ColorScheme getDarkScheme() {
        return this.darkColors();
    }
}
