/*
 * Loads a reader's book record and pages for the path held in pathState. The book is first looked
 * up by path off the main thread. When a book is found, its id goes to the states and session,
 * onBookLoaded is notified, and per-book config, screen orientation and reading mode are restored,
 * with the scroll direction made to match the mode. Page loading then runs in every case: through
 * loadPages for archive or PDF sources and through launchPageLoading otherwise, both receiving the
 * same shared state holders.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDao
import com.dorvatix.data.ReaderConfig
import com.dorvatix.data.ReaderScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This function writes directly only to bookState, bookIdState, contentState, configState,
 * readingModeState and session.bookId, and it reads pathState. The other state holders are passed
 * through to the page loaders.
 */
internal suspend fun readerLoadCoroutine(
    session: ReaderSession,
    context: Context,
    activity: Activity?,
    isPdf: Boolean,
    mangaDao: MangaDao,
    pathState: MutableState<String>,
    bookState: MutableState<Book?>,
    bookIdState: MutableLongState,
    contentState: MutableState<Any?>,
    scope: CoroutineScope,
    configState: MutableState<ReaderConfig>,
    preferences: SharedPreferences,
    readingModeState: MutableState<ReaderState>,
    restoreEnabled: Boolean,
    pagesState: MutableState<Any?>,
    loadingState: MutableState<Any?>,
    onPagesLoaded: (Any?, Any?) -> Unit,
    pageCountState: MutableState<Any?>,
    currentPageState: MutableState<Any?>,
    errorState: MutableState<Any?>,
    chapterState: MutableState<Any?>,
    chaptersState: MutableState<Any?>,
    listState: ReaderListState,
    progressState: MutableState<Any?>,
    titleState: MutableState<Any?>,
    positionState: MutableLongState,
    spreadState: MutableState<Any?>,
    sourceState: MutableState<Any?>,
    thumbnailsState: MutableState<Any?>,
    cacheState: MutableState<Any?>,
    callback: ReaderCallback,
    zoomState: MutableState<Any?>,
    overlayState: MutableState<Any?>,
    menuState: MutableState<Any?>,
    dialogState: MutableState<Any?>,
    selectionState: MutableState<Any?>,
    bookmarkState: MutableState<Any?>,
    historyState: MutableState<Any?>,
    extraState: MutableState<Any?>
) {
    // Book lookup runs on the IO dispatcher; a null result skips all per-book setup but pages
    // still load below.
    val cachedBook = withContext(Dispatchers.IO) {
        // After withContext returns, execution resumes on the caller's dispatcher, so the state
        // writes below happen there rather than on IO.
        mangaDao.getBookByPath(pathState.value)
    }
    if (cachedBook != null) {
        bookState.value = cachedBook
        bookIdState.longValue = cachedBook.id
        session.bookId = cachedBook.id
        contentState.value = InitialState
        // Book state, id state and session id are set before onBookLoaded so it sees the cached
        // book.
        onBookLoaded(scope, session, cachedBook)
        // 每本漫画独立配置
        val bookId = cachedBook.id
        // The loaded config replaces any earlier value wholesale, so the scrollMode check below
        // compares against this book's stored setting.
        configState.value = ReaderConfig.load(context, bookId)
        activity?.let { act ->
            val saved = preferences.getInt("orientation_$bookId", Integer.MIN_VALUE)
            // Integer.MIN_VALUE marks a missing per-book entry. For book id 7 with no
            // "orientation_7" key, the global "orientation" value is used, and if that is also
            // absent the orientation is left unspecified. With a null activity, no orientation is
            // requested.
            act.requestedOrientation = if (saved != Integer.MIN_VALUE) saved
            else preferences.getInt("orientation", ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
        }
        // Reading mode is resolved after the per-book config is loaded, since resolveReadingMode
        // reads configState.
        readingModeState.value = resolveReadingMode(
            preferences, configState, bookId
        )
        // 按阅读模式推导滚动方向
        val derivedDir = when (readingModeState.value.ordinal) {
            // Ordinal 1 gives HORIZONTAL_RIGHT, and 3 or 4 gives VERTICAL. Ordinal 0, 2 or any
            // ordinal above 4 falls to HORIZONTAL_LEFT.
            1 -> ReaderConfig.ScrollMode.HORIZONTAL_RIGHT
            3, 4 -> ReaderConfig.ScrollMode.VERTICAL
            else -> ReaderConfig.ScrollMode.HORIZONTAL_LEFT
        }
        // Only a mismatch rewrites config and persists scrollMode for this book, so a matching
        // stored value causes no write.
        if (configState.value.scrollMode != derivedDir) {
            // copy keeps every other config field and swaps only the scroll direction. The enum
            // name, for example "VERTICAL", is the value stored under the "scrollMode" key.
            configState.value = configState.value.copy(scrollMode = derivedDir)
            ReaderScope.write(context, bookId, "scrollMode", derivedDir.name)
        }
    }
    // Paths prefixed "a:" or "z:" are treated as archives and share the PDF loading path.
    val isArchive = pathState.value.startsWith("a:") ||
        pathState.value.startsWith("z:")
    // Either condition alone is enough: a "z:" path takes this branch even when isPdf is false,
    // and a PDF takes it whatever its prefix. Pages load even when no book record was found, and
    // in that case bookState keeps whatever value it had before this call.
    if (isArchive || isPdf) {
        // The final -1 is passed as is for archive and PDF loads.
        loadPages(
            context,
            preferences,
            restoreEnabled,
            session,
            scope,
            bookState,
            mangaDao,
            pagesState,
            loadingState,
            onPagesLoaded,
            pageCountState,
            currentPageState,
            readingModeState,
            configState,
            errorState,
            chapterState,
            chaptersState,
            listState,
            progressState,
            titleState,
            positionState,
            spreadState,
            sourceState,
            thumbnailsState,
            cacheState,
            callback,
            zoomState,
            overlayState,
            menuState,
            dialogState,
            selectionState,
            bookmarkState,
            bookIdState,
            historyState,
            pathState.value,
            -1
        )
    } else {
        // Every other path goes through launchPageLoading, which additionally receives extraState.
        launchPageLoading(
            scope,
            pagesState,
            titleState,
            errorState,
            extraState,
            sourceState,
            cacheState,
            thumbnailsState,
            context,
            preferences,
            restoreEnabled,
            session,
            bookState,
            mangaDao,
            loadingState,
            onPagesLoaded,
            pageCountState,
            currentPageState,
            readingModeState,
            configState,
            chapterState,
            chaptersState,
            listState,
            progressState,
            positionState,
            spreadState,
            callback,
            zoomState,
            overlayState,
            menuState,
            dialogState,
            selectionState,
            bookmarkState,
            bookIdState,
            historyState,
            pathState.value
        )
    }
}
