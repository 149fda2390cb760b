/*
 * Loads a book's tags from the DAO into a caller-supplied Compose state, and saves the book before
 * publishing a copy of it and turning editing off.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookTagsLoader(
    private val book: Book,
    private val dao: MangaDao,
    private val tags: MutableState<List<*>?>,
    private val copy: MutableState<Book?>,
    private val editing: MutableState<Boolean>,
) {
    suspend fun loadTagsInBackground() {
        tags.value = withContext(Dispatchers.IO) {
            dao.getTagsForBookList(book.id)
        }
    }

    suspend fun loadTags() {
        tags.value = dao.getTagsForBookWithSource(book.id)
    }

    suspend fun loadCopy() {
        withContext(Dispatchers.IO) {
            dao.updateBook(book)
        }
        // The copy and the editing flag change only after updateBook has returned on the IO
        // dispatcher.
        copy.value = book.copy()
        editing.value = false
    }
}
