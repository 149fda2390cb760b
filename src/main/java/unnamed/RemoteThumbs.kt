/*
 * Resolves a local file path for a remote thumbnail, dispatching on the runtime type of the image
 * source. WebDAV and SMB paths go through their disk caches and download only when settings allow.
 * The other branches write bytes to a hash-named file under the app's browse_thumbs cache
 * directory. A process-wide memo of disk-cover lookups is shared by every branch and can stop a
 * download before it starts.
 */
package unnamed

import com.sydedex.elroro.Settings
import com.sydedex.elroro.library.ArchiveCoverCache
import com.sydedex.elroro.smb.SmbCache
import com.sydedex.elroro.smb.SmbPasswordStore
import com.sydedex.elroro.smb.SmbRepository
import com.sydedex.elroro.webdav.WebDavCache
import com.sydedex.elroro.webdav.WebDavPasswordStore
import com.sydedex.elroro.webdav.WebDavRepository
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.sydedex.elroro.smb.SmbGateway
import com.sydedex.elroro.webdav.WebDavClient
import okio.Path
import okio.Path.Companion.toPath

object RemoteThumbs {

    /**
     * Holds isThumbCached results per key; only successful lookups are stored, and nothing here
     * ever removes an entry.
     */
    private val existsCache = ConcurrentHashMap<Long, Boolean>()

    /**
     * Checks the memo first, then asks the disk cover cache on the IO dispatcher with an empty
     * relative path. putIfAbsent keeps whichever result was stored first when two callers race, so
     * both callers get the same answer. Cancellation is rethrown so that coroutine cancellation
     * still propagates.
     */
    suspend fun isThumbCached(key: Long): Boolean =
        try {
            existsCache[key] ?: withContext(Dispatchers.IO) {
                isWebDavCoverCached(key, "")
            }.let { cached -> existsCache.putIfAbsent(key, cached) ?: cached }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Any other failure is reported as not cached and is not stored.
            false
        }

    /**
     * Any source type not matched below yields null.
     */
    suspend fun loadThumbForSource(source: ImageFolderRef): Comparable<*>? = when (source) {
        is DavImage ->
            loadWebDavThumb(source.sourceId, source.path)
        is DavArchiveKey -> {
            // A flagged source only proceeds when a disk cover already exists
            if (isThumbCached(source.sourceId) && !isWebDavCoverCached(source.sourceId, source.path)) {
                null
            } else {
                // The setting is read once and passed as a plain Boolean, so changing it during
                // the fetch does not affect this call.
                val enabled = Settings.downloadNetworkArchiveThumbs.value
                fetchOrCacheThumb("dava", { isThumbCached(0L) }, enabled) {
                    null
                }
            }
        }
        is ImageEntry ->
            loadSmbThumb(source.sourceId, source.path)
        is SmbArchive -> {
            val enabled = Settings.downloadNetworkArchiveThumbs.value
            // The memo key here is the source's hashCode widened to Long.
            fetchOrCacheThumb("smba", { isThumbCached(source.hashCode().toLong()) }, enabled) {
                null
            }
        }
        else -> null
    }

    /**
     * Returns null when nothing is cached and downloads are off, or when fallback yields null. The
     * pair's first element must be a ByteArray, or the cast throws. Identical bytes map to the
     * same file name, so an existing non-empty file is reused without being rewritten.
     */
    suspend fun fetchOrCacheThumb(
        prefix: String,
        isCached: suspend () -> Boolean,
        downloadEnabled: Boolean,
        fallback: suspend () -> Pair<*, *>?,
    ): Path? {
        if (!isCached() && !downloadEnabled) return null
        val pair = fallback() ?: return null
        val data = pair.first as ByteArray
        // File name: prefix plus the first 20 hex chars of the data's SHA-256
        val hash = java.security.MessageDigest.getInstance("SHA-256")
            .digest(data)
            .joinToString("") { "%02x".format(it) }
            .take(20)
        // BookEventBus.context must be set before this runs; the !! throws if it is null.
        val dir = java.io.File(BookEventBus.context!!.applicationInfo.dataDir, "cache/browse_thumbs")
        // Each byte gives two hex characters, so the 20 characters cover the first 10 digest
        // bytes; prefix "smba" yields "smba_" plus those 20 characters plus ".jpg".
        val file = java.io.File(dir, "${prefix}_$hash.jpg")
        if (file.isFile && file.length() > 0) return file.absolutePath.toPath()
        file.parentFile?.mkdirs()
        // Write to a temp file, then move it into place (copy if the rename fails)
        val tmp = java.io.File(file.parentFile, "${file.name}.tmp.${System.nanoTime()}")
        try {
            tmp.writeBytes(data)
            if (!tmp.renameTo(file)) {
                tmp.copyTo(file, overwrite = true)
                tmp.delete()
            }
        } finally {
            // This removes the temp file if the write or the copy threw, or if the delete after
            // the copy failed.
            if (tmp.exists()) tmp.delete()
        }
        return file.absolutePath.toPath()
    }

    /**
     * A disk hit returns at once. A miss is refused when the memo reports the source id as cached,
     * or when remote downloads are disabled. Only then are the stored entity and password loaded
     * and the file downloaded.
     */
    suspend fun loadWebDavThumb(sourceId: Long, rel: String): Path? {
        val key = "webdav:$sourceId:$rel"
        val cache = WebDavCache
        val cached = cache.isCachedOnDisk(cache.thumbCachePath(sourceId, rel))
        if (!cached && isThumbCached(sourceId)) return null
        if (!cached && !Settings.downloadRemoteThumbs.value) return null
        if (cached) {
            return cache.ensureBrowseThumb(sourceId, rel, false) { null }
        }
        val entity = WebDavRepository.load(sourceId) ?: return null
        // A failing password lookup falls back to an empty password instead of aborting.
        val password = runCatching { WebDavPasswordStore.get(sourceId) }.getOrDefault("")
        return cache.ensureBrowseThumb(sourceId, rel, false) {
            out ->
                WebDavClient.downloadFile(rel, entity, password, out)
        }
    }

    suspend fun isWebDavCoverCached(sourceId: Long, rel: String): Boolean {
        val compound = "webdav:$sourceId:$rel"
        return ArchiveCoverCache.tryDiskCover(compound) != null
    }

    /**
     * Follows the same flow as loadWebDavThumb but skips the memo check, so an uncached thumb is
     * fetched whenever remote downloads are enabled.
     */
    suspend fun loadSmbThumb(sourceId: Long, rel: String): Path? {
        val key = "smb:$sourceId:$rel"
        val cache = SmbCache
        val cached = cache.isCachedOnDisk(cache.thumbCachePath(sourceId, rel))
        if (!cached && !Settings.downloadRemoteThumbs.value) return null
        if (cached) {
            return cache.ensureBrowseThumb(sourceId, rel, false) { null }
        }
        val entity = SmbRepository.load(sourceId) ?: return null
        val password = runCatching { SmbPasswordStore.get(sourceId) }.getOrDefault("")
        return cache.ensureBrowseThumb(sourceId, rel, false) {
            out ->
                SmbGateway.downloadFile(entity, password, rel, out)
        }
    }
}
