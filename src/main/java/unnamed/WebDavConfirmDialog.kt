@file:JvmName("WebDavConfirmDialogKt")

package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.unit.dp
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

/**
 * The WebDAV settings page of the WebDAV page (PainterKt.RenderWebDavSettings's confirm branch,
 * opened from its bar or from the browser): back ([onDismiss]) and the download queue
 * ([onAccept]) in its bar, the WebDAV preferences below (SettingsSectionLambda's sections 书名解析,
 * 浏览行为, 目录索引与扫描, 远程阅读, DownloadDirSheetLambda's 下载目录, then 连接与安全 and a gap).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WebDavConfirmDialog(onDismiss: () -> Unit, onAccept: () -> Unit) {
    BackHandler(onBack = onDismiss)
    Scaffold(
        topBar = {
            TopAppBar(
                title = { DispatchingFunction2(3).invoke(currentComposer, 0) },
                navigationIcon = { IconButton(onClick = onDismiss) { DispatchingFunction2(4).invoke(currentComposer, 0) } },
                actions = { IconButton(onClick = onAccept) { DispatchingFunction2(5).invoke(currentComposer, 0) } },
            )
        },
    ) { padding ->
        // Every section is composed (a scrolled column, not a lazy list).
        Column(Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp).verticalScroll(rememberScrollState())) {
            for (kind in listOf(12, 14, 16)) SettingsSectionLambda<RowScope, Composer>(kind.toByte()).invoke(this, currentComposer, 0)
            DownloadDirSheetLambda(LocalContext.current, 2).invoke(this, currentComposer, 0)
            for (kind in listOf(20, 18)) SettingsSectionLambda<RowScope, Composer>(kind.toByte()).invoke(this, currentComposer, 0)
        }
    }
}
