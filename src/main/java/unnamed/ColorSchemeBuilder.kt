/*
 * Both public functions gather their 36 colour arguments into one array and hand it to build. The
 * base is material3's light or dark default scheme. build resolves each role to either the array
 * value or the base's value, then returns base.copy with the results. A role's array index is also
 * its mask bit number, from 0 for primary to 35 for surfaceDim. The parameter order, the
 * longArrayOf order and the indices in build's c calls must therefore stay in step. Moving one
 * role shifts every later role's bit.
 */
package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Java-callable forms of material3's lightColorScheme/darkColorScheme, whose names are mangled by
 * the Color value class: each role comes as a packed colour, in the library's parameter order,
 * and a set bit of [mask] (roles 0 to 31) or [mask2] (roles 32 to 35) keeps the library's default
 * for that role (the surface tint defaults to the primary colour).
 */
object ColorSchemeBuilder {
    /**
     * Example: a set bit 0 in mask keeps material3's light primary. Bit 0 clear with bit 19 set
     * makes the surface tint take the passed primary rather than the library's tint.
     */
    @JvmStatic
    fun lightColorScheme(
        primary: Long,
        onPrimary: Long,
        primaryContainer: Long,
        onPrimaryContainer: Long,
        inversePrimary: Long,
        secondary: Long,
        onSecondary: Long,
        secondaryContainer: Long,
        onSecondaryContainer: Long,
        tertiary: Long,
        onTertiary: Long,
        tertiaryContainer: Long,
        onTertiaryContainer: Long,
        background: Long,
        onBackground: Long,
        surface: Long,
        onSurface: Long,
        surfaceVariant: Long,
        onSurfaceVariant: Long,
        surfaceTint: Long,
        inverseSurface: Long,
        inverseOnSurface: Long,
        error: Long,
        onError: Long,
        errorContainer: Long,
        onErrorContainer: Long,
        outline: Long,
        outlineVariant: Long,
        scrim: Long,
        surfaceBright: Long,
        surfaceContainer: Long,
        surfaceContainerHigh: Long,
        surfaceContainerHighest: Long,
        surfaceContainerLow: Long,
        surfaceContainerLowest: Long,
        surfaceDim: Long,
        mask: Int,
        mask2: Int,
    ): ColorScheme = build(lightColorScheme(), longArrayOf(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, surfaceTint, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim), mask, mask2)

    /**
     * Works the same as lightColorScheme, but the kept roles come from material3's dark defaults.
     */
    @JvmStatic
    fun darkColorScheme(
        primary: Long,
        onPrimary: Long,
        primaryContainer: Long,
        onPrimaryContainer: Long,
        inversePrimary: Long,
        secondary: Long,
        onSecondary: Long,
        secondaryContainer: Long,
        onSecondaryContainer: Long,
        tertiary: Long,
        onTertiary: Long,
        tertiaryContainer: Long,
        onTertiaryContainer: Long,
        background: Long,
        onBackground: Long,
        surface: Long,
        onSurface: Long,
        surfaceVariant: Long,
        onSurfaceVariant: Long,
        surfaceTint: Long,
        inverseSurface: Long,
        inverseOnSurface: Long,
        error: Long,
        onError: Long,
        errorContainer: Long,
        onErrorContainer: Long,
        outline: Long,
        outlineVariant: Long,
        scrim: Long,
        surfaceBright: Long,
        surfaceContainer: Long,
        surfaceContainerHigh: Long,
        surfaceContainerHighest: Long,
        surfaceContainerLow: Long,
        surfaceContainerLowest: Long,
        surfaceDim: Long,
        mask: Int,
        mask2: Int,
    ): ColorScheme = build(darkColorScheme(), longArrayOf(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, surfaceTint, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim), mask, mask2)

    /**
     * v must hold the 36 roles at their bit indices, and both callers build it with exactly that
     * many. v[i] is read only when the role's bit is clear.
     */
    private fun build(base: ColorScheme, v: LongArray, mask: Int, mask2: Int): ColorScheme {
        fun c(i: Int, default: Color): Color {
            // Indices below 32 test bit i of mask, and the rest test bit i - 32 of mask2. For
            // example, role 33 (surfaceContainerLow) keeps its default when mask2 & 2 is non-zero.
            val unset = if (i < 32) (mask shr i) and 1 != 0 else (mask2 shr (i - 32)) and 1 != 0
            // The Long is reinterpreted as Color's packed ULong, the same form ColorSchemeRoles
            // produces from Color.value.
            return if (unset) default else Color(v[i].toULong())
        }
        // Primary is resolved first because the surface tint's fallback is this resolved colour,
        // not base.surfaceTint. So a kept tint follows whichever primary was chosen.
        val primary = c(0, base.primary)
        // copy returns a new scheme, and base is left as it was.
        return base.copy(
            primary = primary,
            onPrimary = c(1, base.onPrimary),
            primaryContainer = c(2, base.primaryContainer),
            onPrimaryContainer = c(3, base.onPrimaryContainer),
            inversePrimary = c(4, base.inversePrimary),
            secondary = c(5, base.secondary),
            onSecondary = c(6, base.onSecondary),
            secondaryContainer = c(7, base.secondaryContainer),
            onSecondaryContainer = c(8, base.onSecondaryContainer),
            tertiary = c(9, base.tertiary),
            onTertiary = c(10, base.onTertiary),
            tertiaryContainer = c(11, base.tertiaryContainer),
            onTertiaryContainer = c(12, base.onTertiaryContainer),
            background = c(13, base.background),
            onBackground = c(14, base.onBackground),
            surface = c(15, base.surface),
            onSurface = c(16, base.onSurface),
            surfaceVariant = c(17, base.surfaceVariant),
            onSurfaceVariant = c(18, base.onSurfaceVariant),
            surfaceTint = c(19, primary),
            inverseSurface = c(20, base.inverseSurface),
            inverseOnSurface = c(21, base.inverseOnSurface),
            error = c(22, base.error),
            onError = c(23, base.onError),
            errorContainer = c(24, base.errorContainer),
            onErrorContainer = c(25, base.onErrorContainer),
            outline = c(26, base.outline),
            outlineVariant = c(27, base.outlineVariant),
            scrim = c(28, base.scrim),
            surfaceBright = c(29, base.surfaceBright),
            surfaceContainer = c(30, base.surfaceContainer),
            surfaceContainerHigh = c(31, base.surfaceContainerHigh),
            surfaceContainerHighest = c(32, base.surfaceContainerHighest),
            surfaceContainerLow = c(33, base.surfaceContainerLow),
            surfaceContainerLowest = c(34, base.surfaceContainerLowest),
            surfaceDim = c(35, base.surfaceDim),
        )
    }
}
