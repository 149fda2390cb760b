package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The foundation size and padding modifiers for the app's Java callers, which pass dp values as
 * plain Floats under the names their compiled calls use (the Dp forms can't be called from Java).
 */
object PaddingModifier {
    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun fillMaxWidth(modifier: Modifier): Modifier = modifier.fillMaxWidth()
    @JvmStatic fun fillWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun fillMaxWidthFull(modifier: Modifier): Modifier = modifier.fillMaxWidth()
    @JvmStatic fun fillMaxSize(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)
    @JvmStatic fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    @JvmStatic fun minHeight(modifier: Modifier, min: Float): Modifier = modifier.heightIn(min = min.dp)
    @JvmStatic fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    @JvmStatic fun widthOf(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    @JvmStatic fun sizeIn(modifier: Modifier, width: Float, height: Float): Modifier =
        modifier.sizeIn(width.dp, height.dp, width.dp, height.dp)
    @JvmStatic fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)
    @JvmStatic fun sizeOf(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    @JvmStatic fun sizeOf(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)
    @JvmStatic fun squareSize(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    @JvmStatic fun withSize(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    @JvmStatic fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun paddingAll(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun withPaddingAll(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun paddingVertical(modifier: Modifier, vertical: Float): Modifier = modifier.padding(vertical = vertical.dp)
    @JvmStatic fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    @JvmStatic fun paddingOf(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)
    /** A spacer's modifier: [size] dp both ways. */
    @JvmStatic fun paddingOf(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    @JvmStatic fun paddingStart(modifier: Modifier, start: Float): Modifier = modifier.padding(start = start.dp)
    /** Padding on each edge; [mask] names the edges left at their default 0 (unused: they are 0 here). */
    @JvmStatic fun paddingEdges(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
}
