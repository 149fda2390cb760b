package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.ui.graphics.vector.ImageVector

/** The 继续阅读 button's icon (play: go on reading). */
object ReadingIcons {
    @JvmStatic fun getContinueIcon(): ImageVector = Icons.Filled.PlayArrow
}
