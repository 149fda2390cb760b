/*
 * Supplies the Compose pieces of the local folder page and a few that other screens share: label
 * lambdas held as fields, small classes that implement function types for use as clicks or slots,
 * the folder list and the settings sheet. Most classes keep a @Composable body and run it through
 * ComposableLambda with the Composer and flags they are handed. ContentBlock shares state with the
 * page through its MutableStates. A scan sets isLoading, filterText and currentIdx before the task
 * and clears isLoading after it, and the rename and delete buttons only store a folder in a target
 * state.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import com.dorvatix.data.Folder
import com.dorvatix.data.MangaDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The local folder page's pieces (CacheSettingsScreen.CacheSettingsContent) that no file holds,
// written from their callers: the labels and icons its bars and dialogs show, its clicks, its body.

/** The titles and labels of the page, its progress dialog and its folder dialogs. */
object ComposableParts {
    @JvmField val pageTitle: @Composable () -> Unit = { Text("本地漫画管理") }
    /**
     * Each ActionHandler slot below draws that class's content for the given kind, with the
     * current composer and changed flags of 0, so ActionHandler decides which text appears, not
     * this object.
     */
    @JvmField val progressTitle: @Composable () -> Unit = { ActionHandler(1).invoke(currentComposer, 0) }
    @JvmField val progressConfirmButton: @Composable () -> Unit = { ActionHandler(0).invoke(currentComposer, 0) }
    @JvmField val deleteFolderTitle: @Composable () -> Unit = { ActionHandler(8).invoke(currentComposer, 0) }
    @JvmField val uriDialogTitle: @Composable () -> Unit = { ActionHandler(9).invoke(currentComposer, 0) }
    @JvmField val uriDialogText: @Composable () -> Unit = { ActionHandler(10).invoke(currentComposer, 0) }
    @JvmField val renameFolderTitle: @Composable () -> Unit = { ActionHandler(11).invoke(currentComposer, 0) }
    /**
     * These two labels take RowScope as their receiver because they fill a button's row slot
     * rather than a plain slot.
     */
    @JvmField val folderButtonContent: @Composable RowScope.() -> Unit = { Text("删除") }
    @JvmField val importButtonContent: @Composable RowScope.() -> Unit = { Text("添加") }
}

/** The labels of ContentLambda4's dialog buttons, rename field and settings sheet bar. */
object ContentSingletons {
    /**
     * These labels run SettingsScreenContent for their kind and hand it the button's RowScope as
     * this, so the label is laid out inside the button's row.
     */
    @JvmField val deleteFolderCancel: @Composable RowScope.() -> Unit = { SettingsScreenContent(13).invoke(this, currentComposer, 0) }
    @JvmField val uriDialogCancel: @Composable RowScope.() -> Unit = { SettingsScreenContent(12).invoke(this, currentComposer, 0) }
    @JvmField val renameFolderCancel: @Composable RowScope.() -> Unit = { SettingsScreenContent(15).invoke(this, currentComposer, 0) }
    @JvmField val renameFieldLabel: @Composable () -> Unit = { Text("名称") }
    @JvmField val settingsSheetTitle: @Composable () -> Unit = { ActionHandler(2).invoke(currentComposer, 0) }
    @JvmField val settingsSheetBack: @Composable () -> Unit = { ActionHandler(20).invoke(currentComposer, 0) }
    /** The WebDAV browser's 继续下载 (ContentLambda7 kind 1). */
    @JvmField val CONTENT: @Composable RowScope.() -> Unit = { ActionItemRenderer(10).invoke(this, currentComposer, 0) }
}

/** The page's and the settings sheet's top bar, and the scanning figure's animation. */
object LocalFolderBars {
    /**
     * A null actions argument leaves the bar's actions slot empty. Each slot is rewrapped because
     * the caller's lambdas return Any? while TopAppBar's slots return Unit.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable @JvmStatic
    fun topBar(title: @Composable () -> Any?, navigationIcon: @Composable () -> Any?, actions: (@Composable RowScope.() -> Any?)?) {
        TopAppBar(title = { title() }, navigationIcon = { navigationIcon() }, actions = { actions?.invoke(this) })
    }

    /** 0 to 1 over 800 ms, again and again, while an import or a scan runs. */
    @Composable @JvmStatic
    fun scanProgress(): State<Float> =
        rememberInfiniteTransition("scan").animateFloat(0f, 1f, infiniteRepeatable(tween(800, easing = LinearEasing), RepeatMode.Restart), "scan")
}

