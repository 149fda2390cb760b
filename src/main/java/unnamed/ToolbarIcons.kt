package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Settings
import androidx.compose.ui.graphics.vector.ImageVector

/** The library top bar's settings, navigation and book (shelf) icons (Material icons). */
object ToolbarIcons {
    @JvmStatic fun getSettingsIcon(): ImageVector = Icons.Filled.Settings
    @JvmStatic fun getNavigationIcon(): ImageVector = Icons.Filled.Menu
    @JvmStatic fun bookIcon(): ImageVector = Icons.Filled.Home
}
