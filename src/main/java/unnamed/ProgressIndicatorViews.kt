package unnamed

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

// Value classes over an Int hash to that Int, which is how a code is matched to its value.
private fun strokeCapOf(code: Int, default: StrokeCap): StrokeCap =
    listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square).firstOrNull { it.hashCode() == code } ?: default

/**
 * The Material indeterminate circular indicator for Java callers: colours as
 * packed Longs, the stroke width in dp; a set bit of [mask] keeps that argument's default (0
 * modifier, 1 color, 2 strokeWidth, 3 trackColor, 4 strokeCap).
 */
@Composable
fun ProgressCircular(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, mask: Int) {
    fun given(bit: Int) = mask and (1 shl bit) == 0
    CircularProgressIndicator(
        modifier = if (given(0) && modifier != null) modifier else Modifier,
        color = if (given(1)) Color(color.toULong()) else ProgressIndicatorDefaults.circularColor,
        strokeWidth = if (given(2)) strokeWidth.dp else ProgressIndicatorDefaults.CircularStrokeWidth,
        trackColor = if (given(3)) Color(trackColor.toULong()) else ProgressIndicatorDefaults.circularIndeterminateTrackColor,
        strokeCap = if (given(4)) strokeCapOf(strokeCap, ProgressIndicatorDefaults.CircularIndeterminateStrokeCap)
        else ProgressIndicatorDefaults.CircularIndeterminateStrokeCap,
    )
}

/**
 * The Material determinate linear indicator for Java callers; mask bits as in
 * [ProgressCircular] (1 modifier, 2 color, 3 trackColor, 4 strokeCap, 5 gapSize, 6 drawStopIndicator).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProgressLinear(
    progress: () -> Float, modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float,
    drawStopIndicator: ((DrawScope) -> Unit)?, mask: Int,
) {
    fun given(bit: Int) = mask and (1 shl bit) == 0
    val trackColorValue = if (given(3)) Color(trackColor.toULong()) else ProgressIndicatorDefaults.linearTrackColor
    val cap = if (given(4)) strokeCapOf(strokeCap, ProgressIndicatorDefaults.LinearStrokeCap) else ProgressIndicatorDefaults.LinearStrokeCap
    val colorValue = if (given(2)) Color(color.toULong()) else ProgressIndicatorDefaults.linearColor
    val modifierValue = if (given(1) && modifier != null) modifier else Modifier
    val gap = if (given(5)) gapSize.dp else ProgressIndicatorDefaults.LinearIndicatorTrackGapSize
    if (given(6) && drawStopIndicator != null) {
        LinearProgressIndicator(progress, modifierValue, colorValue, trackColorValue, cap, gap, drawStopIndicator = { drawStopIndicator(this) })
    } else {
        LinearProgressIndicator(progress, modifierValue, colorValue, trackColorValue, cap, gap)
    }
}
