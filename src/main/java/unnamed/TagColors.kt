package unnamed

import androidx.core.graphics.ColorUtils

/** Colours of the tags that have no colour of their own, picked by name, for light and dark themes. */
object TagColors {
    val lightPalette = longArrayOf(
        0xFFD32F2F, 0xFFC2185B, 0xFF7B1FA2, 0xFF512DA8, 0xFF303F9F, 0xFF1976D2,
        0xFF0288D1, 0xFF00796B, 0xFF388E3C, 0xFF689F38, 0xFFF57C00, 0xFF5D4037,
    )

    val darkPalette = longArrayOf(
        0xFFEF9A9A, 0xFFF48FB1, 0xFFCE93D8, 0xFFB39DDB, 0xFF9FA8DA, 0xFF90CAF9,
        0xFF81D4FA, 0xFF80CBC4, 0xFFA5D6A7, 0xFFC5E1A5, 0xFFFFCC80, 0xFFBCAAA4,
    )

    /** Relative luminance of an ARGB colour, 0 for black to 1 for white. */
    fun luminance(color: Long): Double = ColorUtils.calculateLuminance(color.toInt())
}
