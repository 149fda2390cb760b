package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.vector.ImageVector

/** The library top bar's settings and navigation icons (Material icons). */
object ToolbarIcons {
    @JvmStatic fun getSettingsIcon(): ImageVector = Icons.Filled.Settings
    @JvmStatic fun getNavigationIcon(): ImageVector = Icons.Filled.Menu
    /** The library selection bar's 全选 icon (ContentLambda4 kind 19). */
    @JvmStatic fun selectAllIcon(): ImageVector = Icons.Filled.CheckCircle

    /** The local folder page's top-bar actions (ComposeLambdaBlock kind 2): 本地漫画设置 and 导入文件夹. */
    @JvmField val primaryIcon: @Composable () -> Unit = { ActionHandler(6).invoke(currentComposer, 0) }
    @JvmField val secondaryIcon: @Composable () -> Unit = { ActionHandler(7).invoke(currentComposer, 0) }
}
