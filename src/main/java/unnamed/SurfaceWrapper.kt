package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * The Material Surface for Java callers: colours as packed values, elevations in dp as floats, the
 * content as its compiled lambda; [mask] marks the defaulted arguments by their place (bit 0
 * modifier, 1 shape, 2 color, 3 contentColor, 4 tonalElevation, 5 shadowElevation, 6 border).
 */
@Composable
fun SurfaceWrapper(
    modifier: Modifier?,
    shape: Shape?,
    color: Long,
    contentColor: Long,
    tonalElevation: Float,
    shadowElevation: Float,
    border: BorderStroke?,
    content: Function2<Composer, Int, Any?>,
    mask: Int,
) {
    fun given(bit: Int) = mask and (1 shl bit) == 0
    val surfaceColor = if (given(2)) Color(color.toULong()) else MaterialTheme.colorScheme.surface
    Surface(
        modifier = if (given(0) && modifier != null) modifier else Modifier,
        shape = if (given(1) && shape != null) shape else RectangleShape,
        color = surfaceColor,
        contentColor = if (given(3)) Color(contentColor.toULong()) else contentColorFor(surfaceColor),
        tonalElevation = if (given(4)) tonalElevation.dp else 0.dp,
        shadowElevation = if (given(5)) shadowElevation.dp else 0.dp,
        border = if (given(6)) border else null,
    ) {
        content.invoke(currentComposer, 0)
    }
}
