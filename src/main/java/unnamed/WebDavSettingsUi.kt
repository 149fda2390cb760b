package unnamed

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.activity.compose.BackHandler
import com.dorvatix.native_.NativeReaderScreen
import androidx.compose.ui.Modifier
import com.elroro.core.database.model.WebDavSourceEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The state switches of the WebDAV page (PainterKt.RenderWebDavSettings), by the kinds it creates:
 * 1 makes the saveable state of the browsed source's id; 2 is the open callback the browser gets
 * when the page has none; 8 leaves the browser for the WebDAV settings page; 9 opens the download
 * queue from the settings page; 10 and 11 close the source editor (cancelled or saved).
 */
@Suppress("UNCHECKED_CAST")
class WebDavStateSwitch(
    private val first: MutableState<Any?>?,
    private val second: MutableState<Any?>?,
    private val kind: Byte,
) : Action<Any?>, (Any?, Any?) -> Any? {
    override fun invoke(): Any? {
        when (kind.toInt()) {
            1 -> return mutableStateOf<Long?>(null)
            8 -> { first!!.value = null; second!!.value = true }
            9 -> { first!!.value = false; second!!.value = true }
            else -> { first!!.value = false; second!!.value = null }
        }
        return Unit
    }

    override fun invoke(bookId: Any?, startPage: Any?): Any? = Unit
}

/**
 * The WebDAV 服务器管理 page of the settings (SettingsRowPage 18): PainterKt.RenderWebDavSettings,
 * whose books open in the reader shown in its place ([onBack] of the reader returns to the page).
 */
@Composable
fun WebDavSettingsPage(onBack: () -> Unit) {
    val reader = remember { mutableStateOf<Pair<Long, String?>?>(null) }
    val opened = reader.value
    if (opened != null) {
        BackHandler { reader.value = null }
        NativeReaderScreen(opened.first, opened.second, -1, onBack = { reader.value = null })
        return
    }
    val open = remember { ComposeInvoker<Any?, Any?, Any?> { id, jump -> reader.value = (id as Long) to jump as String? } }
    PainterKt.RenderWebDavSettings(onBack, open, currentComposer, 0)
}

/** The restart block of PainterKt.RenderWebDavSettings: composes the page again with its arguments. */
class WebDavSettingsRestart(
    private val onBack: Function0<*>,
    private val onOpen: Function2<*, *, *>?,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        PainterKt.RenderWebDavSettings(onBack, onOpen, composer, ClassifierBase.updateChangedFlags(changed or 1))
    }
}

/**
 * The parts of the WebDAV page that its Java code hands to the scaffold and the delete dialog: the
 * top bar (back, the download queue, the WebDAV settings page, a new source), the list of the
 * sources' cards, and the delete dialog's buttons.
 */
@OptIn(ExperimentalMaterial3Api::class)
object WebDavSettingsUi {
    @JvmStatic
    fun topBar(
        onBack: Function0<*>,
        showFollowUp: MutableState<Any?>,
        showConfirm: MutableState<Any?>,
        showEditor: MutableState<Any?>,
    ): @Composable () -> Unit = {
        TopAppBar(
            title = { WebDavDialogContent(27).invoke(currentComposer, 0) },
            navigationIcon = { IconButton(onClick = { onBack() }) { WebDavDialogContent(18).invoke(currentComposer, 0) } },
            actions = {
                IconButton(onClick = { showFollowUp.value = true }) { Icon(ComparatorFactory.downloadIcon(), "下载队列") }
                IconButton(onClick = { showConfirm.value = true }) { Icon(Icons.Filled.Settings, "WebDAV 设置") }
                IconButton(onClick = { showEditor.value = true }) { Icon(Icons.Filled.Add, "添加 WebDAV 书源") }
            },
        )
    }

    /** The sources' cards. */
    @JvmStatic
    fun sourceList(
        scope: CoroutineScope,
        sources: State<List<WebDavSourceEntity>>,
        selectedSourceId: MutableState<Any?>,
        operationState: MutableState<Any?>,
        editingSource: MutableState<Any?>,
        showEditor: MutableState<Any?>,
        deletingSource: MutableState<Any?>,
        context: Context,
    ): @Composable (PaddingValues) -> Unit = { padding ->
        LazyColumn(Modifier.padding(padding)) {
            items(sources.value) { source ->
                SourceCard(source, scope, context, selectedSourceId, operationState, editingSource, showEditor, deletingSource)
            }
        }
    }

    /**
     * One source's card, as SourceCardContent draws a WebDAV source: its name, address and status
     * (the last error, the last success or untested), and its buttons: sync and test (WebDavSyncAction
     * kinds 0 and 1, off while one runs), browse, edit and delete.
     */
    @Composable
    private fun SourceCard(
        source: WebDavSourceEntity,
        scope: CoroutineScope,
        context: Context,
        selectedSourceId: MutableState<Any?>,
        operationState: MutableState<Any?>,
        editingSource: MutableState<Any?>,
        showEditor: MutableState<Any?>,
        deletingSource: MutableState<Any?>,
    ) {
        val busy = operationState.value == source.id
        val muted = MaterialTheme.colorScheme.onSurfaceVariant
        Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)) {
            Column(Modifier.padding(14.dp)) {
                Text(source.displayName, fontSize = 16.sp)
                Text(source.baseUrl.trimEnd('/') + "/" + source.pathPrefix, fontSize = 12.sp, color = muted)
                if (source.noCoverFetch) Text("已开启不主动加载封面：只显示打开过的书的封面", fontSize = 11.sp, color = MaterialTheme.colorScheme.primary)
                val error = source.lastError
                val okAt = source.lastOkAt
                Text(
                    when {
                        error != null -> "● 错误：" + error.take(80)
                        okAt != null -> "● 正常 · " + SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Date(okAt))
                        else -> "● 未测试"
                    },
                    fontSize = 12.sp,
                    color = when {
                        error != null -> MaterialTheme.colorScheme.error
                        okAt != null -> Color(0xFF3A9D5D)
                        else -> muted
                    },
                )
                Row(Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    TextButton(onClick = { WebDavSyncAction(scope, source, context, operationState, 0).invoke() }, enabled = !busy) {
                        Text(if (busy) "同步中…" else "同步")
                    }
                    TextButton(onClick = { WebDavSyncAction(scope, source, context, operationState, 1).invoke() }, enabled = !busy) { Text("测试") }
                    TextButton(onClick = { selectedSourceId.value = source.id }) { Text("浏览") }
                    TextButton(onClick = {
                        editingSource.value = source
                        showEditor.value = true
                    }) { Text("编辑") }
                    TextButton(onClick = { deletingSource.value = source }) { Text("删除") }
                }
            }
        }
    }

    /** The delete dialog's confirm button: removes the source with its books and caches, then closes. */
    @JvmStatic
    fun deleteButton(
        source: WebDavSourceEntity,
        deletingSource: MutableState<Any?>,
        scope: CoroutineScope,
        context: Context,
    ): @Composable () -> Unit = {
        TextButton(onClick = {
            deletingSource.value = null
            scope.launch { BookNoteSaveTask(context, MutableStateFlow(null)).removeWebDavSource(source) }
        }) { Text("删除", color = MaterialTheme.colorScheme.error) }
    }

    @JvmStatic
    fun cancelButton(deletingSource: MutableState<Any?>): @Composable () -> Unit = {
        TextButton(onClick = { deletingSource.value = null }) { Text("取消") }
    }
}
