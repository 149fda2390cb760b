package unnamed

import com.elroro.core.database.model.SmbSourceEntity
import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.image.hdr.HdrConvertCache
import com.sydedex.elroro.library.ArchiveStreamPageCache
import com.sydedex.elroro.library.DocumentExtractCache
import com.sydedex.elroro.library.SolidExtractCache
import com.sydedex.elroro.library.ZipAsDirListing
import com.sydedex.elroro.smb.SmbCache
import com.sydedex.elroro.smb.SmbPasswordStore
import com.sydedex.elroro.smb.SmbRepository
import com.sydedex.elroro.webdav.WebDavCache
import com.sydedex.elroro.webdav.WebDavPasswordStore
import com.sydedex.elroro.webdav.WebDavRepository
import com.dorvatix.data.Book
import com.dorvatix.data.Bookshelf
import com.dorvatix.data.MangaDao
import com.dorvatix.data.TagWithCount
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import unnamed.MangaDatabaseHolder as MangaDatabaseProvider

/**
 * Holds the id of the source whose connection test is running in state, or null when none is.
 */
class BookNoteSaveTask(
    private val context: android.content.Context,
    private val state: MutableStateFlow<Long?>,
) : suspend (Any?) -> Any? {
    private var source: WebDavSourceEntity? = null
    private var running: MutableState<Any?>? = null

    /**
     * The connection test of a WebDAV source's card (WebDavSyncAction, kind 12): [running] holds
     * the source's id while the test runs.
     */
    constructor(source: WebDavSourceEntity, context: android.content.Context, running: MutableState<Any?>, completion: Continuation<*>?, kind: Byte) :
        this(context, MutableStateFlow(null)) {
        this.source = source
        this.running = running
    }

    override suspend fun invoke(scope: Any?): Any? {
        val source = source!!
        running!!.value = source.id
        try {
            connectWebDav(source)
        } finally {
            running!!.value = null
        }
        return Unit
    }

    suspend fun connectWebDav(source: WebDavSourceEntity) {
        state.value = source.id
        val password = kotlin.runCatching { WebDavPasswordStore.get(source.id) }.getOrDefault("")
        try {
            val ok = kotlinx.coroutines.withTimeoutOrNull(5000L) { WebDavRepository.test(source, password) } ?: false
            if (ok) {
                WebDavRepository.markOk(source.id)
                android.widget.Toast.makeText(context, "连接正常", android.widget.Toast.LENGTH_SHORT).show()
            } else {
                WebDavRepository.markError(source.id, "连接超时或失败")
                android.widget.Toast.makeText(context, "连接失败", android.widget.Toast.LENGTH_SHORT).show()
            }
        } catch (e: Throwable) {
            WebDavRepository.markError(source.id, e.message ?: "连接失败")
            android.widget.Toast.makeText(context, ConnectionErrors.webDavMessage(e), android.widget.Toast.LENGTH_LONG).show()
        } finally {
            state.value = null
        }
    }

    suspend fun removeWebDavSource(source: WebDavSourceEntity) {
        // The result is discarded; only a thrown error is absorbed here.
        runCatching { WebDavRepository.load(source.id) }
        val webDavBooks = runCatching {
            MangaDatabaseProvider.database?.mangaDao()?.getWebDavBooks(source.id)
        }.getOrNull().orEmpty()
        webDavBooks.forEach { book ->
            val parsed = WebDavPathUtils.parseLocation(book.filePath) ?: return@forEach
            var tail = parsed.remotePath
            // Drop the in-archive part so the whole archive leaves the cache.
            ZipAsDirListing.splitZipBrowsePath(tail)?.let { (zipPart, inner) ->
                if (inner.isNotEmpty()) tail = zipPart
            }
            runCatching {
                val cachedMedia = WebDavCache.cachePathForRemoteFile(source.id, tail)
                File(cachedMedia.toString()).delete()
                val uhdr = HdrConvertCache.uhdrSiblingOf(cachedMedia)
                if (uhdr.toString() != cachedMedia.toString()) {
                    File(uhdr.toString()).delete()
                }
                WebDavCache.markAbsent(cachedMedia)
                WebDavCache.markAbsent(uhdr)
                // Wipe per-archive caches that key off the uri.
                val borrowedUri = "webdav:${source.id}:$tail"
                File(ArchiveStreamPageCache.dirFor(borrowedUri).toString()).deleteRecursively()
                File(SolidExtractCache.dirFor(borrowedUri).toString()).deleteRecursively()
                File(DocumentExtractCache.dirFor(borrowedUri).toString()).deleteRecursively()
            }
        }
        runCatching { WebDavRepository.delete(source) }
        MangaDatabaseProvider.database?.mangaDao()?.deleteWebDavBooks(source.id)
        withContext(Dispatchers.Main) {
            android.widget.Toast.makeText(context, "已断开并清理缓存", android.widget.Toast.LENGTH_SHORT).show()
        }
    }
}
