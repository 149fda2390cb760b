package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.LruCache
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.dorvatix.data.Book
import com.dorvatix.data.ReaderConfig
import com.dorvatix.data.ReaderScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds several reader callbacks in one class; [variant] selects the one that [invoke] runs,
 * and the meaning of the captured values depends on it.
 */
@Suppress("UNCHECKED_CAST")
class ReaderTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val seventh: Any?,
    val variant: Byte,
) : Function1<Any?, Any?> {

    /**
     * Variant 4: a permission result that saves pages. The arguments are stored in a different
     * order from the parameter list, and the else branch reads them back in that stored order,
     * with pages first.
     */
    constructor(
        scope: CoroutineScope,
        context: Context,
        source: BookSource,
        repo: BookRepository,
        pages: List<*>,
        jobIndex: MutableState<*>,
        progress: MutableState<*>,
    ) : this(pages, scope, context, source, repo, jobIndex, progress, 4)

    /**
     * Variant 2: a folder list. State, onDirClick, folderTree, scope, title, context and rootPath
     * go into slots one to seven; branch 2 must read them back from those same slots.
     */
    constructor(
        state: MutableState<*>,
        folderTree: MutableState<*>,
        scope: CoroutineScope,
        rootPath: String,
        title: String,
        onDirClick: Function1<*, *>,
        context: Context,
    ) : this(state, onDirClick, folderTree, scope, title, context, rootPath, 2)

    /**
     * Every branch returns Unit. A variant with no branch of its own falls through to the
     * permission branch, so it must have been built with that branch's slot types or a cast will
     * fail.
     */
    override fun invoke(arg: Any?): Any? {
        when (variant.toInt()) {
            0 -> {
                val data = first as List<*>
                val onChapterChange = second as Function1<*, *>
                val updateChapter = third as Function1<*, *>
                val onReaderPage = fourth as Function1<*, *>
                val onPreviewChapter = fifth as BookRepository
                val pageCache = sixth as LruCache<*, *>
                val configKey = seventh as String
                // The content lambda captures all seven values, so each grid item can call the
                // chapter callbacks, the repository and the page cache without looking them up
                // again.
                val gridScope = arg as kp2
                val keySelector = ItemKeySelector(8)
                val size = data.size
                val key = IndexedItemKey(keySelector, data, 3)
                val contentType = ItemContentType(2, data)
                val content = ItemContent(data, onChapterChange, updateChapter, onReaderPage, onPreviewChapter, pageCache, configKey, 0)
                gridScope.T(size, key, null, contentType, jc0(true, -1117249557, content))
                return Unit
            }
            1 -> {
                val scope = first as CoroutineScope
                val context = second as Context
                val state = third as MutableState<*>
                val loading = fourth as MutableState<*>
                val recentFolderRepo = fifth as BookSource
                val onBookOpened = sixth as LibraryScanner2
                val error = seventh as MutableState<*>
                val result = arg as ActivityResult
                // A cancelled pick, a result without an Intent, or an Intent without a Uri does
                // nothing. No import is started, and the loading and error states are left as they
                // are.
                if (result.resultCode == Activity.RESULT_OK) {
                    val dataIntent: Intent? = result.data
                    if (dataIntent != null) {
                        val uri: Uri? = dataIntent.data
                        if (uri != null) {
                            scope.launch(block = ImportPickedUriTask(context, uri, state, loading, recentFolderRepo, onBookOpened, error))
                        }
                    }
                }
                return Unit
            }
            2 -> {
                val state = first as MutableState<*>
                // The folder list is read from folderTree.value when this runs, so each call lays
                // out items from the tree as it stands at that moment.
                val folderTree = third as State<*>
                val scope = fourth as CoroutineScope
                val rootPath = seventh as String
                val title = fifth as String
                val onDirClick = second as Function1<*, *>
                val context = sixth as Context
                val listScope = arg as ht2
                val header = HeaderContent(state, 6)
                // The header goes into the list before the folder items, so it always comes first.
                ht2.U(listScope, null, jc0(true, -1377885441, header), 3)
                val folders = folderTree.value as List<*>
                val size = folders.size
                val contentType = ItemContentType(7, folders)
                val content = ItemContent(folders, scope, rootPath, title, onDirClick, context, state)
                listScope.V(size, null, contentType, jc0(true, 802480018, content))
                return Unit
            }
            3 -> {
                val dlg = first as Context
                val config = second as MutableState<ReaderConfig>
                val dialogStateUpdate = third as Color2
                val dialogState = fourth as State<*>
                val setDlgAlpha = fifth as State<*>
                val setDlgSplit = sixth as MutableState<Any?>
                val vm = seventh as BookSource
                val pendingValues = arg as Event2

                // These four values are saved before the copy because they decide below whether
                // the panel guide cache must be dropped.
                val oldSensitivity = config.value.panelGuideSensitivity
                val oldPrecision = config.value.panelGuidePrecision
                val oldRtl = config.value.panelGuideRtl
                val oldEngineMode = config.value.panelGuideEngineMode
                // Every panel-guide field is replaced in one copy, so observers of config see one
                // combined change rather than twenty-one separate ones.
                config.value = config.value.copy(
                    panelGuideSensitivity = pendingValues.sensitivity,
                    panelGuideEngineMode = pendingValues.engineMode,
                    panelGuideBorderWidth = pendingValues.borderWidth,
                    panelGuideDim = pendingValues.dim,
                    panelGuideRtl = pendingValues.rtl,
                    panelGuideDimMode = pendingValues.dimMode,
                    panelGuideSplitMode = pendingValues.splitMode,
                    panelGuideTransition = pendingValues.transition,
                    panelGuideDisplay = pendingValues.display,
                    panelGuideCrop = pendingValues.crop,
                    panelGuideSlideMs = pendingValues.slideMs,
                    panelGuidePrecision = pendingValues.precision,
                    panelGuidePreview = pendingValues.preview,
                    panelGuideProgress = pendingValues.progress,
                    panelGuideSwipeInvert = pendingValues.swipeInvert,
                    panelGuideTapInvert = pendingValues.tapInvert,
                    panelGuideFoldJoin = pendingValues.foldJoin,
                    panelGuideAutoRotate = pendingValues.autoRotate,
                    panelGuideAutoRotateDir = pendingValues.autoRotateDir,
                    panelGuideCrossPage = pendingValues.crossPage,
                    panelGuideBubbleMerge = pendingValues.bubbleMerge,
                )

                // Each value is also written under dialogStateUpdate.id, so the settings are kept
                // per id as well as in memory. Sensitivity, precision, rtl and engine mode are
                // written here but are compared against the saved old values, not read back.
                val scope = ReaderScope
                scope.write(dlg, dialogStateUpdate.id, "panelGuideSensitivity", pendingValues.sensitivity)
                scope.write(dlg, dialogStateUpdate.id, "panelGuideDim", pendingValues.dim)
                scope.write(dlg, dialogStateUpdate.id, "panelGuideRtl", pendingValues.rtl)
                scope.write(dlg, dialogStateUpdate.id, "panelGuideDimMode", pendingValues.dimMode)
                scope.write(dlg, dialogStateUpdate.id, "panelGuideSplitMode", pendingValues.splitMode)
                scope.write(dlg, dialogStateUpdate.id, "panelGuideTransition", pendingValues.transition)
                scope.write(dlg, dialogStateUpdate.id, "panelGuideDisplay", pendingValues.display)
                scope.write(dlg, dialogStateUpdate.id, "panelGuideCrop", pendingValues.crop)
                scope.write(dlg, dialogStateUpdate.id, "panelGuideSlideMs", pendingValues.slideMs)
                scope.write(dlg, dialogStateUpdate.id, "panelGuidePrecision", pendingValues.precision)
                scope.write(dlg, dialogStateUpdate.id, "panelGuidePreview", pendingValues.preview)
                scope.write(dlg, dialogStateUpdate.id, "panelGuideProgress", pendingValues.progress)
                scope.write(dlg, dialogStateUpdate.id, "panelGuideSwipeInvert", pendingValues.swipeInvert)
                scope.write(dlg, dialogStateUpdate.id, "panelGuideTapInvert", pendingValues.tapInvert)
                scope.write(dlg, dialogStateUpdate.id, "panelGuideFoldJoin", pendingValues.foldJoin)
                scope.write(dlg, dialogStateUpdate.id, "panelGuideAutoRotate", pendingValues.autoRotate)
                scope.write(dlg, dialogStateUpdate.id, "panelGuideAutoRotateDir", pendingValues.autoRotateDir)
                scope.write(dlg, dialogStateUpdate.id, "panelGuideCrossPage", pendingValues.crossPage)
                scope.write(dlg, dialogStateUpdate.id, "panelGuideBubbleMerge", pendingValues.bubbleMerge)
                scope.write(dlg, dialogStateUpdate.id, "panelGuideEngineMode", pendingValues.engineMode)
                scope.write(dlg, dialogStateUpdate.id, "panelGuideBorderWidth", pendingValues.borderWidth)

                // Settings that change panel detection make the cached guide for the current file stale.
                if (oldSensitivity != pendingValues.sensitivity || oldPrecision != pendingValues.precision ||
                    oldRtl != pendingValues.rtl || oldEngineMode != pendingValues.engineMode
                ) {
                    // A path from the dialog list takes precedence. Only when it yields null does
                    // the current book's filePath get used, and a missing book becomes an empty
                    // string.
                    var path = n90.F0(dialogState.value as List<*>) as String?
                    if (path == null) {
                        path = (setDlgAlpha.value as Book?)?.filePath ?: ""
                    }
                    // An empty path means no file to clear, so invalidate is never called with an
                    // empty key.
                    if (path.length > 0) {
                        PanelGuideCache.invalidate(path)
                    }
                }
                // The selection is stored only after the config, the writes and the cache clean-up
                // are done.
                setDlgSplit.value = pendingValues.selection
                BookSources.advance(vm, 1, vm)
                return Unit
            }
            else -> {
                val scope = second as CoroutineScope
                val context = third as Context
                val source = fourth as BookSource
                val repo = fifth as BookRepository
                val pages = first as List<*>
                val jobIndex = sixth as MutableState<*>
                val progress = seventh as MutableState<*>
                val granted = arg as Boolean
                // Take the pending index and clear it so the request runs only once.
                val index = source.selectedIndex
                // The index is reset to -1 whether or not permission was granted, so a later
                // callback without a new request cannot save again.
                source.selectedIndex = -1
                // A negative index means no save was pending. Both the launch and the notice are
                // then skipped.
                if (index >= 0) {
                    if (granted) {
                        scope.launch(block = SavePagesTask(context, repo, pages, index, jobIndex, progress, 1))
                    } else {
                        // A denied permission gives only a short notice. The pages are not saved
                        // and nothing is retried.
                        Toast.makeText(
                            context,
                            "\u672a\u83b7\u5f97\u5b58\u50a8\u6743\u9650\uff0c\u672a\u80fd\u4fdd\u5b58\uff1b\u53ef\u5728\u7cfb\u7edf\u8bbe\u7f6e\u4e2d\u6388\u6743\u540e\u91cd\u8bd5",
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                }
                return Unit
            }
        }
    }
}
