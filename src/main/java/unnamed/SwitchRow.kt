package unnamed

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Material's Switch in the form the display sheet's switch rows call it. */
object SwitchRow {
    @Composable @JvmStatic
    fun switchControl(
        checked: Boolean,
        onCheckedChange: ((Boolean) -> Unit)?,
        modifier: Modifier? = null,
        enabled: Boolean = true,
        @Suppress("UNUSED_PARAMETER") colors: Any? = null,
    ) {
        Switch(checked, onCheckedChange, modifier ?: Modifier, enabled = enabled)
    }
}
