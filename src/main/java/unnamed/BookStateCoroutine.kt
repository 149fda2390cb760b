package unnamed

import androidx.compose.runtime.MutableState
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDao
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The read-state block that BookFavoriteAction launches for the current book: kind 1 marks it
 * read (all pages, its progress at the last page), kind 2 marks it unread (no pages, never
 * read). The progress is written to the database, then the book state shows the updated book.
 * The completion argument is the one the launch passes in its place and is not used.
 */
class BookStateCoroutine(
    private val kind: Byte,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val state: MutableState<Book?>,
    private val book: Book,
    private val dao: MangaDao,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val updated = if (kind.toInt() == 1) {
            book.copy(readPages = book.totalPages, lastReadAt = System.currentTimeMillis())
        } else {
            book.copy(readPages = 0, lastReadAt = null)
        }
        dao.updateBookAggregate(book.id, updated.readPages, updated.lastReadAt)
        // A book marked read opens at its last page, as one read to its end does.
        if (kind.toInt() == 1) readToEnd(dao, book)
        state.value = updated
    }
}
