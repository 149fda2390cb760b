package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of the library's 批量增强 button (a star: the enhancement queue's mark). */
object BatchEnhanceIcons {
    @JvmStatic fun getBatchEnhanceIcon(): ImageVector = Icons.Filled.Star
}
