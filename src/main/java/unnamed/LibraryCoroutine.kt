package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.dorvatix.data.Book
import com.dorvatix.data.Bookshelf
import com.dorvatix.data.BookshelfItem
import com.dorvatix.data.MangaDao
import com.dorvatix.data.PerBookConfigApplier
import com.dorvatix.data.ReaderConfig
import com.dorvatix.data.TagWithCount
import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Several suspend blocks share this class; [kind] selects the block and the captured
// values are kept in the five slots in the order the constructors fill them.
@Suppress("UNCHECKED_CAST")
class LibraryCoroutine private constructor(
    private val kind: Byte,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
) : suspend (Any?) -> Any? {


    /**
     * The callback lands in third and the items in fourth, so branches 26 and 27 read fourth as
     * the list and third as the callback.
     */
    constructor(
        dao: MangaDao,
        value: Any?,
        items: Any?,
        onDone: Function1<Any?, Any?>,
        selection: MutableState<Any?>,
        kind: Byte,
    ) : this(kind, dao, value, onDone, items, selection)

    constructor(value1: Any?, value2: Any?, kind: Byte) :
        this(kind, null, null, null, value1, value2)

    constructor(value1: Any?, value2: Any?, value3: Any?, value4: Any?, kind: Byte) :
        this(kind, null, value1, value2, value3, value4)

    constructor(value1: Any?, value2: Any?, value3: Any?, value4: Any?, value5: Any?, kind: Byte) :
        this(kind, value1, value2, value3, value4, value5)

    /**
     * The form the Java callers use: five values, a null completion, then the kind. Kinds 26 and
     * 27 take the MangaDao layout (dao, value, items, onDone, selection).
     */
    constructor(
        value1: Any?, value2: Any?, value3: Any?, value4: Any?, value5: Any?,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Byte,
    ) : this(
        kind, value1, value2,
        if (kind == 26.toByte() || kind == 27.toByte()) value4 else value3,
        if (kind == 26.toByte() || kind == 27.toByte()) value3 else value4,
        value5,
    )

    /**
     * Dispatch is by kind only; the kinds that nothing creates stand in
     * LibraryCoroutineUncreatedKinds.txt.
     */
    override suspend fun invoke(receiver: Any?): Any? = when (kind.toInt()) {
        8 -> addToBookshelf()
        9 -> updateSelectedBooks()
        11 -> createBookshelf()
        14 -> updateBookInfo()
        15 -> saveBookText()
        21 -> runBatchAndReset()
        // Only fourth and fifth are read here, matching the three-argument constructor that leaves
        // the first three slots null.
        22 -> loadShelfIdsForBooks(fourth as Set<Long>, fifth as MangaDao)
        23 -> remeasureCacheSizes(
            first as MutableState<String?>,
            second as MutableState<Boolean>,
            third as List<Any?>,
            fourth as Context,
            fifth as MutableState<Any?>,
        )
        // The casts cross slots on purpose: fourth holds the ids and third the callback, per the
        // MangaDao constructor's layout.
        26 -> applyTagToBooks(
            first as MangaDao,
            second as TagWithCount,
            fourth as List<Any?>,
            third as (Boolean) -> Unit,
            fifth as MutableState<Any?>,
        )
        27 -> processBookList(
            first as MangaDao,
            second as ArrayList<Any?>,
            fourth as MutableState<Any?>,
            third as (Boolean) -> Unit,
            fifth as MutableState<Any?>,
        )
        12 -> openOpdsEntry()
        else -> throw IllegalStateException("LibraryCoroutine kind $kind has no block")
    }

    private suspend fun openOpdsEntry() {
        val loading = fourth as MutableState<Boolean>
        loading.value = true
        try {
            // The key joins the first slot and the entry id with colons, for example "opds:" + "a"
            // + ":" + "7" gives "opds:a:7".
            val key = "opds:" + (first as String) + ":" + (second as OpdsEntry).id
            // Both result types are handled here; the loading flag is cleared in finally on either
            // path or on a throw.
            when (val result = withContext(Dispatchers.IO, downloadOpdsEntry(key, null, 3)) as DownloadResult) {
                is DownloadSuccess -> (third as (Long) -> Unit).invoke(result.bookId)
                is DownloadFailure -> (fifth as MutableState<String?>).value = result.message
            }
        } finally {
            loading.value = false
        }
    }









    private suspend fun addToBookshelf() {
        val shelf = second as Bookshelf
        // The toast and closing the dialog wait until the IO write has finished.
        withContext(Dispatchers.IO, shelveSelectedBooks(third as MutableState<Any?>, fourth as MangaDao, shelf, null))
        Toast.makeText(
            first as Context,
            "\u5df2\u6dfb\u52a0\u5230\u300c" + shelf.name + "\u300d",
            Toast.LENGTH_SHORT,
        ).show()
        (fifth as MutableState<Boolean>).value = false
    }






    private suspend fun updateSelectedBooks() {
        withContext(Dispatchers.IO, deleteBooksAndLinks(first as MangaDao, second as List<Any?>, null, 0))
        (third as MutableState<Boolean>).value = false
        (fourth as MutableState<Boolean>).value = false
        (fifth as MutableState<Any?>).value = EmptySelection.ids
    }

    private suspend fun createBookshelf() {
        val newShelfName = third as MutableState<String>
        withContext(
            Dispatchers.IO,
            insertShelf(null, newShelfName, fourth as MutableState<Any?>, second as MangaDao),
        )
        Toast.makeText(
            first as Context,
            "\u5df2\u521b\u5efa\u4e66\u67b6\u300c" + newShelfName.value.trim() + "\u300d",
            Toast.LENGTH_SHORT,
        ).show()
        newShelfName.value = ""
        (fifth as MutableState<Boolean>).value = false
    }

    // Replaces the third, fourth and thirteenth values and clears the fifth and fourteenth.
    private suspend fun updateBookInfo() {
        val dao = first as MangaDao
        val book = second as Book
        val updated = book.copy(
            book.component1(),
            book.component2(),
            third as String,
            fourth as String,
            null,
            book.component6(),
            book.component7(),
            book.component8(),
            book.component9(),
            book.component10(),
            book.component11(),
            book.component12(),
            fifth as String,
            null,
            book.component15(),
            book.component16(),
            book.component17(),
            book.component18(),
            book.component19(),
            book.component20(),
        )
        dao.updateBook(updated)
    }

    // Stores the text through the DAO, then shows the book with its last value replaced.
    private suspend fun saveBookText() {
        val book = first as Book
        val text = second as String
        // The shown copy changes only the last value, so it matches the store only if storeBookTitle writes
        // the same text.
        withContext(Dispatchers.IO, storeBookTitle(third as MangaDao, book, text, null, 2))
        (fourth as MutableState<Book>).value = book.copy(
            book.component1(),
            book.component2(),
            book.component3(),
            book.component4(),
            book.component5(),
            book.component6(),
            book.component7(),
            book.component8(),
            book.component9(),
            book.component10(),
            book.component11(),
            book.component12(),
            book.component13(),
            book.component14(),
            book.component15(),
            book.component16(),
            book.component17(),
            book.component18(),
            book.component19(),
            text,
        )
        (fifth as MutableState<Boolean>).value = false
    }






    private suspend fun runBatchAndReset() {
        val selection = fourth as MutableState<Any?>
        withContext(
            Dispatchers.IO,
            shelveOnAnsweredShelf(first as Any, second as MangaDao, third as MutableState<Any?>, selection, null, 8),
        )
        (fifth as MutableState<Boolean>).value = false
        selection.value = EmptySelection.ids
    }

    suspend fun loadShelfIdsForBooks(
        selectedIds: Set<Long>,
        dao: MangaDao,
    ): List<Long> {
        // Ids are not deduplicated: a shelf holding two of the selected books appears twice.
        val shelfIds = ArrayList<Long>()
        for (bookId in selectedIds) {
            val existing = dao.getShelvesForBook(bookId)
            shelfIds.addAll(existing.map { it.bookshelfId })
        }
        return shelfIds
    }

    suspend fun remeasureCacheSizes(
        activeEntry: MutableState<String?>,
        busy: MutableState<Boolean>,
        pages: List<Any?>,
        context: Context,
        target: MutableState<Any?>,
    ) {
        // The cache folders are measured again once no clear is running (no active entry, not busy).
        if (activeEntry.value == null && !busy.value) {
            withContext(Dispatchers.IO, measureCacheSizes(pages, context, target, null))
        }
    }


    suspend fun applyTagToBooks(
        dao: MangaDao,
        tag: TagWithCount,
        bookIds: List<Any?>,
        setBatchLoading: (Boolean) -> Unit,
        selection: MutableState<Any?>,
    ) {
        withContext(Dispatchers.IO, linkTagToBooks(dao, tag, bookIds, null, 26))
        setBatchLoading(false)
        selection.value = EmptySelection.ids
    }

    suspend fun processBookList(
        dao: MangaDao,
        books: ArrayList<Any?>,
        items: MutableState<Any?>,
        setBatchLoading: (Boolean) -> Unit,
        selection: MutableState<Any?>,
    ) {
        withContext(Dispatchers.IO, deleteTagsById(dao, books, null))
        // The item list is replaced only after the IO work completes, then loading and the
        // selection are reset.
        items.value = EmptyItems.list
        setBatchLoading(false)
        selection.value = EmptySelection.ids
    }

}

