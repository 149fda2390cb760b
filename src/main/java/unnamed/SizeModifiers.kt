package unnamed

import androidx.compose.foundation.layout.fillMaxSize as fillSize
import androidx.compose.foundation.layout.fillMaxWidth as fillWidthOf
import androidx.compose.foundation.layout.height as heightOf
import androidx.compose.foundation.layout.heightIn as heightInOf
import androidx.compose.foundation.layout.size as sizeOf
import androidx.compose.foundation.layout.width as widthOf
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Size modifiers for the app's Java screens, with sizes in dp as plain floats (Java can't call
 * the Dp forms of foundation's size modifiers).
 */
object SizeModifiers {
    @JvmField val fillMaxSize: Modifier = Modifier.fillSize()
    @JvmField val FILL_MAX_SIZE: Modifier = fillMaxSize
    @JvmField val FILL: Modifier = fillMaxSize

    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillWidthOf(fraction)

    @JvmStatic fun fillWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillWidthOf(fraction)

    @JvmStatic fun width(modifier: Modifier, width: Float): Modifier = modifier.widthOf(width.dp)

    @JvmStatic fun widthDp(modifier: Modifier, width: Float): Modifier = modifier.widthOf(width.dp)

    @JvmStatic fun height(modifier: Modifier, height: Float): Modifier = modifier.heightOf(height.dp)

    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = modifier.sizeOf(size.dp)

    @JvmStatic fun sizeDp(modifier: Modifier, size: Float): Modifier = modifier.sizeOf(size.dp)

    @JvmStatic fun withSize(modifier: Modifier, size: Float): Modifier = modifier.sizeOf(size.dp)

    /** Width at most [max] dp. */
    @JvmStatic fun maxWidth(modifier: Modifier, max: Float): Modifier = modifier.widthIn(max = max.dp)

    /** Wraps the content's width, centred; [mask] marks the defaulted arguments. */
    @JvmStatic fun wrapWidth(modifier: Modifier, mask: Int): Modifier = modifier.wrapContentWidth()

    /** Height between [min] and [max] dp; bit 0 of [mask] leaves the minimum unset. */
    @JvmStatic fun heightIn(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.heightInOf(if (mask and 1 != 0) Dp.Unspecified else min.dp, max.dp)
}
