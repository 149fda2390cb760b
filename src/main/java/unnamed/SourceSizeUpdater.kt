package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.elroro.core.database.model.SmbSourceEntity
import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.library.BrowseEntryRemote
import com.sydedex.elroro.smb.SmbGateway
import com.sydedex.elroro.webdav.WebDavClient
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The download launcher's size step (DownloadLauncherAction kinds 0, SMB, and 1, WebDAV): adds up
 * the selected books' sizes, asking the server with the source's [password] for those the listing
 * gave none, then hands them to PageLoadAction of the same kind on the main thread (past 128 MB the
 * confirmation in [pending], else the download queue).
 */
class SourceSizeUpdater(
    private val items: ArrayList<*>,
    private val source: Any,
    private val password: MutableState<Any?>,
    private val pending: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val sourceState: MutableState<Any?>,
    private val selectionMode: MutableState<Any?>,
    private val selectedIds: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(receiver: CoroutineScope) {
        val bytes = LongBox2()
        for (item in items) bytes.value += sizeOf(item)
        @Suppress("UNCHECKED_CAST")
        scope.launch(Dispatchers.Main, block = PageLoadAction(bytes, items, pending, scope, context, sourceState, selectionMode, selectedIds, null, kind) as suspend CoroutineScope.() -> Unit)
    }

    /** The listed size of the book [item], else the server's; 0 when neither is known. */
    private suspend fun sizeOf(item: Any?): Long {
        val pass = password.value as String?
        return if (kind.toInt() == 0) {
            val pair = item as Pair<*, *>
            entrySize(pair.first as BrowseEntryRemote).takeIf { it > 0 }
                ?: runCatching { SmbGateway.fileSizeOrNull(source as SmbSourceEntity, pass, (pair.second as Triple<*, *, *>).first as String) }.getOrNull()
        } else {
            val pair = item as ObjectPair<*, *>
            entrySize(pair.first as BrowseEntryRemote).takeIf { it > 0 }
                ?: runCatching { WebDavClient.fileSizeOrNull(source as WebDavSourceEntity, pass, (pair.second as LibraryData).first) }.getOrNull()
        } ?: 0L
    }
}
