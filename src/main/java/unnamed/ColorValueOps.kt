package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

// Color operations for ColorValues' Java callers, over Color's packed value (Color's own compiled
// names carry the value class and can't be named from Java).

internal fun colorWithAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

internal fun colorAlpha(color: Long): Float = Color(color.toULong()).alpha

internal fun colorRed(color: Long): Float = Color(color.toULong()).red

internal fun colorGreen(color: Long): Float = Color(color.toULong()).green

internal fun colorBlue(color: Long): Float = Color(color.toULong()).blue

internal val colorBlack: Long = Color.Black.value.toLong()

internal val colorWhite: Long = Color.White.value.toLong()

internal val colorTransparent: Long = Color.Transparent.value.toLong()

internal val colorUnspecified: Long = Color.Unspecified.value.toLong()

/** A top-to-bottom gradient through the colours, given boxed as ColorValues or as Color. */
internal fun verticalGradientOf(colors: List<*>): Brush =
    Brush.verticalGradient(colors.map { if (it is ColorValues) Color(it.value.toULong()) else it as Color })
