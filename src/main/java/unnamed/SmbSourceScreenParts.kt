package unnamed

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyColumn
import androidx.activity.compose.BackHandler
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Box
import com.dorvatix.native_.NativeReaderScreen
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import com.elroro.core.database.model.SmbSourceEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The SMB source screen's pieces that no other file holds, written from their
// callers in ResultKt.SmbSourceScreen: its state callbacks, the restart block, the top bar, the
// list of source cards, the delete dialog's buttons and title, and the cache settings page.

/** ActionCallback as ResultKt's screen names it, without a type argument. */
typealias SmbScreenCallback = ActionCallback<*>

/** ComposeInvoker as ResultKt's screen names it, without type arguments. */
typealias SmbScreenInvoker = ComposeInvoker<*, *, *>

/** Draws [content] with the composer and change flags Compose hands a composable lambda. */
@Suppress("UNCHECKED_CAST")
internal fun composeWith(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}

/** The system back key of the source list (kind 4): leaves the page through [onBack]. */
class NavigateBackAction(private val onBack: ActionCallback<*>, private val kind: Byte) : Action<Unit> {
    override fun invoke() {
        onBack.invoke()
    }
}

/** The initial value of the screen's saveable state (kind 20): no source browsed. */
class InitialStateFactory(private val kind: Byte) : Action<MutableState<Any?>> {
    override fun invoke(): MutableState<Any?> = mutableStateOf(null)
}

/**
 * Sets a state of the screen: kind 25 shows the download queue, 26 closes the browsed source,
 * 27 and 28 close the download queue and the cache settings.
 */
class StateToggle(private val state: MutableState<Any?>, private val kind: Byte) : Action<Unit> {
    override fun invoke() {
        state.value = when (kind.toInt()) {
            25 -> true
            26 -> null
            else -> false
        }
    }
}

/**
 * Switches between two of the screen's states: kind 2 leaves the browsed source for the cache
 * settings, kind 3 closes the wizard and forgets the source it edited.
 */
class StateSwitch(private val first: MutableState<Any?>, private val second: MutableState<Any?>, private val kind: Byte) : Action<Unit> {
    override fun invoke() {
        if (kind.toInt() == 2) {
            first.value = null
            second.value = true
        } else {
            first.value = false
            second.value = null
        }
    }
}

/** Resets a state of the screen: kind 3 closes the wizard once it saved, kind 4 the delete dialog. */
class SmbStateResetter(private val state: MutableState<Any?>, private val kind: Byte) : Action<Unit> {
    override fun invoke() {
        state.value = if (kind.toInt() == 3) false else null
    }
}

/** The download queue's opener (kind 1): a finished book (its id, a jump) opens from its first page. */
class FileOpener(private val onOpenBook: ComposeInvoker<*, *, *>, private val kind: Byte) : ComposeInvoker<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? = (onOpenBook as ComposeInvoker<Any?, Any?, Any?>).invoke(first, -1)
}

/** Composes ResultKt.SmbSourceScreen again with its arguments (kinds 1 to 5, one per branch). */
class SmbScreenRestart(
    private val onNavigateBack: ActionCallback<*>,
    private val fileSide: ComposeInvoker<*, *, *>,
    private val changed: Int,
    private val kind: Byte,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        SmbSourceScreen(onNavigateBack, fileSide, composer, changed or 1)
    }
}

/**
 * The source list's top bar (kind 1): back, the title, and the buttons that open the download
 * queue, the SMB settings and the add-server wizard (ToolbarButtonRenderer's labels and icons).
 */
class SmbTopBar(
    private val onNavigateBack: ActionCallback<*>,
    private val showDownloads: MutableState<Any?>,
    private val showCacheSettings: MutableState<Any?>,
    private val showWizard: MutableState<Any?>,
    private val kind: Byte,
) : (Composer, Int) -> Unit {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(composer: Composer, changed: Int) = composeWith(composer, changed) {
        TopAppBar(
            title = { label(24) },
            navigationIcon = { IconButton(onClick = { onNavigateBack.invoke() }) { label(26) } },
            actions = {
                IconButton(onClick = { showDownloads.value = true }) { label(27) }
                IconButton(onClick = { showCacheSettings.value = true }) { label(28) }
                IconButton(onClick = { showWizard.value = true }) { label(29) }
            },
        )
    }
}

