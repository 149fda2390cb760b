package unnamed

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The Material divider for Java callers, with sizes in dp as floats and colours as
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
