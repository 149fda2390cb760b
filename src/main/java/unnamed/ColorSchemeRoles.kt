package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * The theme's ColorScheme in forms the Java code can call (its compiled names carry the Color
 * value class): the roles the screens read, as packed colours, and [copy].
 */
object ColorSchemeRoles {
    @JvmStatic fun primary(colors: ColorScheme): Long = colors.primary.value.toLong()
    @JvmStatic fun secondary(colors: ColorScheme): Long = colors.secondary.value.toLong()
    @JvmStatic fun onSurface(colors: ColorScheme): Long = colors.onSurface.value.toLong()
    @JvmStatic fun onSurfaceVariant(colors: ColorScheme): Long = colors.onSurfaceVariant.value.toLong()
    @JvmStatic fun outline(colors: ColorScheme): Long = colors.outline.value.toLong()
    @JvmStatic fun surfaceVariant(colors: ColorScheme): Long = colors.surfaceVariant.value.toLong()
    @JvmStatic fun error(colors: ColorScheme): Long = colors.error.value.toLong()
    @JvmStatic fun secondaryContainer(colors: ColorScheme): Long = colors.secondaryContainer.value.toLong()

    /**
     * ColorScheme.copy with the background and surface roles as packed colours. A set bit of
     * [mask] (roles numbered as copy's parameters: 13 background to 31 surfaceContainer) or of
     * [mask2] (32 surfaceContainerHigh to 35 surfaceContainerLowest) keeps the base's colour.
     */
    @JvmStatic
    fun copy(
        base: ColorScheme,
        background: Long,
        onBackground: Long,
        surface: Long,
        onSurface: Long,
        surfaceVariant: Long,
        surfaceContainer: Long,
        surfaceContainerHigh: Long,
        surfaceContainerHighest: Long,
        surfaceContainerLow: Long,
        surfaceContainerLowest: Long,
        mask: Int,
        mask2: Int,
    ): ColorScheme {
        fun c(i: Int, value: Long, default: Color): Color {
            val unset = if (i < 32) (mask shr i) and 1 != 0 else (mask2 shr (i - 32)) and 1 != 0
            return if (unset) default else Color(value.toULong())
        }
        return base.copy(
            background = c(13, background, base.background),
            onBackground = c(14, onBackground, base.onBackground),
            surface = c(15, surface, base.surface),
            onSurface = c(16, onSurface, base.onSurface),
            surfaceVariant = c(17, surfaceVariant, base.surfaceVariant),
            surfaceContainer = c(31, surfaceContainer, base.surfaceContainer),
            surfaceContainerHigh = c(32, surfaceContainerHigh, base.surfaceContainerHigh),
            surfaceContainerHighest = c(33, surfaceContainerHighest, base.surfaceContainerHighest),
            surfaceContainerLow = c(34, surfaceContainerLow, base.surfaceContainerLow),
            surfaceContainerLowest = c(35, surfaceContainerLowest, base.surfaceContainerLowest),
        )
    }
}
