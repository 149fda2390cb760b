package unnamed

import androidx.compose.runtime.MutableState
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDao
import com.dorvatix.data.TagWithSource
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The block that BookTagRunnable launches when a tag chip's "×" is tapped on the book detail:
 * the link between the tag and the book is removed (the tag itself stays), then the book's tags
 * are read again into the chips' state. Kind 0 comes from a metadata (auto) chip and kind 1 from
 * a manual one; both remove the link the same way. The completion argument is the one the launch
 * passes in its place and is not used.
 */
class BookTagCoroutine(
    private val dao: MangaDao,
    private val source: TagWithSource,
    private val book: Book,
    private val state: MutableState<List<TagWithSource>>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val tags = withContext(Dispatchers.IO) {
            removeTagLink(dao, source, book)
            dao.getTagsForBookWithSource(book.id)
        }
        state.value = tags
    }
}
