package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Share
import androidx.compose.ui.graphics.vector.ImageVector

// The settings rows' icons whose vector data no file holds: the Material icons their names tell.

/** The enhancement queue row's icon. */
object QueueIcons {
    @JvmStatic fun queueIcon(): ImageVector = Icons.Filled.List
}

/** The server rows' icons: Komga and OPDS servers, and the SMB shares. */
object ServerIcons {
    @JvmStatic fun serverIcon(): ImageVector = Icons.Filled.Home
    @JvmStatic fun smbIcon(): ImageVector = Icons.Filled.Share
}

/** The About row's icon and the coffee row's. */
object InfoIcons {
    @JvmStatic fun infoIcon(): ImageVector = Icons.Filled.Info
    @JvmStatic fun donateIcon(): ImageVector = Icons.Filled.Favorite
}
