package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * The saturation/brightness pad's colours (ComposableBarLambda's Canvas) for the hue in [hue]:
 * white to the pure hue across, clear to black down.
 */
class StateDrawLambda(private val hue: MutableFloatState, @Suppress("UNUSED_PARAMETER") kind: Byte) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawRect(Brush.horizontalGradient(listOf(Color.White, Color.hsv(hue.floatValue, 1f, 1f))))
        scope.drawRect(Brush.verticalGradient(listOf(Color.Transparent, Color.Black)))
    }
}