/** The scanning figure's drawing (ActionDispatcher3 tag 24) with packed offsets and colours. */
object ScanFigureDraw {
    /**
     * The ARGB value 0x33000000 is black at alpha 0x33 of 0xFF, about one fifth opaque. It is
     * packed like LibraryUi's theme colours, so it can go straight to circle or line.
     */
    @JvmField val shadow: Long = Color(0x33000000).value.toLong()

    /**
     * Reverses the packing that size uses: the high 32 bits are the float bits of x and the low 32
     * bits those of y.
     */
    private fun offset(packed: Long) = Offset(java.lang.Float.intBitsToFloat((packed shr 32).toInt()), java.lang.Float.intBitsToFloat(packed.toInt()))

    /**
     * Width's float bits go in the high half and height's in the low half. The 0xffffffff mask
     * keeps a sign-extended height from spilling into the width's half. For a 100 by 50 area, the
     * high half holds the bits of 100f and the low half those of 50f.
     */
    @JvmStatic fun size(scope: DrawScope): Long =
        (java.lang.Float.floatToRawIntBits(scope.size.width).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(scope.size.height).toLong() and 0xffffffffL)

    /**
     * The colour is rebuilt from its packed bits and the centre is unpacked by offset; drawCircle
     * then fills with its default style.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun circle(scope: DrawScope, color: Long, radius: Float, center: Long, style: Any?, mask: Int) =
        scope.drawCircle(Color(color.toULong()), radius, offset(center))

    /**
     * Both ends are unpacked the same way, and width is the stroke width in pixels.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun line(scope: DrawScope, color: Long, start: Long, end: Long, width: Float, cap: Int, mask: Int) =
        scope.drawLine(Color(color.toULong()), offset(start), offset(end), width)
}

/** Opens the system's folder picker through the page's launcher (kind 1: the import's folder). */
class StateCallbackAction(private val launcher: ManagedActivityResultLauncher<Intent, *>, @Suppress("UNUSED_PARAMETER") kind: Byte) : () -> Unit {
    /**
     * ACTION_OPEN_DOCUMENT_TREE lets the user pick a folder. The read, write and persistable grant
     * flags ask for a grant on the returned tree URI that can be made to outlast the process. The
     * result goes to the callback the launcher was registered with.
     */
    override fun invoke() {
        launcher.launch(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).addFlags(
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION))
    }
}

/** The page bar's back button (kind 8): 返回 runs [callback]. */
class ListItemActions(private val callback: () -> Unit, @Suppress("UNUSED_PARAMETER") kind: Byte) : (Composer, Int) -> Unit {
    /**
     * The icon is ActionHandler kind 3's content; a tap runs callback and nothing else.
     */
    private val body: @Composable () -> Unit = { IconButton(onClick = callback) { ActionHandler(3).invoke(currentComposer, 0) } }

    /**
     * The stored body is cast to ComposableLambda so it can run with the Composer and changed
     * flags the caller hands in. The invoke methods of the classes below do the same.
     */
    override fun invoke(composer: Composer, changed: Int) {
        (body as ComposableLambda).invoke(composer, changed)
    }
}

/** A dialog that the user can't close by tapping outside it (kind 24: the import's progress). */
class ProgressRecord(@Suppress("UNUSED_PARAMETER") kind: Byte) : () -> Unit {
    /**
     * Doing nothing on a dismiss request keeps the dialog on screen when the user taps outside it
     * or presses back. It goes away only when its caller stops showing it.
     */
    override fun invoke() {}
}

/** The rename field's typing (kind 7): the new name goes into [state]. */
class TextChangeLambda(private val state: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") kind: Byte) : (String) -> Unit {
    /**
     * The raw text is stored with its spaces. Trimming and the empty check wait for
     * RenameConfirmLambda's confirm.
     */
    override fun invoke(text: String) {
        state.value = text
    }
}

