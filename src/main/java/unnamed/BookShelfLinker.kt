/*
 * Helpers that connect books to bookshelves through MangaDao. They link selected books to a shelf,
 * create a shelf and add its id to the selection, and resolve a book id from a local path. Callers
 * own the Compose MutableState holders and read the results back from them.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.dorvatix.data.Book
import com.dorvatix.data.Bookshelf
import com.dorvatix.data.BookshelfItem
import com.dorvatix.data.MangaDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun linkBookToShelves(selectedBookIds: MutableState<Set<Long>>, dao: MangaDao, shelf: Bookshelf) {
    for (bookId in selectedBookIds.value) {
        val linked = dao.getShelvesForBook(bookId)
        // Books already on this shelf are skipped, so running the link again inserts no second
        // BookshelfItem.
        if (linked.none { it.bookshelfId == shelf.id }) {
            dao.insertBookshelfItem(BookshelfItem(bookshelfId = shelf.id, bookId = bookId))
        }
    }
}

private suspend fun createBookshelf(newShelfName: MutableState<String>, dao: MangaDao, shelves: MutableState<List<Bookshelf>>, selectedBookIds: MutableState<Set<Long>>, isCreating: MutableState<Boolean>) {
    val name = newShelfName.value.trim()
    val id = dao.insertBookshelf(Bookshelf(name = name))
    shelves.value = dao.getAllBookshelvesList()
    selectedBookIds.value = selectedBookIds.value + id
    isCreating.value = false
    newShelfName.value = ""
}

internal suspend fun linkBookByPath(bookId: Long, bookPath: String?, context: Context, linkedBookId: MutableState<Long?>, hasToasted: MutableState<Boolean>) {
    // A non-positive id means no library book is known, so the book is found or inserted by path.
    // Empty, smb: and webdav: paths are left unlinked.
    if (bookId <= 0) {
        if (bookPath.isNullOrEmpty() || bookPath.startsWith("smb:") || bookPath.startsWith("webdav:")) return
        val existing = withContext(Dispatchers.IO) { BookShelfManager.findBook(context, bookPath) }
        val book = existing ?: withContext(Dispatchers.IO) { BookShelfManager.insertBook(context, bookPath) }
        if (book != null) {
            linkedBookId.value = book.id
            // hasToasted limits the notice to once per state holder, however often this runs.
            if (!hasToasted.value) {
                hasToasted.value = true
                val msg = if (existing == null) "已自动关联到书库，离线增强可用" else "已关联到书库《${book.displayTitle}》，离线增强可用"
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
            }
        }
    } else {
        linkedBookId.value = bookId
    }
}
