/*
 * Opens a book or bookmark in the reader. IO-bound lookups run on the IO dispatcher, and then one
 * shared bundle of Compose states, adapters and callbacks is handed to openBookPages. Both calls
 * forward the same fields in the same order, so adding or reordering a state means editing both
 * calls and openBookPages together.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import com.dorvatix.data.Book
import com.dorvatix.data.Bookmark
import com.dorvatix.data.MangaDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each argument is forwarded unchanged to openBookPages; only bookState, errorState, chapterState,
 * library and dao are used directly here.
 */
class BookOpenCoroutine(
  private val bookState: MutableState<Book?>, private val library: LocalLibrary,
  private val context: Context, private val preferences: SharedPreferences,
  private val openFlag: Boolean, private val scope: CoroutineScope,
  private val dao: MangaDao, private val errorState: MutableState<String?>,
  private val pageCountState: MutableState<*>,
  private val currentPageState: MutableState<*>,
  private val onComplete: (Any?, Any?) -> Any?,
  private val readerState: MutableState<*>,
  private val progressState: MutableState<*>,
  private val zoomState: MutableState<*>,
  private val layoutState: MutableState<*>,
  private val orientationState: MutableState<*>,
  private val brightnessState: MutableState<*>,
  private val fontState: MutableState<*>,
  private val settingsHolder: OverlayState?,
  private val thumbnailState: MutableState<*>,
  private val loadingState: MutableState<*>,
  private val pageListState: ReaderPagerAdapter?,
  private val coverState: MutableState<*>,
  private val sizeState: MutableState<*>,
  private val chapterState: MutableState<List<Any?>>,
  private val titleState: MutableState<*>,
  private val pageSource: PageAction,
  private val rotationState: MutableState<*>,
  private val cropState: MutableState<*>,
  private val historyState: MutableState<*>,
  private val bookmarkState: MutableState<*>,
  private val finishState: MutableState<*>,
  private val pagerAdapter: ReaderPagerAdapter?,
  private val positionState: MutableState<*>,
) {
  suspend fun openBook(book: Book) {
    // A book with no originalPath is skipped silently: nothing is loaded and no state changes.
    val path = book.originalPath ?: return
    // Any path not starting with "smb:" counts as webdav. For example, "smb:share/Vol.CBZ" gives
    // "smb" and "cbz", while a path with no dot yields an empty format.
    val type = if (path.startsWith("smb:")) "smb" else "webdav"
    val format = path
      .substringAfterLast('.', "")
      .lowercase()

    withContext(Dispatchers.IO) {
      dao.loadBookFileInternal(book, path, format, type)
    }

    // Builds a fresh Book from the identifier alone; it shadows the parameter, so every line below
    // sees this object rather than the caller's.
    val book = withContext(Dispatchers.IO) {
      com.dorvatix.data.Book(book.identifier)
    }

    // These states are set only after both IO steps finish, so an exception thrown there leaves
    // the previous book and error in place.
    bookState.value = book
    errorState.value = null
    if (book == null) return
    // Opens at the book's filePath with page argument -1, where openBookmark passes the bookmarked
    // page.
    openBookPages(
      context, preferences, openFlag, library, scope, bookState, dao,
      pageCountState, currentPageState, onComplete,
      readerState, progressState, zoomState, layoutState, orientationState, brightnessState, fontState,
      settingsHolder, thumbnailState, loadingState, pageListState, coverState, sizeState,
      chapterState, titleState, pageSource, rotationState, cropState, errorState,
      historyState, bookmarkState, finishState, pagerAdapter, positionState,
      book.filePath, -1,
    )
  }

  suspend fun openBookmark(bookmark: Bookmark) {
    // Clears the chapter list first, so a list from an earlier bookmark is not shown while the
    // lookup runs.
    chapterState.value = emptyList()

    val chapters = withContext(Dispatchers.IO) {
      library.chapterBookIndex(bookmark)
    }

    // A non-empty chapter list is published and nothing is opened.
    if (chapters.isNotEmpty()) {
      chapterState.value = chapters
      return
    }

    // No chapter list: open the bookmarked page directly
    openBookPages(
      context, preferences, openFlag, library, scope, bookState, dao,
      pageCountState, currentPageState, onComplete,
      readerState, progressState, zoomState, layoutState, orientationState, brightnessState, fontState,
      settingsHolder, thumbnailState, loadingState, pageListState, coverState, sizeState,
      chapterState, titleState, pageSource, rotationState, cropState, errorState,
      historyState, bookmarkState, finishState, pagerAdapter, positionState,
      bookmark.chapterPath, bookmark.page,
    )
  }

}
