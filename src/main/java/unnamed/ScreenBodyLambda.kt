package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorvatix.wifitransfer.WifiTransferService
import kotlinx.coroutines.CoroutineScope

/**
 * The settings screen's body (kind 0), under the top bar of [ScreenLambda]: the archive password
 * group (ContentLambda2 kind 10), whose row opens the password editor through [dialogVisible] and
 * counts [archivePasswords], the cache management group, then the rows of SettingsScreenContent in
 * their kinds' order (16 增强队列 to 20 OPDS, 21 WiFi 传书, a gap, 23 关于 with the update section
 * (PainterKt.RenderUpdateSettings) under it, 25 请作者喝杯咖啡,
 * the 27 恢复默认 button, a gap, and 本地漫画管理, the default row). A row opens its page through
 * [LocalSettingsPage]; 关于 and 请作者喝杯咖啡 open their dialogs here, and a newer release that the start's
 * check found (SessionStore.current) shows in the update section's release dialog.
 */
class ScreenBodyLambda(
    private val kind: Byte,
    scope: CoroutineScope,
    dialogVisible: MutableState<Boolean>,
    archivePasswords: MutableState<Set<String>>,
    context: Context,
) : (PaddingValues, Composer, Int) -> Unit {
    // Cast to the lambda class the Compose compiler makes, not to a function type: Kotlin's check
    // of a function type's arity takes that class for a two-argument function.
    private val body = settingsBody(scope, dialogVisible, archivePasswords, context) as ComposableLambda

    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        body.invoke(padding, composer, changed)
    }
}

/** The local folder page's kind: the default row of SettingsScreenContent. */
const val LOCAL_FOLDERS_PAGE = 29

private fun settingsBody(
    scope: CoroutineScope,
    dialogVisible: MutableState<Boolean>,
    archivePasswords: MutableState<Set<String>>,
    context: Context,
): @Composable (PaddingValues) -> Unit = { padding ->
    val openPage = LocalSettingsPage.current
    val about = remember { mutableStateOf(false) }
    val coffee = remember { mutableStateOf(false) }
    val restore = remember { mutableStateOf(false) }
    // The release that the start's update check found (SessionStore.current), offered once here.
    val found = remember { mutableStateOf(SessionStore.current) }
    LazyColumn(Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp)) {
        item { ContentLambda2(dialogVisible, archivePasswords, 10).invoke(this, currentComposer, 0) }
        item { CacheSettingsUi.cacheSettingsScreen(context, scope, CacheSettingsUi.cacheEntries, currentComposer, 0) }
        // preference rows
        preferenceRows(openPage)
        for (kind in 16..20) row(kind) { openPage(kind) }
        item { WifiTransferRow(context) }
        item { SettingsScreenContent(22).invoke(this, currentComposer, 0) }
        row(23) { about.value = true }
        item { PainterKt.RenderUpdateSettings({}, currentComposer, 0) }
        row(25) { coffee.value = true }
        item { TextButton(onClick = { restore.value = true }) { SettingsScreenContent(27).invoke(this, currentComposer, 0) } }
        item { SettingsScreenContent(28).invoke(this, currentComposer, 0) }
        row(LOCAL_FOLDERS_PAGE) { openPage(LOCAL_FOLDERS_PAGE) }
    }
    if (about.value) {
        AlertDialog(
            onDismissRequest = { about.value = false },
            confirmButton = { TextButton(onClick = { about.value = false }) { SettingsScreenContent(24).invoke(this, currentComposer, 0) } },
            text = { ComposeLambda2(context, scope, 23).invoke(currentComposer, 0) },
        )
    }
    if (coffee.value) {
        AlertDialog(
            onDismissRequest = { coffee.value = false },
            confirmButton = { TextButton(onClick = { coffee.value = false }) { SettingsScreenContent(2).invoke(this, currentComposer, 0) } },
            text = { PageCallback(16, context).invoke(currentComposer, 0) },
        )
    }
    if (restore.value) RestoreDefaultsDialog(context) { restore.value = false }
    found.value?.let { info ->
        PainterKt.RenderUpdateInfo(info, { found.value = null; DownloadHolder.startDownload(context, info, 0) }, { found.value = null }, currentComposer, 0)
    }
}

/** A row of SettingsScreenContent kind [kind] on a card that runs [onClick]. */
private fun LazyListScope.row(kind: Int, onClick: () -> Unit) = item {
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        SettingsScreenContent(kind.toByte()).invoke(this, currentComposer, 0)
    }
}

/** The Wi-Fi transfer row (SettingsScreenContent kind 21): picks the folder to share and starts [WifiTransferService] with it. */
@Composable
private fun WifiTransferRow(context: Context) {
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        if (uri != null) {
            context.startForegroundService(Intent(context, WifiTransferService::class.java)
                .setAction("com.dorvatix.wifitransfer.START").putExtra("folder_uri", uri.toString()))
        }
    }
    Card(onClick = { picker.launch(null) }, modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        SettingsScreenContent(21).invoke(this, currentComposer, 0)
    }
}

/** The About dialog body's Compose calls (ComposeLambda2 kind 23), in the forms its Java code calls. */
object AboutParts {
    @Composable @JvmStatic
    fun verticalScroll(modifier: Modifier): Modifier = modifier.verticalScroll(rememberScrollState())

    @Composable @JvmStatic
    fun colors(): ColorScheme = MaterialTheme.colorScheme

    /** The licences, one clickable name each, flowing in rows. */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable @JvmStatic
    fun licences(horizontal: Arrangement.Horizontal, vertical: Arrangement.Vertical, content: @Composable FlowRowScope.() -> Unit) {
        FlowRow(horizontalArrangement = horizontal, verticalArrangement = vertical, content = content)
    }

    /** SettingsScreenContent kind 26: the licence entries. */
    @JvmField
    val licenceList: @Composable FlowRowScope.() -> Unit = { SettingsScreenContent(26).invoke(this, currentComposer, 0) }
}
