package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.ui.graphics.vector.ImageVector

/** The edit icon of the library's book and shelf menus (the Material icon of that name). */
object EditIcons {
    @JvmStatic fun getEditIcon(): ImageVector = Icons.Filled.Edit
}
