/*
 * Loads a book record by id and opens its content in the reader, writing the results into many
 * Compose state holders. load() first clears the loading and busy flags and cancels any earlier
 * load job. It then reads the book from the DAO on the IO dispatcher, retrying briefly if the read
 * comes back empty. The open path is chosen by the configured source path, or else by the prefix
 * of the book's file path: a source-backed open, a "d:" directory listing, a "z:" archive listing
 * that steps down through single-folder levels, or a local page load. Afterwards it hides the
 * loading indicator, applies reader settings when flagged, and shows the error view when no book
 * was found; any failure other than cancellation becomes an error message.
 */
package unnamed

import androidx.compose.runtime.MutableState

import android.os.SystemClock
import com.dorvatix.data.Book
import com.dorvatix.data.ReaderConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The caller owns every state holder and collaborator passed in here. Most of them are forwarded
 * unchanged to ReaderActions.loadPages or loadLocalPages, so this class mainly sequences the open
 * and does not keep its own state.
 */
internal class BookLoader(
    private val bookId: Long,
    private val loadingState: androidx.compose.runtime.MutableState<Boolean>,
    private val busyState: androidx.compose.runtime.MutableState<Boolean>,
    private val jobHandle: androidx.compose.runtime.MutableState<kotlinx.coroutines.Job?>,
    private val mangaDao: com.dorvatix.data.MangaDao,
    private val pageState: androidx.compose.runtime.MutableState<com.dorvatix.data.Book?>,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val sourceLoader: ReaderSession,
    private val progressState: androidx.compose.runtime.MutableState<Float>,
    private val openTimer: TimestampState,
    private val activity: android.app.Activity?,
    private val sourcePath: String,
    private val startPage: Int,
    private val prefs: android.content.SharedPreferences,
    private val chapterListState: androidx.compose.runtime.MutableState<List<String>>,
    private val pageListState: androidx.compose.runtime.MutableState<List<DirEntry>>,
    private val context: android.content.Context,
    private val autoOpen: Boolean,
    private val loadingVisibility: androidx.compose.runtime.MutableState<Boolean>,
    private val errorState: androidx.compose.runtime.MutableState<Boolean>,
    private val coroutineScope: (suspend kotlinx.coroutines.CoroutineScope.() -> Unit),
    private val pageCountState: androidx.compose.runtime.MutableState<Int>,
    private val thumbnailState: androidx.compose.runtime.MutableState<androidx.compose.ui.graphics.ImageBitmap?>,
    private val bookmarkState: androidx.compose.runtime.MutableState<List<Int>>,
    private val settingsState: androidx.compose.runtime.MutableState<ReaderConfig?>,
    private val lastPositionState: androidx.compose.runtime.MutableState<Int>,
    private val zoomState: androidx.compose.runtime.MutableState<Float>,
    private val scrollState: androidx.compose.runtime.MutableState<androidx.compose.ui.geometry.Offset>,
    private val readingDirection: ReaderState,
    private val pageTimerState: androidx.compose.runtime.MutableState<Boolean>,
    private val applySettingsState: androidx.compose.runtime.MutableState<Boolean>,
    private val entriesState: androidx.compose.runtime.MutableState<List<DirEntry>>,
    private val currentPathState: androidx.compose.runtime.MutableState<String>,
    private val readerMode: LibrarySortMode,
    private val viewerState: androidx.compose.runtime.MutableState<Int>,
    private val layoutState: androidx.compose.runtime.MutableState<Int>,
    private val overlayState: androidx.compose.runtime.MutableState<Boolean>,
    private val menuState: androidx.compose.runtime.MutableState<Boolean>,
    private val positionState: androidx.compose.runtime.MutableState<Int>,
    private val pageTimer: TimestampState,
    private val statusState: androidx.compose.runtime.MutableState<Int>,
    private val errorVisibility: androidx.compose.runtime.MutableState<Boolean>,
    private val errorMessageState: androidx.compose.runtime.MutableState<String>
) {
    // DAO reads and listings are moved onto Dispatchers.IO, so the caller may run this on the main
    // dispatcher. The Compose state writes happen in the caller's context.
    suspend fun load() {
    loadingState.value = false
    ReaderActions.setBusy(busyState, false)
    // Cancels the load job stored in jobHandle so an earlier load stops writing into the same
    // state. This method never stores its own job there.
    ReaderActions.getLoadJob(jobHandle)?.cancel()
    try {
        val id = bookId
        var found: Book? = withContext(Dispatchers.IO) { mangaDao.getBook(id) }
        // Each retry adds one read, so a missing book with a positive id is read at most 4 times,
        // with about 900 ms of added delay. An id of 0 or below gets a single read.
        var attempt = 0
        // The book may not be readable yet; retry a few times with a short pause.
        while (found == null && id > 0 && attempt < 3) {
            delay(300L)
            found = withContext(Dispatchers.IO) { mangaDao.getBook(id) }
            attempt += 1
        }
        val book = found
        if (book == null && id > 0) {
            // Wrapped in runCatching so a logging failure cannot abort the load.
            runCatching { debugLog("reader: book null id=$id") }
        }
        // Called even when book is null, so a missing book clears the current book and the
        // attached source rather than leaving the previous one.
        ReaderActions.setCurrentBook(pageState, book)
        ReaderActions.attachBook(scope, sourceLoader, book)
        ReaderActions.resetProgress(progressState)
        // With a null book the path is empty, so it counts as not remote and the timer is marked
        // with the current uptime.
        val path = book?.filePath.orEmpty()
        val isRemote = path.startsWith("webdav:") || path.startsWith("smb:")
        if (isRemote) {
            // Remote paths record 0 instead of a start time.
            openTimer.mark(0L)
        } else {
            openTimer.mark(SystemClock.uptimeMillis())
            runCatching { debugLog("local: open begin src=loc") }
        }
        if (book != null) {
            if (activity != null) {
                // The per-book key is checked first, for example "orientation_42" for bookId 42.
                // Int.MIN_VALUE marks "not saved", and in that case the global "orientation" value
                // is used, defaulting to -1.
                val savedOrientation = prefs.getInt("orientation_$bookId", Int.MIN_VALUE)
                activity.requestedOrientation =
                    if (savedOrientation == Int.MIN_VALUE) prefs.getInt("orientation", -1) else savedOrientation
            }
            val bookPath = book.filePath
            // A non-empty configured source path wins over any prefix on the book's own path.
            if (!sourcePath.isNullOrEmpty()) {
                val opened = ReaderActions.openWithSource(sourceLoader, bookPath, sourcePath)
                ReaderActions.setPathStack(chapterListState, opened.paths)
                // The page list is replaced only by a non-empty result, so an empty open keeps
                // whatever list was already shown.
                if (opened.entries.isNotEmpty()) {
                    pageListState.value = opened.entries
                }
                // In this branch pages are loaded from sourcePath, not from the book's path.
                ReaderActions.loadPages(
                    context, prefs, autoOpen, sourceLoader, scope, pageState, mangaDao, loadingVisibility,
                    errorState, coroutineScope, pageCountState, thumbnailState, bookmarkState, settingsState,
                    lastPositionState, zoomState, scrollState, readingDirection, pageTimerState, applySettingsState,
                    openTimer, progressState, chapterListState, entriesState, currentPathState, readerMode,
                    pageListState, viewerState, layoutState, overlayState, menuState, positionState, pageTimer,
                    statusState, sourcePath
                )
            } else if (bookPath.startsWith("d:")) {
                // Resets the navigation stack to just the directory itself.
                ReaderActions.setPathStack(chapterListState, listOf(bookPath))
                val entries = withContext(Dispatchers.IO) { sourceLoader.listDirectory(bookPath) }
                entriesState.value = entries
                if (entries.isNotEmpty()) {
                    pageListState.value = entries
                }
                // For a non-empty directory the listing is shown and syncBook runs in the
                // background on scope without being awaited. For an empty directory the book path
                // is loaded as pages instead.
                if (entries.isNotEmpty()) {
                    scope.launch(Dispatchers.IO) { sourceLoader.syncBook(book, mangaDao, scope) }
                } else {
                    ReaderActions.loadPages(
                        context, prefs, autoOpen, sourceLoader, scope, pageState, mangaDao, loadingVisibility,
                        errorState, coroutineScope, pageCountState, thumbnailState, bookmarkState, settingsState,
                        lastPositionState, zoomState, scrollState, readingDirection, pageTimerState,
                        applySettingsState, openTimer, progressState, chapterListState, entriesState,
                        currentPathState, readerMode, pageListState, viewerState, layoutState, overlayState,
                        menuState, positionState, pageTimer, statusState, bookPath
                    )
                }
            } else if (bookPath.startsWith("z:")) {
                ReaderActions.setPathStack(chapterListState, listOf(bookPath))
                var entries = withContext(Dispatchers.IO) { sourceLoader.listArchive(bookPath) }
                if (entries.isNotEmpty()) {
                    pageListState.value = entries
                }
                var stack = ReaderActions.getPathStack(chapterListState)
                // While the archive level holds a single folder, step into that folder.
                while (entries.size == 1 && entries[0].isDirectory && entries[0].name.length > 0) {
                    val folder = entries[0]
                    val current = stack.lastOrNull()
                    // Stops descending when the stack top is not an archive path, because the
                    // rebuild below relies on the "z:" form.
                    if (current == null || !current.startsWith("z:")) {
                        break
                    }
                    val rest = current.removePrefix("z:")
                    // Only the first "//" separates the archive part from the inner folder path.
                    val separator = rest.indexOf("//")
                    // Without a separator the path cannot be rebuilt, so the loop ends at the
                    // current level.
                    if (separator < 0) {
                        break
                    }
                    var archive = rest.substring(0, separator)
                    if (!archive.startsWith("a:")) {
                        archive = "a:$archive"
                    }
                    var inner = rest.substring(separator + 2)
                    if (inner.length == 0) {
                        inner = ""
                    } else if (!inner.endsWith("/")) {
                        inner = "$inner/"
                    }
                    val next = "z:$archive//$inner${folder.name}/"
                    // The stack is replaced rather than appended to, so it always holds only the
                    // deepest folder reached.
                    stack = listOf(next)
                    ReaderActions.setPathStack(chapterListState, stack)
                    entries = withContext(Dispatchers.IO) { sourceLoader.listArchive(next) }
                    if (entries.isNotEmpty()) {
                        pageListState.value = entries
                    }
                }
                // The current path reflects the deepest level reached, or "" if the stack is
                // empty.
                currentPathState.value = ReaderActions.getPathStack(chapterListState).lastOrNull() ?: ""
                entriesState.value = entries
                // Pages are loaded only when the final archive level lists nothing. A non-empty
                // level is left as a browsable listing.
                if (entriesState.value.isEmpty()) {
                    // Falls back to the book path when the stack is empty.
                    val target = ReaderActions.getPathStack(chapterListState).lastOrNull() ?: bookPath
                    val pages = ReaderActions.loadPages(
                        context, prefs, autoOpen, sourceLoader, scope, pageState, mangaDao, loadingVisibility,
                        errorState, coroutineScope, pageCountState, thumbnailState, bookmarkState, settingsState,
                        lastPositionState, zoomState, scrollState, readingDirection, pageTimerState,
                        applySettingsState, openTimer, progressState, chapterListState, entriesState,
                        currentPathState, readerMode, pageListState, viewerState, layoutState, overlayState,
                        menuState, positionState, pageTimer, statusState, target
                    )
                    // Stores the page count only when none is recorded yet (0) and the load found
                    // pages, so an existing count is never overwritten.
                    if (book.totalPages == 0 && pages.isNotEmpty()) {
                        withContext(Dispatchers.IO) { mangaDao.updateTotalPages(book, pages.size) }
                    }
                }
            } else {
                // Any other path is opened as local pages, starting at startPage.
                val pages = ReaderActions.loadLocalPages(
                    context, prefs, autoOpen, sourceLoader, scope, pageState, mangaDao, loadingVisibility,
                    errorState, coroutineScope, pageCountState, thumbnailState, bookmarkState, settingsState,
                    lastPositionState, zoomState, scrollState, readingDirection, pageTimerState, applySettingsState,
                    openTimer, progressState, chapterListState, entriesState, currentPathState, readerMode,
                    pageListState, viewerState, layoutState, overlayState, menuState, positionState, pageTimer,
                    statusState, bookPath, startPage
                )
                // Same backfill rule as the archive branch: write only when the stored total is 0
                // and pages were found.
                if (book.totalPages == 0 && pages.isNotEmpty()) {
                    withContext(Dispatchers.IO) { mangaDao.updateTotalPages(book, pages.size) }
                }
            }
        }
        // Runs after every branch, including the null-book case, so the indicator never stays
        // visible after a completed load.
        ReaderActions.setLoadingVisible(loadingVisibility, false)
        // Settings are applied only when the flag is set, and only after the open branch has run.
        if (ReaderActions.shouldApplySettings(applySettingsState)) {
            ReaderActions.applySettings(activity, settingsState)
        }
        // A null book means every retry failed, or the id was 0 or below, so the error view is
        // shown instead of pages.
        if (book == null) {
            errorVisibility.value = true
            ReaderActions.setLoadingVisible(loadingVisibility, false)
        }
    } catch (e: CancellationException) {
        // CancellationException is a subclass of Exception, so it must be caught first and
        // rethrown. Otherwise a cancelled load would be reported as an error and cancellation
        // would not propagate.
        throw e
    } catch (e: Exception) {
        // The message is a fixed prefix followed by the exception message. An exception without a
        // message shows the text "null", because that is how a string template renders a null
        // value.
        ReaderActions.setErrorMessage(errorMessageState, "\u52a0\u8f7d\u5931\u8d25: ${e.message}")
        ReaderActions.setLoadingVisible(loadingVisibility, false)
    }
    }
}
