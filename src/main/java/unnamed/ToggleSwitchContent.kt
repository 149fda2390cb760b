package unnamed

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The Material Switch for Java callers; [mask] marks the defaulted arguments by their place
 * (bit 2 modifier, bit 3 enabled).
 */
@Composable
fun ToggleSwitchContent(checked: Boolean, onCheckedChange: Function1<Boolean, Unit>?, modifier: Modifier?, enabled: Boolean, mask: Int) {
    fun given(bit: Int) = mask and (1 shl bit) == 0
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = if (given(2) && modifier != null) modifier else Modifier,
        enabled = if (given(3)) enabled else true,
    )
}
