package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.ui.graphics.vector.ImageVector

/** The overflow (more) icon of the library's top bar (the Material icon of that name). */
object OverflowIcons {
    @JvmStatic fun moreIcon(): ImageVector = Icons.Filled.MoreVert
}
