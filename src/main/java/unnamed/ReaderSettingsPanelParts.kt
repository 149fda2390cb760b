package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorvatix.data.ReaderConfig
import com.dorvatix.data.ReaderScope

/*
 * The parts of the 阅读设置 page (ReaderSettingsScreens.ReaderSettingsScreen) that no file holds,
 * written from that host's calls: its bar, its body and its reset dialog's buttons and texts.
 */

/** The settings pages of the preferences: 外观设置, 阅读设置, 按键自定义 and 书架与标签 (SettingsRowPage kinds). */
const val THEME_PAGE = 101
const val READER_SETTINGS_PAGE = 102
const val KEY_MAPPING_PAGE = 103

/** The shelf manager (ResultKt.DorvaTixScreen), which the settings list's 书架与标签 row opens. */
const val SHELF_MANAGER_PAGE = 104

/** The bar: 阅读设置 and back (ReaderSettingsLambda 10 and 11, the reader settings' own title and icon). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReaderSettingsTopBar(onBack: () -> Unit) {
    TopAppBar(
        title = { piece(ReaderSettingsLambda(10)) },
        navigationIcon = { IconButton(onClick = onBack) { piece(ReaderSettingsLambda(11)) } },
    )
}

/**
 * The body: the pages this one opens, 外观设置 ([onOpenTheme]) and 阅读偏好 ([onOpenLayout]: layout,
 * reading mode and the other per-book defaults), the sections 翻页与操作 (ReaderSettingsContent2:
 * volume keys, the row of 按键自定义, the settings page [KEY_MAPPING_PAGE], long press, bookmark
 * notes, haptics), 显示 (ReaderSettingsContent4: background and the 继续阅读 switches), 解码 and
 * 墨水屏 (SettingsComposable kinds 2 and 3), which store [config] as they change it, 自动标签
 * (AutoTagSection), then 恢复默认设置, which asks through [onShowResetDialog].
 */
@Composable
fun ReaderSettingsPanel(
    padding: PaddingValues,
    config: ReaderConfig,
    context: Context,
    sp: SharedPreferences,
    tick: Int,
    onConfigChange: (ReaderConfig) -> Unit,
    onTickChange: (Int) -> Unit,
    onReset: () -> Unit,
    onOpenTheme: () -> Unit,
    onOpenLayout: () -> Unit,
    onShowResetDialog: (Boolean) -> Unit,
) {
    val openPage = LocalSettingsPage.current
    val configState = remember(config) { mutableStateOf<Any?>(config) }
    val continueRead = remember(tick) { mutableStateOf<Any?>(tick) }
    LazyColumn(Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp)) {
        pageRow(onOpenTheme) { piece(MangaUiUtils.sectionHeaderKey_panel) }
        pageRow(onOpenLayout) { piece(ShelfActionHandler(26)) }
        item { ReaderSettingsContent2(ActionCallback { openPage(KEY_MAPPING_PAGE) }, sp, continueRead, 1).invoke(this, currentComposer, 0) }
        item { ReaderSettingsContent4(context, configState, continueRead, sp, 1).invoke(this, currentComposer, 0) }
        for (kind in 2..3) item { Box { SettingsComposable(context, configState, kind.toByte()).invoke(this, currentComposer, 0) } }
        item { AutoTagSection(context) }
        item {
            TextButton(onClick = { onShowResetDialog(true) }) { SettingsScreenContent(10).invoke(this, currentComposer, 0) }
        }
    }
}

/**
 * The settings list's preference rows and their section labels (ShelfTagLambda kinds 0-11): 显示 with
 * 书架与标签 (the shelf manager, [SHELF_MANAGER_PAGE]), 外观 with 外观设置 (the theme page), 阅读 with
 * 阅读设置 (this page).
 */
fun LazyListScope.preferenceRows(openPage: (Int) -> Unit) {
    val pages = mapOf(0 to SHELF_MANAGER_PAGE, 7 to THEME_PAGE, 11 to READER_SETTINGS_PAGE)
    for (kind in listOf(1, 2, 4, 0, 3, 5, 6, 7, 8, 9, 10, 11)) item {
        val label = ShelfTagLambda(kind.toByte()) as Function3<Any?, Any?, Any?, Any?>
        val page = pages[kind]
        if (page == null) label.invoke(this, currentComposer, 0)
        else Card(onClick = { openPage(page) }, modifier = Modifier.fillMaxWidth()) { label.invoke(this, currentComposer, 0) }
    }
}

/** A row of the page that opens another page ([onClick]), titled by [title]. */
private fun LazyListScope.pageRow(onClick: () -> Unit, title: @Composable () -> Unit) = item {
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) { title() }
            Text("›", fontSize = 18.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

/**
 * The reset dialog's confirm (恢复默认设置, SettingsScreenContent 10): drops every reading setting,
 * as the 阅读偏好 page's reset does, then hands the defaults to [onConfigChange] and closes.
 */
@Composable
fun ReaderSettingsDialog(
    context: Context,
    sp: SharedPreferences,
    onConfigChange: (ReaderConfig) -> Unit,
    onTickChange: (Int) -> Unit,
    onShowResetDialog: (Boolean) -> Unit,
) {
    TextButton(onClick = {
        val editor = sp.edit()
        for (key in sp.all.keys) {
            if (ReaderSettingItems.defaultSettings.containsKey(key) || key.startsWith("book_") || key.startsWith("read_mode_") ||
                key == ReaderScope.READ_MODE_GLOBAL_KEY || key == ReaderScope.MASTER_KEY
            ) editor.remove(key)
        }
        editor.commit()
        onConfigChange(ReaderConfig.load(context))
        onTickChange(0)
        onShowResetDialog(false)
    }) { SettingsScreenContent(10).invoke(this, currentComposer, 0) }
}

/** The reset dialog's dismiss (取消, SettingsScreenContent 0). */
@Composable
fun ResetDismissButton(onShowResetDialog: (Boolean) -> Unit) {
    TextButton(onClick = { onShowResetDialog(false) }) { SettingsScreenContent(0).invoke(this, currentComposer, 0) }
}

/** The reset dialog's title (ReaderSettingsLambda 12). */
@Composable
fun ResetDialogTitle() = piece(ReaderSettingsLambda(12))

/** The reset dialog's text (ReaderSettingsLambda 13). */
@Composable
fun ResetDialogText() = piece(ReaderSettingsLambda(13))