/** The delete-folder dialog's text (kind 6); kind 13: a sort mode's name (the library's display sheet). */
class DispatchLambda4(private val kind: Byte, private val value: Any?) : (Composer, Int) -> Unit {
    /**
     * value must be a LibrarySortMode when kind is 13 and a Folder for any other kind, or the cast
     * throws. For a folder named A, the text reads 删除「A」？不删原始文件。
     */
    private val body: @Composable () -> Unit = {
        if (kind.toInt() == 13) Text((value as LibrarySortMode).label) else Text("删除「" + (value as Folder).displayName + "」？不删原始文件。")
    }

    override fun invoke(composer: Composer, changed: Int) {
        (body as ComposableLambda).invoke(composer, changed)
    }
}

/** The rename dialog's 重命名 button (kind 1): a name that isn't blank becomes the folder's. */
class RenameConfirmLambda(
    private val text: MutableState<String>,
    private val scope: CoroutineScope,
    private val dao: MangaDao,
    private val folder: Folder,
    private val context: Context,
    private val target: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : (Composer, Int) -> Unit {
    /**
     * The name is trimmed first, so "  Books  " becomes "Books", and a name of only spaces counts
     * as empty.
     */
    private val body: @Composable () -> Unit = {
        TextButton(onClick = {
            val name = text.value.trim()
            if (name.isEmpty()) {
                // An empty name leaves target as it is, so the dialog stays open for another try.
                Toast.makeText(context, "名称不能为空", Toast.LENGTH_SHORT).show()
            } else {
                // target is cleared before the write starts, so the dialog closes at once while
                // the update runs on the IO dispatcher.
                target.value = null
                // copy keeps every other field of the folder, its id included, and changes only
                // displayName.
                scope.launch { withContext(Dispatchers.IO) { dao.updateFolder(folder.copy(displayName = name)) } }
            }
        }) { SettingsScreenContent(14).invoke(this, currentComposer, 0) }
    }

    override fun invoke(composer: Composer, changed: Int) {
        (body as ComposableLambda).invoke(composer, changed)
    }
}

/**
 * The page's body: the imported folders, each with 扫描刷新 (MangaTaskLambda kind 5, with the
 * progress dialog), 显示/隐藏 of its books in the library, 重命名 and 删除.
 */
@Suppress("UNCHECKED_CAST")
class ContentBlock(
    scope: CoroutineScope,
    processor: BookSyncProcessor,
    context: Context,
    items: MutableState<*>,
    isLoading: MutableState<*>,
    filterText: MutableState<*>,
    currentIdx: MutableIntState,
    dao: MangaDao,
    cacheUsage: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") selectedIds: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") showBulkDeleteConfirm: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") pendingDeleteIds: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") bulkSheetItems: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") showBulkSheet: MutableState<*>,
    renameFolderTarget: MutableState<*>,
    deleteFolderTarget: MutableState<*>,
) : (PaddingValues, Composer, Int) -> Unit {
    /**
     * items must hold a List<Folder>, and cacheUsage a Map<Long, Boolean> of hidden flags keyed by
     * folder id. Both are read on each recomposition, so replacing either state's value redraws
     * the list.
     */
    private val body: @Composable (PaddingValues) -> Unit = { padding ->
        val folders = items.value as List<Folder>
        val hidden = cacheUsage.value as Map<Long, Boolean>
        if (folders.isEmpty()) {
            // With no folders, a centred hint is shown; the LazyColumn below is still composed but
            // has no rows.
            Column(Modifier.fillMaxSize().padding(padding).padding(24.dp), Arrangement.Center) {
                Text("添加文件夹、扫描刷新、显示隐藏", color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
        LazyColumn(Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp)) {
            // Keying rows by folder id keeps each card's composition tied to its folder when
            // folders are added, removed or reordered.
            items(folders, key = { it.id }) { folder ->
                Card(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
                    Column(Modifier.padding(12.dp)) {
                        // A blank display name falls back to the tree URI with its percent escapes
                        // decoded, so %2F shows as a slash. The second line always shows that
                        // decoded URI.
                        Text(folder.displayName.ifBlank { Uri.decode(folder.treeUri) })
                        Text(Uri.decode(folder.treeUri), color = MaterialTheme.colorScheme.onSurfaceVariant)
                        Row {
                            // The loading flag, message and counter are set before the task, so
                            // the progress dialog starts at 0. isLoading is cleared only after the
                            // task returns, so the dialog stays up for the whole scan.
                            TextButton(onClick = {
                                scope.launch {
                                    (isLoading as MutableState<Boolean>).value = true
                                    (filterText as MutableState<String>).value = "扫描中…"
                                    currentIdx.intValue = 0
                                    // MangaTaskLambda kind 5 runs inside this coroutine, and its
                                    // result is cast to FolderSyncResult, whose fields feed the
                                    // toast.
                                    val result = MangaTaskLambda(folder, processor, currentIdx, 5.toByte()).invoke(this) as FolderSyncResult
                                    isLoading.value = false
                                    // A result with 3 added and 1 removed shows 新增 3 本，移除 1 本. An
                                    // aborted result shows the failure text whatever its counts
                                    // are.
                                    val msg = if (result.aborted) "扫描失败，请稍后再试" else "新增 ${result.added} 本，移除 ${result.removed} 本"
                                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                                }
                            }) { Text("扫描刷新") }
                            // A folder missing from the map counts as shown, since null == true is
                            // false.
                            val isHidden = hidden[folder.id] == true
                            TextButton(onClick = {
                                scope.launch {
                                    // isHidden is the value captured when this row was composed.
                                    // The three values from prefixes go, with that flag flipped,
                                    // to setHiddenByFolderParams on the IO dispatcher.
                                    val (a, d, z) = processor.prefixes(folder)
                                    withContext(Dispatchers.IO) { dao.setHiddenByFolderParams(a, d, z, !isHidden) }
                                    // SyncAction runs only after withContext returns, so whatever
                                    // it reads through dao already reflects the new flag.
                                    SyncAction(null, items, cacheUsage as MutableState<Any?>, dao).run()
                                }
                            }) { Text(if (isHidden) "显示" else "隐藏") }
                            // The button only stores the folder in renameFolderTarget; the rename
                            // happens where that state is read. Its label is SettingsScreenContent
                            // kind 14, the same as RenameConfirmLambda's confirm button.
                            TextButton(onClick = { (renameFolderTarget as MutableState<Any?>).value = folder }) { SettingsScreenContent(14).invoke(this, currentComposer, 0) }
                            // Storing the folder in deleteFolderTarget is likewise all this button
                            // does; the delete itself happens where that state is read.
                            TextButton(onClick = { (deleteFolderTarget as MutableState<Any?>).value = folder }) { Text("删除") }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the body with the padding the caller passes, which both the hint and the list apply
     * before their own margins.
     */
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        (body as ComposableLambda).invoke(padding, composer, changed)
    }
}

/**
 * The local folder page's settings sheet (本地漫画设置, SettingsContentLambda's page form): 排序
 * (分组排序, SettingsRowPage GROUP_SORT_PAGE), 作用域 (阅读偏好, a page of its own: SettingsRowPage 100),
 * then the body that CacheSettingsScreen's arguments build, SettingsScreenContent2 kind 0 (扫描设置,
 * 归档密码 and the caches).
 */
@Composable
fun LocalFolderSettings(
    padding: PaddingValues,
    context: Context,
    scope: CoroutineScope,
    prefs: SharedPreferences,
    scanVerifyZip: MutableState<Boolean>,
    autoRefresh: MutableState<Boolean>,
    showPasswordDialog: MutableState<Boolean>,
    archivePasswords: MutableState<Set<String>>,
) {
    // LocalSettingsPage supplies a function that opens a settings page by number; the two rows
    // below hand it GROUP_SORT_PAGE and 100.
    val openPage = LocalSettingsPage.current
    Column(Modifier.fillMaxSize().padding(padding)) {
        LazyColumn(Modifier.padding(horizontal = 16.dp)) {
            item { SettingsContentLambda({ openPage(GROUP_SORT_PAGE) }, 3).invoke(this, currentComposer, 0) }
            item { SettingsContentLambda({ openPage(100) }, 2).invoke(this, currentComposer, 0) }
        }
        // weight(1f) gives the box all the height the two rows leave, so the body gets a bounded
        // height. PaddingValues() is zero because the outer Column already applied the padding.
        Box(Modifier.weight(1f)) {
            SettingsScreenContent2(context, scope, prefs, scanVerifyZip, autoRefresh, showPasswordDialog, archivePasswords, 0)
                .invoke(PaddingValues(), currentComposer, 0)
        }
    }
}
