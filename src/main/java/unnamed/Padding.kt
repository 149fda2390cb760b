package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** More of the foundation size and padding modifiers for Java callers, dp values as Floats (see PaddingModifier). */
object Padding {
    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun fillMaxWidthDefault(modifier: Modifier): Modifier = modifier.fillMaxWidth()
    @JvmStatic fun fillWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun height(modifier: Modifier, height: Float): Modifier = PaddingModifier.height(modifier, height)
    @JvmStatic fun width(modifier: Modifier, width: Float): Modifier = PaddingModifier.width(modifier, width)
    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = PaddingModifier.size(modifier, size)
    @JvmStatic fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun all(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun around(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun paddingTop(modifier: Modifier, top: Float): Modifier = modifier.padding(top = top.dp)
    @JvmStatic fun paddingBottom(modifier: Modifier, bottom: Float): Modifier = modifier.padding(bottom = bottom.dp)
    @JvmStatic fun paddingStart(modifier: Modifier, start: Float): Modifier = modifier.padding(start = start.dp)
}