// The IO blocks the kinds above run (each takes the null completion the launch passes on).

/** Kind 8: puts the selected books (a set of ids) on [shelf], skipping those already on it. */
private fun shelveSelectedBooks(selected: MutableState<Any?>, dao: MangaDao, shelf: Bookshelf, completion: Any?): suspend CoroutineScope.() -> Unit =
    { putOnShelf(dao, shelf.id, selected.value as Set<Long>) }

/** Kind 9: deletes the selected books (their ids) with their shelf and tag links. */
private fun deleteBooksAndLinks(dao: MangaDao, bookIds: List<Any?>, completion: Any?, flags: Int): suspend CoroutineScope.() -> Unit = {
    val ids = bookIds.map { it as Long }
    dao.deleteShelfItemsForBookIds(ids)
    dao.deleteTagLinksForBookIds(ids)
    dao.deleteBooksByIds(ids)
}

/** Kind 11: creates the shelf named in [name] and publishes the shelves. */
private fun insertShelf(completion: Any?, name: MutableState<String>, shelves: MutableState<Any?>, dao: MangaDao): suspend CoroutineScope.() -> Unit = {
    dao.insertBookshelf(Bookshelf(name = name.value.trim(), sortOrder = dao.getAllBookshelvesList().size))
    shelves.value = dao.getVisibleBookshelvesList()
}

