package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Settings
import androidx.compose.ui.graphics.vector.ImageVector

/** The library top bar's settings and navigation icons (the Material icons of those names). */
object ToolbarIcons {
    @JvmStatic fun getSettingsIcon(): ImageVector = Icons.Filled.Settings
    @JvmStatic fun getNavigationIcon(): ImageVector = Icons.Filled.Menu
}
