package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The Material Icon for Java callers: the tint is passed as Color's packed value, because a Color
 * parameter (an inline class) would give the function a name Java cannot call.
 */
@Composable
fun BaseIconButton(
    icon: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Long = LocalContentColor.current.value.toLong(),
) {
    Icon(icon, contentDescription, modifier, Color(tint.toULong()))
}
