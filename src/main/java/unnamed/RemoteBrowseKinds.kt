package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.elroro.core.database.model.SmbSourceEntity
import com.elroro.core.database.model.WebDavSourceEntity
import kotlin.coroutines.Continuation

// The lambda classes that the SMB and the WebDAV browsers both create, each with its own kinds.

/**
 * Opens a remote picture folder as a book: kind 1 an SMB folder ([openSmbPictureFolder], then
 * [callback] with the book's id), kind 2 a WebDAV folder ([openWebDavPictureFolder], then
 * [callback] with the book's id and its local copy, as a pair).
 */
class RemoteSourceSync(
    private val source: Any,
    private val path: String,
    private val title: String,
    private val callback: Any,
    @Suppress("UNUSED_PARAMETER") sourceState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") items: MutableState<Any?>,
    private val loading: MutableState<Any?>,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: Any?): Any? {
        if (kind.toInt() == 1) {
            openSmbPictureFolder(source as SmbSourceEntity, path, title, callback as Function1<*, *>)
        } else {
            openWebDavPictureFolder(source as WebDavSourceEntity, path, title, { bookId, dir -> (callback as (Any?) -> Any?).invoke(bookId to dir) }, loading, context)
        }
        return Unit
    }
}

/**
 * Downloads the selected books: kind 11 queues SMB books ([SmbDownloads.pickSmbBooks]) and starts
 * the queue, kind 13 fetches WebDAV books ([downloadWebDavBooks]).
 */
class LibraryTaskCoroutine(
    private val selected: ArrayList<*>,
    private val source: Any,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        if (kind.toInt() == 11) {
            SmbDownloads.pickSmbBooks(selected, source as SmbSourceEntity)
            runQueuedDownloads()
        } else {
            downloadWebDavBooks(selected, source as WebDavSourceEntity)
        }
        return Unit
    }
}

/**
 * Kind 4: the SMB search field's typing, the text goes into [target] (a MutableState). Kind 0: a
 * book found by a WebDAV folder (its id and local folder, as a pair) opens through [target] (a
 * function of its id and local folder).
 */
class ProgressCallback(private val target: Any, private val kind: Byte) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        if (kind.toInt() == 0) return (value as Pair<*, *>).let { (target as Function2<Any?, Any?, Any?>).invoke(it.first, it.second) }
        (target as MutableState<Any?>).value = value
        return Unit
    }
}