/** One of ToolbarButtonRenderer's labels and icons. */
@Composable
internal fun label(kind: Int) {
    ToolbarButtonRenderer(kind.toByte()).invoke(currentComposer, 0)
}

/**
 * The list of SMB sources under the top bar (kind 0): one card a source (SourceItemRenderer), with
 * its buttons bound to the screen's states: the browsed source, the source being tested, the
 * wizard and the source it edits, and the source to delete.
 */
class SmbSourceList(
    private val kind: Byte,
    private val scope: CoroutineScope,
    private val sources: State<Any?>,
    private val browsingSourceId: MutableState<Any?>,
    private val busySourceId: MutableState<Any?>,
    private val editingSource: MutableState<Any?>,
    private val showWizard: MutableState<Any?>,
    private val pendingDelete: MutableState<Any?>,
    private val context: Context,
) : (PaddingValues, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = composeWith(composer, changed) {
        val list = sources.value as List<SmbSourceEntity>
        val card = SourceItemRenderer(list, busySourceId, scope, context, browsingSourceId, editingSource, showWizard, pendingDelete, 0)
        LazyColumn(Modifier.padding(padding)) {
            items(list.size, { list[it].id }) { index -> card.invoke(this, index, currentComposer, 0) }
        }
    }
}

/** The title of the dialog that asks before a source is deleted. */
object SmbDialogTexts {
    @JvmField val deleteSourceTitle: Any = composableLambdaInstance(1531164436, false, ToolbarButtonRenderer(25))
}

/**
 * The SMB settings page that the source list's settings button opens: the browsing, folder index
 * and remote reading preferences of SMB sources, and the button to the download queue.
 */
object SmbCacheSettings {
    @JvmStatic
    fun settingsScreen(onClose: ActionCallback<*>, onOpenDownloads: ActionCallback<*>, composer: Composer, changed: Int) =
        composeWith(composer, changed) { SmbSettingsPage(onClose, onOpenDownloads) }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SmbSettingsPage(onClose: ActionCallback<*>, onOpenDownloads: ActionCallback<*>) {
    BackHandler { onClose.invoke() }
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = { IconButton(onClick = { onClose.invoke() }) { label(26) } },
                actions = { IconButton(onClick = { onOpenDownloads.invoke() }) { label(27) } },
            )
        },
    ) { padding ->
        LazyColumn(Modifier.padding(padding).padding(horizontal = 16.dp)) {
            // 浏览行为, 目录索引与扫描, 远程阅读, 下载目录, 书名解析 with 连接与协议, and the closing gap.
            for (kind in listOf(5, 7, 9)) item { SettingsSectionRenderer(kind.toByte()).invoke(this, currentComposer, 0) }
            item { DownloadDirSheetLambda(androidx.compose.ui.platform.LocalContext.current, 0).invoke(this, currentComposer, 0) }
            for (kind in listOf(14, 11)) item { SettingsSectionRenderer(kind.toByte()).invoke(this, currentComposer, 0) }
        }
    }
}

/**
 * The SMB 服务器管理 page (SettingsScreenContent kind 17): ResultKt.SmbSourceScreen, with a book it
 * opens (its id and page, -1 for the saved page) read in the reader over it until the reader goes back.
 */
@Composable
internal fun SmbSourcePage(onBack: () -> Unit) {
    val reading = remember { mutableStateOf<Pair<Long, Int>?>(null) }
    Box {
        SmbSourceScreen(
            remember { ActionCallback { onBack() } },
            remember { ComposeInvoker<Any?, Any?, Any?> { id, page -> reading.value = (id as Long) to (page as Int) } },
            currentComposer, 0,
        )
        reading.value?.let { (id, page) ->
            // Back from the book closes the reader, not the browser under it.
            BackHandler { reading.value = null }
            NativeReaderScreen(bookId = id, jump = null, startPage = page, onBack = { reading.value = null })
        }
    }
}
