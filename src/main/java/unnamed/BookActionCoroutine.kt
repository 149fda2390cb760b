package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.dorvatix.data.Folder
import com.dorvatix.data.MangaDao
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Launch block of the library's book and folder actions; [kind] selects the block and the four
 * captured values keep the order the callers pass them in (7: delete a folder with its books,
 * then clear the dialog's folder state; 8: add a .nomedia file to a picked folder, then clear the
 * dialog's folder; 14: link the named tags to the books whose ids [first]
 * holds, then clear the selection in [fourth]; 16: delete an OPDS server with its cache and books,
 * then reload the server list and clear the dialog's server state).
 */
@Suppress("UNCHECKED_CAST")
class BookActionCoroutine(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(scope: Any?): Any? = when (kind.toInt()) {
        7 -> {
            withContext(Dispatchers.IO) { deleteFolderAndBooks(second as Folder, third as MangaDao, first as Context) }
            (fourth as MutableState<Any?>).value = null
        }
        8 -> {
            withContext(Dispatchers.IO) { (second as BookSyncProcessor).addNoMedia(third as Uri) }
            (fourth as MutableState<Any?>).value = null
        }
        14 -> {
            val ids = (first as MutableState<Set<Long>>).value
            withContext(Dispatchers.IO) { for (id in ids) (second as MangaDao).setBookTags(id, third as List<String>, 1) }
            (fourth as MutableState<Any?>).value = emptySet<Long>()
        }
        16 -> {
            (first as OpdsConnectionStore).deleteConnectionInBackground(second as OpdsConnection)
            (third as MutableState<Any?>).value = first.loadConnections()
            (fourth as MutableState<Any?>).value = null
        }
        else -> throw IllegalStateException("BookActionCoroutine kind $kind has no block")
    }
}
