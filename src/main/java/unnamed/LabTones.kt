@file:JvmName("LabTones")

package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces

/**
 * [color] (a packed Compose colour) with its CIE Lab lightness set to [tone], hue and chroma kept,
 * alpha 1, back in sRGB: Compose's Color conversions, whose names Java can't call.
 */
fun withLabLightness(tone: Float, color: Long): Long {
    val lab = Color(color.toULong()).convert(ColorSpaces.CieLab)
    return Color(tone, lab.green, lab.blue, 1f, ColorSpaces.CieLab).convert(ColorSpaces.Srgb).value.toLong()
}
