/*
 * Tests SMB and WebDAV source connections and removes those sources together with the local cache
 * files of their books. The suspend invoke path exists only for the WebDAV card test: the
 * secondary constructor must fill source and running first, and invoke then calls connectWebDav.
 * Both connect methods put the source id into the shared state flow for the length of the test and
 * reset it to null in finally. The remove methods clear each book's cached file, its HDR sibling
 * and its per-archive cache directories, then delete the source and its book rows.
 */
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

class BookNoteSaveTask(
    private val context: android.content.Context,
    private val state: MutableStateFlow<Long?>,
) : suspend (Any?) -> Any? {
    /**
     * Only the secondary constructor sets these; an instance built with the primary constructor
     * leaves both null, so invoke would fail at its non-null assertions.
     */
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

    /**
     * The scope argument is ignored. running is cleared in finally, so it returns to null even
     * when the test throws.
     */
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

    /**
     * A failed password lookup falls back to an empty string rather than aborting. Every outcome
     * ends in markOk or markError plus a toast, and state goes back to null whatever happens.
     */
    suspend fun connectSmb(source: SmbSourceEntity) {
        state.value = source.id
        val password = kotlin.runCatching { SmbPasswordStore.get(source.id) }.getOrDefault("")
        try {
            // withTimeoutOrNull yields null once 5000 ms pass, and the elvis folds that null into
            // the same failure branch as a false result.
            val ok = kotlinx.coroutines.withTimeoutOrNull(5000L) { SmbRepository.test(source, password) } ?: false
            if (ok) {
                SmbRepository.markOk(source.id)
                android.widget.Toast.makeText(context, "连接正常", android.widget.Toast.LENGTH_SHORT).show()
            } else {
                SmbRepository.markError(source.id, "连接超时或失败")
                android.widget.Toast.makeText(context, "连接失败", android.widget.Toast.LENGTH_SHORT).show()
            }
        } catch (e: Throwable) {
            // An exception with no message is recorded with the generic failure text. The toast
            // text comes from ConnectionErrors and stays up longer.
            SmbRepository.markError(source.id, e.message ?: "连接失败")
            android.widget.Toast.makeText(context, ConnectionErrors.smbMessage(e), android.widget.Toast.LENGTH_LONG).show()
        } finally {
            state.value = null
        }
    }

    /**
     * Lookup failures for the runtime config or the book list turn into null or an empty list, so
     * removal still goes ahead with whatever is known.
     */
    suspend fun removeSmbSource(source: SmbSourceEntity) {
        val runtime = runCatching { SmbRepository.load(source.id) }.getOrNull()
        val smbBooks = runCatching {
            MangaDatabaseHolder.database?.mangaDao()?.getSmbBooks(source.id)
        }.getOrNull().orEmpty()
        // With a non-blank share the cache key is the path inside the share; with no config or a
        // blank share the full path is used.
        val shareRoot = runtime?.share?.takeIf { it.isNotBlank() }
        smbBooks.forEach { book ->
            val parsed = MiscUtils.parseSmbLocation(book.filePath) ?: return@forEach
            var tail = if (shareRoot != null) parsed.pathInShare else parsed.fullPath
            // If the tail was a `.zip/inner/path` selection, strip the
            // in-archive part so we drop the whole archive from the cache.
            ZipAsDirListing.splitZipBrowsePath(tail)?.let { (zipPart, inner) ->
                if (inner.isNotEmpty()) tail = zipPart
            }
            // Each book is wrapped on its own, so one failing cache cleanup does not stop the
            // rest.
            runCatching {
                val cachedMedia = SmbCache.cachePathForRemoteFile(source.id, tail)
                File(cachedMedia.toString()).delete()
                val uhdr = HdrConvertCache.uhdrSiblingOf(cachedMedia)
                // The sibling is deleted only when its path differs from the media path. Both
                // paths are still marked absent in the cache index.
                if (uhdr.toString() != cachedMedia.toString()) {
                    File(uhdr.toString()).delete()
                }
                SmbCache.markAbsent(cachedMedia)
                SmbCache.markAbsent(uhdr)
                // Wipe per-archive caches that key off the uri.
                val borrowedUri = "smb:${source.id}:$tail"
                File(ArchiveStreamPageCache.dirFor(borrowedUri).toString()).deleteRecursively()
                File(SolidExtractCache.dirFor(borrowedUri).toString()).deleteRecursively()
                File(DocumentExtractCache.dirFor(borrowedUri).toString()).deleteRecursively()
            }
        }
        // A failed repository delete is swallowed. The book rows are deleted afterwards in any
        // case, and that DAO call is not wrapped.
        runCatching { SmbRepository.delete(source) }
        MangaDatabaseHolder.database?.mangaDao()?.deleteSmbBooks(source.id)
        // The confirmation toast is switched onto the main dispatcher.
        withContext(Dispatchers.Main) {
            android.widget.Toast.makeText(context, "已断开并清理缓存", android.widget.Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Follows the same steps as connectSmb: publish the id, look up the password with an empty
     * fallback, run a 5000 ms test, mark ok or error, and clear state in finally.
     */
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
        // The loaded value is discarded and any failure is swallowed.
        runCatching { WebDavRepository.load(source.id) }
        val webDavBooks = runCatching {
            MangaDatabaseHolder.database?.mangaDao()?.getWebDavBooks(source.id)
        }.getOrNull().orEmpty()
        webDavBooks.forEach { book ->
            val parsed = WebDavPathUtils.parseLocation(book.filePath) ?: return@forEach
            // Unlike the SMB path, no share distinction applies here; the remote path is the cache
            // key directly.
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
        // A failed delete is ignored, the book rows are still removed, and a toast is shown on the
        // main dispatcher.
        runCatching { WebDavRepository.delete(source) }
        MangaDatabaseHolder.database?.mangaDao()?.deleteWebDavBooks(source.id)
        withContext(Dispatchers.Main) {
            android.widget.Toast.makeText(context, "已断开并清理缓存", android.widget.Toast.LENGTH_SHORT).show()
        }
    }
}
