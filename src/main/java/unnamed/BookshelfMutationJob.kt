/*
 * Applies bookshelf edits through the DAO: one call creates a shelf and links the selected books
 * to it, and the other deletes download tasks and books by id.
 */
package unnamed

import androidx.compose.runtime.MutableState

import com.dorvatix.data.Bookshelf
import com.dorvatix.data.BookshelfItem
import com.dorvatix.data.MangaDao

class BookshelfMutationJob {

    suspend fun createBookshelf(
        name: MutableState<String>,
        selectedBookIds: MutableState<Set<Long>>,
        dao: MangaDao,
    ) {
        // The name is stored trimmed, and the id returned by this insert links every selected book
        // below.
        val bookshelfId = dao.insertBookshelf(Bookshelf(name = name.value.trim()))
        selectedBookIds.value.forEach { id ->
            dao.insertBookshelfItem(
                BookshelfItem(
                    bookshelfId = bookshelfId,
                    bookId = id,
                ),
            )
        }
    }

    suspend fun removeBooks(
        activeDownloadsToCancel: ArrayList<DownloadTask>,
        backendBooksToDelete: List<Long>,
        dao: MangaDao?,
    ) {
        // With a null dao every step is skipped, and ids with no stored book are skipped as well.
        activeDownloadsToCancel.forEach { task -> dao?.deleteDownloadTask(task.id) }
        backendBooksToDelete.forEach { id ->
            val book = dao?.getBookById(id)
            if (book != null) dao?.deleteBook(book)
        }
    }

}
