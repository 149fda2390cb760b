/*
 * Runs one of three background tasks for a reader screen, chosen by the constructor that built the
 * object. Each constructor stores its arguments in the untyped field slots and sets caseId, and
 * invoke casts those slots back in the same order. Database reads and writes and folder rescans in
 * cases 0 and 1 are moved to Dispatchers.IO with withContext, while toasts and Compose state
 * writes run on the caller's context after each withContext returns. Case 2 makes its updates on
 * the caller's context while holding the given Mutex, so overlapping saves of the shelf order do
 * not interleave.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import android.content.Context
import android.widget.Toast
import com.dorvatix.data.Book
import com.dorvatix.data.Bookshelf
import com.dorvatix.data.Folder
import com.dorvatix.data.MangaDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * Three suspend blocks merged into one class, selected by [caseId]:
 *   0 — rescans every folder and reports how many new books were found,
 *   1 — toggles the bookmark on the current page,
 *   2 — stores the current bookshelf order while holding a lock.
 */
class BookmarkCoroutine2 : suspend (CoroutineScope) -> Unit {
    /**
     * Set by the constructor used; invoke relies on it to know which type each field slot holds,
     * so slot types depend on this value.
     */
    val caseId: Byte
    var field0: Any? = null
    var field1: Any? = null
    var field2: Any? = null
    var field3: Any? = null
    var field4: Any? = null
    var field5: Any? = null
    var field6: Any? = null
    var field7: Any? = null

    /**
     * Case 0 fills only slots 0 to 2 with context, dao and scanner; the remaining slots stay null.
     */
    constructor(context: Context, dao: MangaDao, scanner: BookSyncProcessor) {
        caseId = 0
        field0 = context
        field1 = dao
        field2 = scanner
    }

    /**
     * Case 1 fills all eight slots; field6 and field7 are read only when adding a bookmark with
     * notes enabled.
     */
    constructor(context: Context, pageIndex: Int, dao: MangaDao, book: Book, bookPath: String, refreshTick: MutableIntState, noteText: MutableState<Any?>, noteDialogVisible: MutableState<Any?>) {
        caseId = 1
        field0 = context
        field1 = pageIndex
        field2 = dao
        field3 = book
        field4 = bookPath
        field5 = refreshTick
        field6 = noteText
        field7 = noteDialogVisible
    }

    constructor(mutex: Mutex, shelves: List<Any?>, dao: MangaDao) {
        caseId = 2
        field0 = mutex
        field1 = shelves
        field2 = dao
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId.toInt()) {
            0 -> {
                // Loads the folders on the IO dispatcher, then rescans each one there and sums the results
                val dao = field1 as MangaDao
                val libraryScanner = field2 as BookSyncProcessor
                val context = field0 as Context
                val folders = withContext(Dispatchers.IO) { dao.getAllFoldersList() }
                var imported = 0
                val folderList = folders as List<*>
                for (folder in folderList) {
                    // Each folder gets its own withContext hop, so folders are rescanned one after
                    // another, not in parallel; an exception from one stops the loop and no toast
                    // is shown.
                    val count = withContext(Dispatchers.IO) { RescanFolderJob(folder as Folder, libraryScanner).run() }
                    imported += (count as Number).toInt()
                }
                // Nothing is shown when no new books were found; for example, per-folder counts 0,
                // 2 and 1 give imported = 3 and one toast.
                if (imported > 0) {
                    Toast.makeText(context, "发现 $imported 本新漫画", Toast.LENGTH_SHORT).show()
                }
            }
            1 -> {
                // Removes an existing bookmark; otherwise either asks for a note or adds the bookmark directly
                val book = field3 as Book
                val dao = field2 as MangaDao
                val pageIdx = field1 as Int
                val ctx = field0 as Context
                val bookPath = field4 as String
                val refreshTick = field5 as MutableIntState
                val bookmarkExists = withContext(Dispatchers.IO) { dao.countBookmarkCoroutine(book, bookPath, pageIdx) }
                if (bookmarkExists) {
                    withContext(Dispatchers.IO) { dao.deleteBookmarkCoroutine(book, bookPath, pageIdx) }
                    // Writing the int state notifies Compose readers of it, so anything reading
                    // the tick can refresh its bookmark display.
                    refreshTick.intValue += 1
                    Toast.makeText(ctx, "已移除书签", Toast.LENGTH_SHORT).show()
                } else {
                    // Mode 0 opens the private preferences file; the note setting defaults to
                    // false when the key is missing.
                    val prefs = ctx.getSharedPreferences("manga_reader", 0)
                    val noteEnabled = prefs.getBoolean("bookmark_note_enabled", false)
                    if (noteEnabled) {
                        val noteState = field6 as MutableState<Any?>
                        val showNote = field7 as MutableState<Any?>
                        // Clears any earlier note text before showing the dialog; this branch
                        // writes nothing to the database and does not bump the tick.
                        noteState.value = ""
                        showNote.value = true
                    } else {
                        withContext(Dispatchers.IO) { dao.insertBookmarkCoroutine(book, bookPath, pageIdx) }
                        refreshTick.intValue += 1
                        // The page index is zero-based, so pageIdx 4 is shown to the user as page
                        // 5.
                        Toast.makeText(ctx, "已添加书签（第 ${pageIdx + 1} 页）", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            else -> {
                // Each shelf's position in the list becomes its sort order
                val mutex = field0 as Mutex
                val list = field1 as List<*>
                val dao = field2 as MangaDao
                // Passing a null owner means lock simply suspends until the mutex is free.
                mutex.lock(null)
                try {
                    // Sort values follow list order starting at 0; for example, shelves [A, B, C]
                    // store A = 0, B = 1, C = 2.
                    list.forEachIndexed { index, shelf ->
                        val bookshelf = shelf as Bookshelf
                        dao.updateBookshelfSort(bookshelf.id, index)
                    }
                } finally {
                    // Unlocking in finally keeps a failing update from leaving the mutex held and
                    // blocking every later save.
                    mutex.unlock(null)
                }
            }
        }
    }
}