/** Kind 15: stores the new title of [book]. */
private fun storeBookTitle(dao: MangaDao, book: Book, title: String, completion: Any?, flags: Int): suspend CoroutineScope.() -> Unit =
    { dao.updateBookTitle(book.id, title) }

/** Kind 21: puts the selected books on the shelf the dialog answered, creating a named one. */
private fun shelveOnAnsweredShelf(
    command: Any?, dao: MangaDao, unused: MutableState<Any?>, selection: MutableState<Any?>, completion: Any?, flags: Int,
): suspend CoroutineScope.() -> Unit = {
    val shelfId = when (command) {
        is IdBookshelfCommand -> command.id
        else -> dao.insertBookshelf(Bookshelf(name = (command as NameBookshelfCommand).name.trim()))
    }
    putOnShelf(dao, shelfId, selection.value as Set<Long>)
}

/** Kind 23: measures the cache folders again and publishes their sizes. */
private fun measureCacheSizes(entries: List<Any?>, context: Context, sizes: MutableState<Any?>, completion: Any?): suspend CoroutineScope.() -> Unit =
    { sizes.value = cacheSizes(entries, context) }

/** Kind 26: links [tag] to each of the books. */
private fun linkTagToBooks(dao: MangaDao, tag: TagWithCount, bookIds: List<Any?>, completion: Any?, flags: Int): suspend CoroutineScope.() -> Unit =
    { for (id in bookIds) dao.getBookById(id as Long)?.let { dao.addBookTag(it, tag) } }

/** Kind 27: deletes the tags with the given ids. */
private fun deleteTagsById(dao: MangaDao, tagIds: ArrayList<Any?>, completion: Any?): suspend CoroutineScope.() -> Unit =
    { dao.deleteTagsByIds(tagIds as List<Long>) }

private suspend fun putOnShelf(dao: MangaDao, shelfId: Long, bookIds: Collection<Long>) {
    val onShelf = dao.getBooksInShelfList(shelfId).map { it.bookId }.toSet()
    dao.insertBookshelfItemsIgnore(bookIds.filter { it !in onShelf }.map { BookshelfItem(bookshelfId = shelfId, bookId = it) })
}

/** The cleared selection and item list the kinds publish. */
private object EmptySelection { val ids: Set<Long> = emptySet() }
private object EmptyItems { val list: List<Any?> = emptyList() }

/** Kind 12: opens the OPDS book of [key] ("opds:<server>:<entry>"), downloading it first. */
private fun downloadOpdsEntry(key: String, completion: Any?, variant: Int): suspend CoroutineScope.() -> Any? =
    { CoverFetcher(key, variant.toByte()).invoke(this) }
