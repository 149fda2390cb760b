/*
 * Produces the Material color scheme for the app and shows the given content under it through
 * MaterialTheme. A non-null seed color wins: every role is then computed from the seed's hue and
 * saturation. Otherwise, when dynamic colors are requested on API 31 or higher, roles come from
 * system color resources or the library's tonal palette. Otherwise a factory is looked up in
 * schemesByPalette, falling back to the BLUE entry. createColor is the HSV helper that the seed
 * branch uses for every derived role.
 */
package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.DynamicTonalPaletteKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.Composer;

import android.graphics.Color;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Map;

import androidx.compose.ui.graphics.ColorKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

/**
 * DynamicColorSchemes
 *
 * Builds the app's color scheme from a seed color, from the system's dynamic colors
 * (Android 12+) or from one of the predefined palette styles.
 */
public abstract class DynamicColorSchemes {

    /**
     * Map of palette styles to their color scheme factories.
     */
    public static final Map schemesByPalette;

    static {
        Pair[] entries = new Pair[18];
        entries[0] = new Pair(PaletteStyle.BLUE, new SeedVariant((byte) 0));
        entries[1] = new Pair(PaletteStyle.GREEN, new SeedVariant((byte) 1));
        entries[2] = new Pair(PaletteStyle.PURPLE, new SeedVariant((byte) 2));
        entries[3] = new Pair(PaletteStyle.ORANGE, new SeedVariant((byte) 3));
        entries[4] = new Pair(PaletteStyle.PINK, new SeedVariant((byte) 4));
        entries[5] = new Pair(PaletteStyle.TACHYOMI, TachyomiPalette.INSTANCE);
        entries[6] = new Pair(PaletteStyle.CATPPUCCIN, CatppuccinPalette.INSTANCE);
        entries[7] = new Pair(PaletteStyle.NORD, NordPalette.INSTANCE);
        entries[8] = new Pair(PaletteStyle.YOTSUBA, YotsubaPalette.INSTANCE);
        entries[9] = new Pair(PaletteStyle.STRAWBERRY, StrawberryPalette.INSTANCE);
        entries[10] = new Pair(PaletteStyle.GREEN_APPLE, GreenApplePalette.INSTANCE);
        entries[11] = new Pair(PaletteStyle.LAVENDER, LavenderPalette.INSTANCE);
        entries[12] = new Pair(PaletteStyle.MIDNIGHT_DUSK, MidnightDuskPalette.INSTANCE);
        entries[13] = new Pair(PaletteStyle.TAKO, TakoPalette.INSTANCE);
        entries[14] = new Pair(PaletteStyle.TEAL, TealPalette.INSTANCE);
        entries[15] = new Pair(PaletteStyle.TIDAL, TidalPalette.INSTANCE);
        entries[16] = new Pair(PaletteStyle.YINYANG, YinYangPalette.INSTANCE);
        entries[17] = new Pair(PaletteStyle.MONOCHROME, MonochromePalette.INSTANCE);
        // Kotlin's mapOf over several pairs builds a read-only map whose iteration order follows
        // the array order. If a key appeared twice, the later pair would replace the earlier one.
        schemesByPalette = MapsKt.mapOf(entries);
    }

