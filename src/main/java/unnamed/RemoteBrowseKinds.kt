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
 * [callback] with the id and the local copy).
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
            openWebDavPictureFolder(source as WebDavSourceEntity, path, title, callback as Function2<Any?, Any?, Any?>, loading, context)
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
 * book found by a WebDAV folder opens through [target] (a function of its id and local folder).
 */
class ProgressCallback(private val target: Any, private val kind: Byte) : (String) -> Any?, (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(text: String): Any? {
        (target as MutableState<Any?>).value = text
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(bookId: Any?, path: Any?): Any? = (target as Function2<Any?, Any?, Any?>).invoke(bookId, path)
}
