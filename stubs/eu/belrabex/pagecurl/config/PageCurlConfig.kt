// Stand-in for the page-curl engine (its renderer is not rebuilt here): PageCurl shows the current
// page and turns pages by drag or by the state's next/prev, without drawing a curl. This file holds
// the settings the readers pass to it.
package eu.belrabex.pagecurl.config

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntSize

class PageCurlConfig(
    backPageColor: Color,
    backPageContentAlpha: Float,
    val shadowColor: Color,
    shadowAlpha: Float,
    val shadowRadius: Dp,
    val shadowOffset: DpOffset,
    val dragForwardEnabled: Boolean,
    val dragBackwardEnabled: Boolean,
    val tapForwardEnabled: Boolean,
    val tapBackwardEnabled: Boolean,
    val tapInCenterEnabled: Boolean,
    val dragInteraction: DragInteraction,
    val tapInteraction: TapInteraction,
    val onCustomTap: Density.(IntSize, Offset) -> Boolean,
) {
    var backPageColor by mutableStateOf(backPageColor)
    var backPageContentAlpha by mutableFloatStateOf(backPageContentAlpha)
    var shadowAlpha by mutableFloatStateOf(shadowAlpha)

    sealed interface DragInteraction

    /** Pages turn by dragging across the page. */
    class GestureDragInteraction : DragInteraction

    /** Pages turn by a drag that starts in one zone and ends in the other (fractions of the page). */
    class StartEndDragInteraction(val forward: Rect = Rect(0.5f, 0f, 1f, 1f), val backward: Rect = Rect(0f, 0f, 0.5f, 1f)) : DragInteraction

    sealed interface TapInteraction

    /** Taps in forward.target turn forward, in backward.target back (fractions of the page). */
    class TargetTapInteraction(val forward: Config, val backward: Config) : TapInteraction {
        class Config(val target: Rect)
    }
}