    /**
     * Provides a color scheme built from the seed color, the system's dynamic colors
     * (Android 12+) or the selected palette style, falling back to the blue palette.
     *
     * @param isDark       whether dark mode is active
     * @param paletteStyle the selected palette style
     * @param isAmoled     flag forwarded to the palette's scheme factory
     * @param useDynamic   whether to attempt dynamic colors (system resources)
     * @param seedColor    optional seed color
     * @param colorSource  content shown with the resulting scheme
     * @param composer2    the composer
     * @param changed      stable flags
     */
    public static final void provideColorScheme(final boolean isDark, final PaletteStyle paletteStyle, final boolean isAmoled, final boolean useDynamic, final Integer seedColor, final Function2 colorSource, Composer composer2, int changed) {
        // The restart group opened here must be closed by the endRestartGroup call at the end of
        // the method on every path, including the skip path.
        Composer $composer = composer2;
        $composer.startRestartGroup(852055486);

        // Change flags for each parameter
        int flags = changed | ($composer.changed(isDark) ? 4 : 2) | ($composer.changed(paletteStyle.ordinal()) ? 32 : 16) | ($composer.changed(isAmoled) ? 256 : 128)
                | ($composer.changed(useDynamic) ? 2048 : 1024) | ($composer.changed(seedColor) ? 16384 : 8192);
        // Compose decides from the combined change bits and the incoming low bit whether the body
        // must run. When it returns false, the else branch skips to the group end and keeps the
        // earlier output, so no scheme is rebuilt.
        if ($composer.shouldExecute((0x12493 & flags) != 74898, flags & 1)) {

            // The defaults section is opened and closed even though nothing is computed inside it.
            // This keeps the group structure the same on every call.
            $composer.startDefaults();
            // A set low bit in the incoming flags forces this group to be skipped while defaults
            // are evaluated, unless the defaults are invalid.
            if ((changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
            }
            $composer.endDefaults();

            ColorScheme resulted;
            // The seed check comes first, so a seed color overrides both useDynamic and
            // paletteStyle. isAmoled is read only in the palette branch at the bottom, so it has
            // no effect when a seed is given or dynamic colors are used.
            if (seedColor != null) {
                // Scheme derived from the seed color's hue and saturation
                $composer.startReplaceableGroup(-1513420860);
                // The group is closed right after it is opened, so it only marks which branch ran;
                // the seed computation itself is not wrapped in it.
                $composer.endReplaceableGroup();

                // Unboxing is safe here because of the null check above. The int is read as ARGB,
                // and only the low 24 bits feed the luma test below.
                int seed = seedColor;
                float[] hsv = new float[3];
                // colorToHSV writes hue in degrees from 0 up to 360, then saturation and value.
                // The seed's own value in hsv[2] is never read; the brightness of every derived
                // role comes from the fixed numbers passed to createColor.
                Color.colorToHSV(seed, hsv);
                float hue = hsv[0];
                float sat = RangesKt.coerceIn(hsv[1], 0.0f, 1.0f);
                // Shifting the hue by 40 degrees gives the tertiary family, and the modulo keeps
                // it below 360. For example, a hue of 350 gives 390 % 360 = 30, and a hue of 200
                // gives 240.
                float tertiaryHue = (40.0F + hue) % 360.0F;

                // Black on bright seeds, white on dark ones
                long onColor = (seed & 0xff) * 0.114F
                        + ((seed >> 8 & 0xff) * 0.587F + (seed >> 16 & 0xff) * 0.299F) > 140.0F ? ColorKt.Color(0xFF000000L) : ColorKt.Color(0xFFFFFFFFL);
                // onColor, chosen above from a Rec. 601 weighted sum of blue, green and red, fills
                // the on-primary, on-secondary and on-tertiary slots in both branches. For a seed
                // with red 255, green 255 and blue 0, the sum is 0 + 149.7 + 76.2 = 225.9. That is
                // above 140, so the result is black. For pure blue, the sum is 255 × 0.114 = 29.1,
                // so the result is white.
                if (isDark) {
                    // Primary is the seed itself, alpha included; only the other roles are rebuilt
                    // from hue and scaled saturation.
                    long primary = ColorKt.Color(seed);
                    // The argument order is saturation, value, then hue, not the usual HSV order.
                    // For a seed of hue 210 and saturation 0.8, the primary container is created
                    // with saturation 0.8 and value 0.42, and the on-container with saturation
                    // 0.44 and value 0.92.
                    long primaryContainer = createColor(sat, 0.42F, hue);
                    float sat55 = 0.55F * sat;
                    long onPrimaryContainer = createColor(sat55, 0.92F, hue);
                    long secondary = createColor(sat * 0.7F, 0.84F, hue);
                    long secondaryContainer = createColor(sat, 0.3F, hue);
                    long onSecondaryContainer = createColor(sat55, 0.92F, hue);
                    long tertiary = createColor(sat55, 0.8F, tertiaryHue);
                    long tertiaryContainer = createColor(sat * 0.6F, 0.3F, tertiaryHue);
                    long onTertiaryContainer = createColor(sat * 0.45F, 0.88F, tertiaryHue);
                    // The error family uses fixed colors that do not depend on the seed. In the
                    // dark branch, black is also reused for the on-error slot and a later slot of
                    // the builder call.
                    long error = ColorKt.Color(4293874512L);
                    long black = ColorKt.Color(0xFF000000L);
                    long errorContainer = ColorKt.Color(4290190364L);
                    long onErrorContainer = ColorKt.Color(4294954450L);
                    float sat35 = sat * 0.35F;
                    long background = createColor(sat35, 0.1F, hue);
                    float sat10 = 0.1F * sat;
                    long onBackground = createColor(sat10, 0.9F, hue);
                    float sat30 = 0.3F * sat;
                    long surface = createColor(sat30, 0.14F, hue);
                    long onSurface = createColor(sat10, 0.9F, hue);
                    float sat28 = 0.28F * sat;
                    long surfaceVariant = createColor(sat28, 0.2F, hue);
                    // The saturation is capped before scaling, so it never exceeds 0.45. A
                    // saturation of 0.9 gives min(0.9, 0.6) × 0.75 = 0.45, and 0.4 gives 0.3.
                    long onSurfaceVariant = createColor(Math.min(sat, 0.6F) * 0.75F, 0.78F, hue);
                    long outline = createColor(sat * 0.8F, 0.62F, hue);
                    float sat20 = sat * 0.2F;
                    long outlineVariant = createColor(sat20, 0.34F, hue);
                    long inverseSurface = createColor(sat * 0.12F, 0.92F, hue);
                    long inverseOnSurface = createColor(sat20, 0.16F, hue);
                    long inversePrimary = createColor(sat, 0.5F, hue);
                    // The surface family uses low saturation and values between 0.08 and 0.25.
                    // This keeps dark surfaces close to neutral while still tinted toward the seed
                    // hue.
                    long surfaceDim = createColor(sat35, 0.09F, hue);
                    long surfaceBright = createColor(sat * 0.25F, 0.24F, hue);
                    long surfaceContainerLowest = createColor(sat35, 0.08F, hue);
                    long surfaceContainerLow = createColor(sat30, 0.13F, hue);
                    // Arguments are positional, so their order must match the builder's parameter
                    // list. The three inline createColor calls fill the slots that the dynamic
                    // branch fills with surface container, container high and container highest.
                    // 0L goes in the slot where the dynamic branch passes the primary color again,
                    // and the two trailing ints are passed unchanged.
                    resulted = ColorSchemeBuilder.darkColorScheme(primary, onColor, primaryContainer, onPrimaryContainer, inversePrimary,
                            secondary, onColor, secondaryContainer, onSecondaryContainer, tertiary, onColor, tertiaryContainer,
                            onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, 0L,
                            inverseSurface, inverseOnSurface, error, black, errorContainer, onErrorContainer, outline, outlineVariant,
                            black, surfaceBright, createColor(sat28, 0.17F, hue), createColor(0.26F * sat, 0.21F, hue),
                            createColor(sat * 0.24F, 0.25F, hue), surfaceContainerLow, surfaceContainerLowest, surfaceDim, 524288, 0);
                } else {
                    long primary = ColorKt.Color(seed);
                    // The light branch mirrors the dark one. Containers get high values around
                    // 0.82 to 0.9 and their on-colors get low values around 0.22 to 0.25, so the
                    // text contrast is reversed.
                    long primaryContainer = createColor(sat * 0.55F, 0.82F, hue);
                    float sat90 = sat * 0.9F;
                    long onPrimaryContainer = createColor(sat90, 0.22F, hue);
                    long secondary = createColor(sat * 0.75F, 0.5F, hue);
                    long secondaryContainer = createColor(sat * 0.45F, 0.9F, hue);
                    long onSecondaryContainer = createColor(sat90, 0.25F, hue);
                    float sat60 = sat * 0.6F;
                    long tertiary = createColor(sat60, 0.55F, tertiaryHue);
                    long tertiaryContainer = createColor(0.4F * sat, 0.88F, tertiaryHue);
                    float sat70 = sat * 0.7F;
                    long onTertiaryContainer = createColor(sat70, 0.25F, tertiaryHue);
                    // Fixed error colors are used again. The container and on-container constants
                    // swap places compared with the dark branch, and white fills the on-error
                    // slot.
                    long error = ColorKt.Color(4292030255L);
                    long white = ColorKt.Color(0xFFFFFFFFL);
                    long errorContainer = ColorKt.Color(4294954450L);
                    long onErrorContainer = ColorKt.Color(4290190364L);
                    float sat10 = sat * 0.1F;
                    // Background and surface use identical arguments, so in light mode they
                    // produce the same color, as do onBackground and onSurface.
                    long background = createColor(sat10, 0.975F, hue);
                    float sat50 = sat * 0.5F;
                    long onBackground = createColor(sat50, 0.16F, hue);
                    long surface = createColor(sat10, 0.975F, hue);
                    long onSurface = createColor(sat50, 0.16F, hue);
                    long surfaceVariant = createColor(sat * 0.16F, 0.945F, hue);
                    long onSurfaceVariant = createColor(0.65F * sat, 0.34F, hue);
                    long outline = createColor(sat70, 0.45F, hue);
                    long outlineVariant = createColor(sat * 0.35F, 0.82F, hue);
                    long black = ColorKt.Color(0xFF000000L);
                    long inverseSurface = createColor(sat * 0.3F, 0.18F, hue);
                    long inverseOnSurface = createColor(sat10, 0.95F, hue);
                    long inversePrimary = createColor(sat60, 0.75F, hue);
                    // surfaceDim gets a lower value of 0.87 and surfaceBright a higher one of
                    // 0.985 around the 0.975 surface. The three inline container colors in the
                    // call below step down from 0.935 to 0.895.
                    long surfaceDim = createColor(0.18F * sat, 0.87F, hue);
                    long surfaceBright = createColor(sat10, 0.985F, hue);
                    long surfaceContainerLow = createColor(sat * 0.08F, 0.955F, hue);
                    // The call follows the same positional order as the dark call. White fills the
                    // lowest-container slot here, where the dark branch passes a derived color.
                    resulted = ColorSchemeBuilder.lightColorScheme(primary, onColor, primaryContainer, onPrimaryContainer, inversePrimary,
                            secondary, onColor, secondaryContainer, onSecondaryContainer, tertiary, onColor, tertiaryContainer,
                            onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, 0L,
                            inverseSurface, inverseOnSurface, error, white, errorContainer, onErrorContainer, outline, outlineVariant,
                            black, surfaceBright, createColor(sat10, 0.935F, hue), createColor(sat * 0.12F, 0.915F, hue),
                            createColor(sat * 0.14F, 0.895F, hue), surfaceContainerLow, white, surfaceDim, 524288, 0);
                }
            } else if (useDynamic && android.os.Build.VERSION.SDK_INT >= 31) {
                // Android 12+ dynamic colors
                $composer.startReplaceableGroup(328708794);
                // The context is read from the composition local inside the replaceable group of
                // this branch. If the context changes, this lookup reruns.
                android.content.Context context = $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                // The shared token helper turns each system color resource id into a Compose color
                // value for the given context.
                DynamicColorTokens dcts = DynamicColorTokens.INSTANCE;

                if (isDark) {
                    // Only API 34 and up reads each role from its own system resource. Below that,
                    // the whole scheme comes from the library's tonal palette function.
                    if (android.os.Build.VERSION.SDK_INT >= 34) {
                        long resolvedP = dcts.resolveColor(context, android.R.color.system_primary_dark);
                        // Despite its name, this variable holds the on-primary color and fills the
                        // second slot of the builder call.
                        long bg = dcts.resolveColor(context, android.R.color.system_on_primary_dark);
                        long pContainer = dcts.resolveColor(context, android.R.color.system_primary_container_dark);
                        long onPCont = dcts.resolveColor(context, android.R.color.system_on_primary_container_dark);
                        long inversePrimary = dcts.resolveColor(context, android.R.color.system_primary_light);
                        long s = dcts.resolveColor(context, android.R.color.system_secondary_dark);
                        long onS = dcts.resolveColor(context, android.R.color.system_on_secondary_dark);
                        long sContainer = dcts.resolveColor(context, android.R.color.system_secondary_container_dark);
                        long onSCont = dcts.resolveColor(context, android.R.color.system_on_secondary_container_dark);
                        long t = dcts.resolveColor(context, android.R.color.system_tertiary_dark);
                        long onT = dcts.resolveColor(context, android.R.color.system_on_tertiary_dark);
                        long tContainer = dcts.resolveColor(context, android.R.color.system_tertiary_container_dark);
                        long onTCont = dcts.resolveColor(context, android.R.color.system_on_tertiary_container_dark);
                        long bgDark = dcts.resolveColor(context, android.R.color.system_background_dark);
                        long onBg = dcts.resolveColor(context, android.R.color.system_on_background_dark);
                        long su = dcts.resolveColor(context, android.R.color.system_surface_dark);
                        long onSu = dcts.resolveColor(context, android.R.color.system_on_surface_dark);
                        long suVariant = dcts.resolveColor(context, android.R.color.system_surface_variant_dark);
                        long onSuVariant = dcts.resolveColor(context, android.R.color.system_on_surface_variant_dark);
                        long inverseSurface = dcts.resolveColor(context, android.R.color.system_surface_light);
                        long inverseOnSurfaceDark = dcts.resolveColor(context, android.R.color.system_on_surface_light);
                        long outline = dcts.resolveColor(context, android.R.color.system_outline_dark);
                        long outlineVariant = dcts.resolveColor(context, android.R.color.system_outline_variant_dark);
                        long surfaceBright = dcts.resolveColor(context, android.R.color.system_surface_bright_dark);
                        long surfaceDim = dcts.resolveColor(context, android.R.color.system_surface_dim_dark);
                        long suContainer = dcts.resolveColor(context, android.R.color.system_surface_container_dark);
                        long suContainerHigh = dcts.resolveColor(context, android.R.color.system_surface_container_high_dark);
                        long suContainerHighest = dcts.resolveColor(context, android.R.color.system_surface_container_highest_dark);
                        long suContainerLow = dcts.resolveColor(context, android.R.color.system_surface_container_low_dark);
                        long suContainerLowest = dcts.resolveColor(context, android.R.color.system_surface_container_lowest_dark);
                        // The positional order matches the seed branch. The primary resource is
                        // resolved a second time for the twentieth slot. Four 0L values stand
                        // where the seed branch passes the error family, and another 0L stands
                        // where it passes black. The trailing int differs from the one the seed
                        // branch passes.
                        resulted = ColorSchemeBuilder.darkColorScheme(
                            resolvedP, bg, pContainer, onPCont,
                            inversePrimary, s, onS, sContainer,
                            onSCont, t, onT, tContainer,
                            onTCont, bgDark, onBg, su,
                            onSu, suVariant, onSuVariant,
                            dcts.resolveColor(context, android.R.color.system_primary_dark),
                            inverseSurface, inverseOnSurfaceDark, 0L, 0L, 0L, 0L,
                            outline, outlineVariant, 0L, surfaceBright,
                            suContainer, suContainerHigh, suContainerHighest,
                            suContainerLow, suContainerLowest, surfaceDim,
                            331350016, 0
                        );
                    } else {
                        // Dark scheme from the device's tonal palette
                        resulted = DynamicTonalPaletteKt.dynamicDarkColorScheme(context);
                    }
                } else {
                    if (android.os.Build.VERSION.SDK_INT >= 34) {
                        long resolvedP = dcts.resolveColor(context, android.R.color.system_primary_light);
                        long bg = dcts.resolveColor(context, android.R.color.system_on_primary_light);
                        long pContainer = dcts.resolveColor(context, android.R.color.system_primary_container_light);
                        long onPCont = dcts.resolveColor(context, android.R.color.system_on_primary_container_light);
                        long inversePrimary = dcts.resolveColor(context, android.R.color.system_primary_dark);
                        long s = dcts.resolveColor(context, android.R.color.system_secondary_light);
                        long onS = dcts.resolveColor(context, android.R.color.system_on_secondary_light);
                        long sContainer = dcts.resolveColor(context, android.R.color.system_secondary_container_light);
                        long onSCont = dcts.resolveColor(context, android.R.color.system_on_secondary_container_light);
                        long t = dcts.resolveColor(context, android.R.color.system_tertiary_light);
                        long onT = dcts.resolveColor(context, android.R.color.system_on_tertiary_light);
                        long tContainer = dcts.resolveColor(context, android.R.color.system_tertiary_container_light);
                        long onTCont = dcts.resolveColor(context, android.R.color.system_on_tertiary_container_light);
                        long bgLight = dcts.resolveColor(context, android.R.color.system_background_light);
                        long onBg = dcts.resolveColor(context, android.R.color.system_on_background_light);
                        long su = dcts.resolveColor(context, android.R.color.system_surface_light);
                        long onSu = dcts.resolveColor(context, android.R.color.system_on_surface_light);
                        long suVariant = dcts.resolveColor(context, android.R.color.system_surface_variant_light);
                        long onSuVariant = dcts.resolveColor(context, android.R.color.system_on_surface_variant_light);
                        long inverseSurface = dcts.resolveColor(context, android.R.color.system_surface_dark);
                        long inverseOnSurfaceDark = dcts.resolveColor(context, android.R.color.system_on_surface_dark);
                        long outline = dcts.resolveColor(context, android.R.color.system_outline_light);
                        long outlineVariant = dcts.resolveColor(context, android.R.color.system_outline_variant_light);
                        long surfaceBright = dcts.resolveColor(context, android.R.color.system_surface_bright_light);
                        long surfaceDim = dcts.resolveColor(context, android.R.color.system_surface_dim_light);
                        long suContainer = dcts.resolveColor(context, android.R.color.system_surface_container_light);
                        long suContainerHigh = dcts.resolveColor(context, android.R.color.system_surface_container_high_light);
                        long suContainerHighest = dcts.resolveColor(context, android.R.color.system_surface_container_highest_light);
                        long suContainerLow = dcts.resolveColor(context, android.R.color.system_surface_container_low_light);
                        long suContainerLowest = dcts.resolveColor(context, android.R.color.system_surface_container_lowest_light);
                        resulted = ColorSchemeBuilder.lightColorScheme(
                            resolvedP, bg, pContainer, onPCont,
                            inversePrimary, s, onS, sContainer,
                            onSCont, t, onT, tContainer,
                            onTCont, bgLight, onBg, su,
                            onSu, suVariant, onSuVariant,
                            dcts.resolveColor(context, android.R.color.system_primary_light),
                            inverseSurface, inverseOnSurfaceDark, 0L, 0L, 0L, 0L,
                            outline, outlineVariant, 0L, surfaceBright,
                            suContainer, suContainerHigh, suContainerHighest,
                            suContainerLow, suContainerLowest, surfaceDim,
                            331350016, 0
                        );
                    } else {
                        // Light scheme from the device's tonal palette
                        resulted = DynamicTonalPaletteKt.dynamicLightColorScheme(context);
                    }
                }
                // This closes the group opened for the dynamic branch. Both the API 34 path and
                // the tonal-palette path reach it.
                $composer.endReplaceableGroup();
            } else {
                // Predefined palette, falling back to the blue one
                $composer.startReplaceableGroup(328874334);
                $composer.endReplaceableGroup();

                // The palette branch is reached when there is no seed and either useDynamic is
                // false or the device is below API 31.
                Map schemes = DynamicColorSchemes.schemesByPalette;
                // The lookup is keyed by the enum value. A style missing from the map yields null
                // and takes the fallback below.
                ColorSchemeBase variant = (ColorSchemeBase) schemes.get(paletteStyle);
                // The fallback also runs when a factory exists but returns null for the given dark
                // and isAmoled flags. The assignment inside the condition keeps a non-null result
                // as it is.
                if (variant == null || (resulted = variant.create(isDark, isAmoled)) == null) {
                    // BLUE is always present, because slot 0 of the static map holds it, so this
                    // lookup finds a factory. Its result is not checked for null again.
                    resulted = ((ColorSchemeBase) schemes.get(PaletteStyle.BLUE)).create(isDark, isAmoled);
                }
            }
            // colorSource is the composable content drawn under the chosen scheme, not a color
            // input. The two null arguments leave those theme parts to the callee.
            MaterialThemeKt.MaterialTheme(resulted, null, null, colorSource, $composer, 3072, 6);
        } else {
            // Taken when Compose reports no relevant change. The previously emitted theme and
            // content stay in place.
            $composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing needs a restart scope. Otherwise the scope
        // captures all arguments and the original changed flags, so this function alone can be
        // recomposed later with the same inputs.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ColorSchemeUpdateScope(isDark, paletteStyle, isAmoled, useDynamic, seedColor, colorSource, changed));
        }
    }

    /**
     * Builds a color from HSV, clamping saturation and value to 0..1.
     */
    public static final long createColor(float saturation, float value, float hue) {
        return ColorKt.Color(Color.HSVToColor(new float[]{hue, RangesKt.coerceIn(saturation, 0.0F, 1.0F), RangesKt.coerceIn(value, 0.0F, 1.0F)}));
    }
}
