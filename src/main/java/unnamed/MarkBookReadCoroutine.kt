package unnamed

import androidx.compose.runtime.MutableState
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDao
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The favourite block that BookFavoriteAction launches for the current book with the flag it
 * passes (the opposite of the book's current one): the flag is written to the database, then the
 * book state shows the updated book. Both kinds (0 and 1) store the flag the same way. The
 * completion argument is the one the launch passes in its place and is not used.
 */
class MarkBookReadCoroutine(
    private val book: Book,
    private val favorite: Boolean,
    private val dao: MangaDao,
    private val state: MutableState<Book?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dao.setFavorite(book.id, favorite)
        state.value = book.copy(isFavorite = favorite)
    }
}
