package unnamed

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

/**
 * The Material divider and spinner for Java callers, with sizes in dp as floats and colours as
 * their packed values; [mask] marks the defaulted arguments by their place (bit 0 first).
 */
@Composable
fun SpacerDivider(modifier: Modifier?, thickness: Float, color: Long, mask: Int) {
    fun given(bit: Int) = mask and (1 shl bit) == 0
    HorizontalDivider(
        modifier = if (given(0) && modifier != null) modifier else Modifier,
        thickness = if (given(1)) thickness.dp else DividerDefaults.Thickness,
        color = if (given(2)) Color(color.toULong()) else DividerDefaults.color,
    )
}

@Composable
fun SpacerProgress(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, mask: Int) {
    fun given(bit: Int) = mask and (1 shl bit) == 0
    CircularProgressIndicator(
        modifier = if (given(0) && modifier != null) modifier else Modifier,
        color = if (given(1)) Color(color.toULong()) else ProgressIndicatorDefaults.circularColor,
        strokeWidth = if (given(2)) strokeWidth.dp else ProgressIndicatorDefaults.CircularStrokeWidth,
        trackColor = if (given(3)) Color(trackColor.toULong()) else ProgressIndicatorDefaults.circularIndeterminateTrackColor,
        strokeCap = if (given(4)) listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square).firstOrNull { it.hashCode() == strokeCap } ?: StrokeCap.Round
            else ProgressIndicatorDefaults.CircularIndeterminateStrokeCap,
    )
}
