package unnamed

import android.content.Context
import android.widget.Toast
import com.dorvatix.data.Book
import com.dorvatix.data.Bookshelf
import com.dorvatix.data.Folder
import com.dorvatix.data.MangaDao

/**
 * Three suspend blocks merged into one class, selected by [caseId]:
 *   0 — rescans every folder and reports how many new books were found,
 *   1 — toggles the bookmark on the current page,
 *   2 — stores the current bookshelf order while holding a lock.
 */
class BookmarkCoroutine2 : suspend (CoroutineScope) -> Unit {
    val caseId: Byte
    var field0: Any? = null
    var field1: Any? = null
    var field2: Any? = null
    var field3: Any? = null
    var field4: Any? = null
    var field5: Any? = null
    var field6: Any? = null
    var field7: Any? = null

    constructor(context: Context, dao: MangaDao, scanner: LibraryScanner2) {
        caseId = 0
        field0 = context
        field1 = dao
        field2 = scanner
    }

    constructor(context: Context, pageIndex: Int, dao: MangaDao, book: Book, bookPath: String, refreshTick: IntProperty, noteText: MutableState<Any?>, noteDialogVisible: MutableState<Any?>) {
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

    constructor(mutex: Mutex2, shelves: List<Any?>, dao: MangaDao) {
        caseId = 2
        field0 = mutex
        field1 = shelves
        field2 = dao
    }

    /**
     * Runs the suspend block chosen by the constructor that was used. Each constructor fills
     * fields in its own order, so a case reads only the fields its constructor set.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId.toInt()) {
            0 -> {
                // Loads the folders on the IO dispatcher, then rescans each one there and sums the results
                val dao = field1 as MangaDao
                val libraryScanner = field2 as LibraryScanner2
                val context = field0 as Context
                val folders = BuildersKt2.withContext(IoDispatcher2.INSTANCE, DaoListCollector(dao, null, 0))
                val imported = CounterRef()
                val folderList = folders as List<*>
                for (folder in folderList) {
                    // Folders are rescanned one after another, each in its own IO context. A
                    // failure in one folder stops the loop and skips the toast.
                    val count = BuildersKt2.withContext(IoDispatcher2.INSTANCE, RescanFolderJob(folder as Folder, libraryScanner, null))
                    imported.value += (count as Number).toInt()
                }
                // Nothing is shown when no new books were found. For example, counts 2, 0 and 1
                // give a toast reporting 3.
                if (imported.value > 0) {
                    Toast.makeText(context, "发现 ${imported.value} 本新漫画", Toast.LENGTH_SHORT).show()
                }
            }
            1 -> {
                // Removes an existing bookmark; otherwise either asks for a note or adds the bookmark directly
                val book = field3 as Book
                val dao = field2 as MangaDao
                val pageIdx = field1 as Int
                val ctx = field0 as Context
                val bookPath = field4 as String
                val refreshTick = field5 as IntProperty
                // The query runs first so that one tap either removes or adds a bookmark, never
                // both.
                val bookmarkExists = BuildersKt2.withContext(IoDispatcher2.INSTANCE, BookmarkCoroutine(dao, book, bookPath, pageIdx, null, 2)) as Boolean
                if (bookmarkExists) {
                    BuildersKt2.withContext(IoDispatcher2.INSTANCE, BookmarkCoroutine(dao, book, bookPath, pageIdx, null, 0))
                    // The refresh tick is bumped only after the delete has finished, so observers
                    // re-read the updated data.
                    refreshTick.set(refreshTick.get() + 1)
                    Toast.makeText(ctx, "已移除书签", Toast.LENGTH_SHORT).show()
                } else {
                    val prefs = ctx.getSharedPreferences("manga_reader", 0)
                    val noteEnabled = prefs.getBoolean("bookmark_note_enabled", false)
                    if (noteEnabled) {
                        val noteState = field6 as MutableState<Any?>
                        val showNote = field7 as MutableState<Any?>
                        // With notes enabled, nothing is saved here. The dialog starts with an
                        // empty note and is expected to save the bookmark itself.
                        noteState.value = ""
                        showNote.value = true
                    } else {
                        BuildersKt2.withContext(IoDispatcher2.INSTANCE, BookmarkCoroutine(dao, book, bookPath, pageIdx, null, 1))
                        IntStateHelpers.add(refreshTick as IntPropertyImpl, 1)
                        // The toast shows a 1-based page number: page index 0 is reported as page
                        // 1.
                        Toast.makeText(ctx, "已添加书签（第 ${pageIdx + 1} 页）", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            else -> {
                // Each shelf's position in the list becomes its sort order
                val mutex = field0 as Mutex2
                val list = field1 as List<*>
                val dao = field2 as MangaDao
                // The lock makes concurrent reorders run one at a time, so their sort writes
                // cannot interleave. Unlocking in finally releases it even if an update throws.
                mutex.lock(null)
                try {
                    list.forEachIndexed { index, shelf ->
                        val bookshelf = shelf as Bookshelf
                        // Positions start at 0 and follow the list order, e.g. [a, b] gives a sort
                        // 0 and b sort 1.
                        dao.updateBookshelfSort(bookshelf.id, index)
                    }
                } finally {
                    mutex.unlock(null)
                }
            }
        }
    }
}
