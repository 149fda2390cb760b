package unnamed

import androidx.compose.runtime.MutableState
import com.dorvatix.data.Book
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The random pick of a remote ("smb:" / "webdav:") book (DownloadLauncherAction kind 2): records it
 * in [history], clears [busy] and opens it; [localBooks] and [path] are the pick's other choices and
 * the book's place.
 */
class LocalBookTask(
    @Suppress("UNUSED_PARAMETER") localBooks: List<*>,
    private val history: MutableCollection<Any?>,
    private val book: Book,
    @Suppress("UNUSED_PARAMETER") path: String,
    @Suppress("UNUSED_PARAMETER") repository: BookRepository,
    private val busy: MutableState<Any?>,
    private val open: (Any?, Any?) -> Any?,
    private val openScope: CoroutineScope,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = openPicked(history, book, busy, open, openScope)
}

/** Records the picked [book] in [history], clears [busy] and opens it through [open]. */
internal fun openPicked(history: MutableCollection<Any?>, book: Book, busy: MutableState<Any?>, open: (Any?, Any?) -> Any?, scope: CoroutineScope) {
    history.add(book.id.toString())
    busy.value = false
    RandomPickHelpers.throttledInvoke(open, scope, book.id, null)
}
