@file:JvmName("WebDavConfirmDialogKt")

package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * The WebDAV settings page of the WebDAV page (PainterKt.RenderWebDavSettings's confirm branch,
 * opened from its bar or from the browser): back ([onDismiss]) and the download queue
 * ([onAccept]) in its bar, the WebDAV preferences below.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WebDavConfirmDialog(onDismiss: () -> Unit, onAccept: () -> Unit) {
    BackHandler(onBack = onDismiss)
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("WebDAV 设置") },
                navigationIcon = { IconButton(onClick = onDismiss) { WebDavDialogContent(18).invoke(currentComposer, 0) } },
                actions = { IconButton(onClick = onAccept) { Icon(ComparatorFactory.downloadIcon(), "下载队列") } },
            )
        },
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
        }
    }
}
