package unnamed

import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Material's Slider in the form the display sheet's column slider calls it (value, range, steps). */
object SliderControl {
    @Composable @JvmStatic
    fun slider(
        value: Float,
        onValueChange: (Float) -> Unit,
        modifier: Modifier? = null,
        enabled: Boolean = true,
        valueRange: ClosedFloatingPointRange<Float>,
        steps: Int,
        onValueChangeFinished: (() -> Unit)?,
        @Suppress("UNUSED_PARAMETER") colors: Any? = null,
        @Suppress("UNUSED_PARAMETER") interactionSource: Any? = null,
    ) {
        Slider(value, onValueChange, modifier ?: Modifier, enabled, valueRange, steps, onValueChangeFinished)
    }
}
