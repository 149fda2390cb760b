@file:JvmName("PasswordDialogs")

package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.sydedex.elroro.Settings

/** The archive password field's placeholder (ContentLambda2 kind 0). */
@JvmField
val textFieldLabel: @Composable () -> Unit = { Text("输入密码") }

/** The archive password editor's add button label (ContentLambda2 kind 0). */
@JvmField
val buttonContent: @Composable RowScope.() -> Unit = { Text("添加") }

/** A password row's delete button icon (CacheItemContent kind 0). */
@JvmField
val deleteIcon: @Composable () -> Unit = { Icon(Icons.Filled.Delete, contentDescription = "删除") }

/**
 * The archive password editor the settings screen opens: a full-screen dialog whose body is
 * ContentLambda2 kind 0, the field to add a password and the list of those archives are tried with,
 * shown from the stored settings. The editor stores its changes itself; [onDismiss] closes it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun passwordDialog(onDismiss: () -> Unit) {
    val input = remember { mutableStateOf("") }
    val passwords = remember { mutableStateOf(Settings.archivePasswds.toList()) }
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text("归档密码") },
                    navigationIcon = {
                        IconButton(onClick = onDismiss) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回") }
                    },
                )
            },
        ) { padding -> ContentLambda2(input, passwords, 0).invoke(padding, currentComposer, 0) }
    }
}
