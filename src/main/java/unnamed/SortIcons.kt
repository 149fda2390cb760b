package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.ui.graphics.vector.ImageVector

/** The sort button's icon (the Material set here has no Sort icon: a down arrow). */
object SortIcons {
    @JvmStatic fun getSortIcon(): ImageVector = Icons.Filled.KeyboardArrowDown
}
