package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.ui.graphics.vector.ImageVector

/** The 多选 and 编辑 (select) icon of the library's menus (a check mark in a circle). */
object SelectionIcons {
    @JvmStatic fun selectIcon(): ImageVector = Icons.Filled.CheckCircle
}
