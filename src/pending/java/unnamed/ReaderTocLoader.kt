/*
 * Loads what the reader should show from one of three sources (a saved ReadingProgress, a path
 * string, or a Downloader) and writes the outcome into the Compose state holders passed to the
 * constructor. Each entry point first resolves a target, through loadToc, a remote or local folder
 * listing, or fetchTocName. It then updates toc, tocChildren, currentPath or folderItems, and may
 * pass the target to openReader along with every state holder and -1. All three methods store any
 * non-cancellation exception's message in errorMessage, rethrow CancellationException, and clear
 * loading only when they return normally.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDao
import com.dorvatix.data.ReadingProgress
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 阅读器目录加载流程，处理三种输入类型和远程 TOC 加载。 */
class ReaderTocLoader(
    private val context: Context,
    private val preferences: SharedPreferences,
    private val readerFlag: Boolean,
    private val repository: BookRepository,
    private val scope: CoroutineScope,
    private val book: MutableState<Book?>,
    private val dao: MangaDao,
    private val loading: MutableState<Boolean>,
    private val pageFiles: MutableState<List<String>>,
    private val onReaderEvent: (Int, Int) -> Unit,
    private val stage: MutableState<String>,
    private val lastPage: MutableState<Int>,
    private val entryName: MutableState<String?>,
    private val entryTitle: MutableState<String?>,
    private val readerMode: MutableState<ReaderMode>,
    private val pageUris: MutableState<List<String>>,
    private val archivePath: MutableState<String?>,
    private val currentPage: MutableIntState,
    private val pageOffset: MutableState<Int>,
    private val readerVisible: MutableState<Boolean>,
    private val viewerState: ViewerState,
    private val controlsVisible: MutableState<Boolean>,
    private val toc: MutableState<List<String>>,
    private val folderItems: MutableState<List<Any?>>,
    private val currentPath: MutableState<String>,
    private val pageController: PageController,
    private val tocChildren: MutableState<List<Any?>>,
    private val tocVisible: MutableState<Boolean>,
    private val selectedTocIndex: MutableState<Int>,
    private val fileName: MutableState<String?>,
    private val missingPath: MutableState<String?>,
    private val missingDialog: MutableState<Boolean>,
    private val tocViewerState: ViewerState,
    private val pendingPage: MutableState<Int>,
    private val errorMessage: MutableState<String?>,
) {
    // The book path is the first entry of the toc stack, or the book's filePath when the stack is
    // empty; if both are null, nothing is loaded and only loading is cleared.
    suspend fun loadFromProgress(progress: ReadingProgress) {
        try {
            val bookPath = toc.value.firstOrNull() ?: book.value?.filePath
            if (bookPath != null) {
                val result = loadToc(repository, bookPath, progress.path)
                toc.value = result.toc
                // An empty children list leaves the previous tocChildren in place instead of
                // blanking the TOC panel.
                if (result.children.isNotEmpty()) tocChildren.value = result.children
                // The reader opens at the last entry of the returned toc; if loadToc returns an
                // empty toc, last() throws NoSuchElementException, which the generic handler turns
                // into errorMessage.
                openReader(
                    context, preferences, readerFlag, repository, scope, book, dao, loading, pageFiles,
                    onReaderEvent, stage, lastPage, entryName, entryTitle, readerMode, pageUris, archivePath,
                    currentPage, pageOffset, readerVisible, viewerState, controlsVisible, toc, folderItems,
                    currentPath, pageController, tocChildren, tocVisible, selectedTocIndex, fileName,
                    missingPath, missingDialog, tocViewerState, pendingPage, result.toc.last(), -1,
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The message is built from e.message, so an exception without a message shows the
            // text "null" after the prefix.
            errorMessage.value = "加载失败: ${e.message}"
        }
        // Runs after both success and failure, so the loading indicator always clears once this
        // method returns normally; cancellation exceptions are rethrown by the handler above.
        loading.value = false
    }

    suspend fun loadFromPath(path: String) {
        try {
            // Only the "smb:" and "webdav:" prefixes select the remote branch; every other path,
            // whatever its scheme, goes to listLocalFolder.
            if (path.startsWith("smb:") || path.startsWith("webdav:")) {
                // The listing runs on the IO dispatcher; a null result makes the path itself the
                // reader target, while any non-null list, even an empty one, is shown as folder
                // items.
                val result = withContext(Dispatchers.IO) { listRemoteFolder(path) }
                Log.d("ReaderToc", "path=$path remote items=${result?.size}")
                // The top of the toc stack wins over the argument, e.g. toc ["/a","/a/b"] with
                // path "/x" sets currentPath to "/a/b".
                currentPath.value = toc.value.lastOrNull() ?: path
                if (result != null) {
                    folderItems.value = result
                } else {
                    openReader(
                        context, preferences, readerFlag, repository, scope, book, dao, loading, pageFiles,
                        onReaderEvent, stage, lastPage, entryName, entryTitle, readerMode, pageUris, archivePath,
                        currentPage, pageOffset, readerVisible, viewerState, controlsVisible, toc, folderItems,
                        currentPath, pageController, tocChildren, tocVisible, selectedTocIndex, fileName,
                        missingPath, missingDialog, tocViewerState, pendingPage, path, -1,
                    )
                }
            } else {
                // The toc holder itself is passed in, and zCount is computed after this call
                // returns, so the count reflects the stack as it stands then.
                val listing = withContext(Dispatchers.IO) { listLocalFolder(repository, path, toc) }
                Log.d(
                    "ReaderToc",
                    "path=$path children=${listing.children.size} pages=${listing.pages.size}",
                )
                // The TOC children are only replaced while at most one "z:" entry is on the path stack.
                val zCount = toc.value.count { it.startsWith("z:") }
                // Example: toc ["z:a","z:b"] gives zCount 2, so tocUpdated is false and
                // tocChildren keeps its old value even if the listing found children.
                val tocUpdated = zCount <= 1 && listing.tocChildren.isNotEmpty()
                if (tocUpdated) tocChildren.value = listing.tocChildren
                // shown is used only in the log line below.
                val shown = if (tocUpdated) listing.tocChildren else tocChildren.value
                // The zCount check comes first, so when both conditions fail the logged reason is
                // "zCount>1".
                val reason = if (zCount > 1) {
                    "zCount>1"
                } else if (listing.tocChildren.isEmpty()) {
                    "childrenEmpty"
                } else {
                    "ok"
                }
                Log.d("ReaderToc", "zCount=$zCount tocUpdated=$tocUpdated size=${shown.size} reason=$reason")
                currentPath.value = toc.value.lastOrNull() ?: path
                folderItems.value = listing.children
                // The emptiness test reads folderItems right after assignment, so an empty child
                // listing decides between opening the reader and reporting a missing file.
                if (folderItems.value.isEmpty()) {
                    // The target is currentPath, which is the toc top when one exists, not
                    // necessarily the path argument.
                    val target = currentPath.value
                    if (listing.pages.isNotEmpty()) {
                        Log.d("ReaderToc", "children empty pages=${listing.pages.size} -> enterReader")
                        openReader(
                            context, preferences, readerFlag, repository, scope, book, dao, loading, pageFiles,
                            onReaderEvent, stage, lastPage, entryName, entryTitle, readerMode, pageUris, archivePath,
                            currentPage, pageOffset, readerVisible, viewerState, controlsVisible, toc, folderItems,
                            currentPath, pageController, tocChildren, tocVisible, selectedTocIndex, fileName,
                            missingPath, missingDialog, tocViewerState, pendingPage, target, -1,
                        )
                    } else {
                        Log.d("ReaderToc", "children empty pages=${listing.pages.size} -> showFileMissingDialog")
                        // With neither children nor pages, the missing-file dialog is shown for
                        // the target and the reader is reset to mode NONE, page 0, and hidden.
                        missingPath.value = target
                        missingDialog.value = true
                        readerMode.value = ReaderMode.NONE
                        currentPage.intValue = 0
                        readerVisible.value = false
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            errorMessage.value = "加载失败: ${e.message}"
        }
        loading.value = false
    }

    // The name comes from fetchTocName on the IO dispatcher; if that throws, toc is left unchanged
    // and only errorMessage and loading are updated.
    suspend fun loadFromDownloader(downloader: Downloader) {
        try {
            val tocPath = withContext(Dispatchers.IO) { fetchTocName(downloader) }
            // The name is appended before openReader runs, so the reader sees it as the top of the
            // toc stack.
            toc.value = toc.value + tocPath
            openReader(
                context, preferences, readerFlag, repository, scope, book, dao, loading, pageFiles,
                onReaderEvent, stage, lastPage, entryName, entryTitle, readerMode, pageUris, archivePath,
                currentPage, pageOffset, readerVisible, viewerState, controlsVisible, toc, folderItems,
                currentPath, pageController, tocChildren, tocVisible, selectedTocIndex, fileName,
                missingPath, missingDialog, tocViewerState, pendingPage, tocPath, -1,
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            errorMessage.value = "加载失败: ${e.message}"
        }
        // As in the other entry points, loading is cleared after both success and caught failure.
        loading.value = false
    }
}
