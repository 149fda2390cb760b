/*
 * Resolves a WebDAV source key to a stored server and its password, and checks that the cache
 * volume has room for the remote archive. It then downloads the archive into the local cache and
 * returns the cached file's path. Failures of any kind return null, except cancellation, which is
 * rethrown. Progress goes through the optional callback and ends at 1.0.
 */
package unnamed

import android.os.StatFs
import android.util.Log
import com.sydedex.elroro.library.RemoteArchiveOpen
import com.sydedex.elroro.webdav.WebDavCache
import com.sydedex.elroro.webdav.WebDavClient
import com.sydedex.elroro.webdav.WebDavPasswordStore
import com.sydedex.elroro.webdav.WebDavRepository
import java.io.File
import kotlin.coroutines.cancellation.CancellationException

internal class WebDavArchiveDownloader(
    private val sourceKey: String,
    private val progressCallback: ((Float) -> Unit)?,
) {
    suspend fun download(): String? {
        val key = ReaderUtils2.parseWebdavUri(sourceKey) ?: return null
        val source = WebDavRepository.load(key.serverId) ?: return null
        // If the password lookup fails, an empty password is used instead of aborting.
        val password = runCatching { WebDavPasswordStore.get(source.id) }.getOrDefault("")
        val fileSize = runCatching {
            WebDavClient.fileSizeOrNull(source, password, key.remotePath)
        }.getOrNull()
        // An unknown or non-positive remote size skips the free-space check, and the download goes
        // ahead anyway.
        if (fileSize != null && fileSize > 0) {
            val cacheFile = File(WebDavCache.cachePathForRemoteFile(key.serverId, key.remotePath).toString())
            // Walks up from the cache file to the nearest path that exists, because StatFs needs a
            // real path on the target volume. If none exists, the check is skipped.
            val largestExistingAncestor = generateSequence(cacheFile) { current: File -> current.parentFile }
                .firstOrNull { it.exists() }
            if (largestExistingAncestor != null) {
                // For a 100 MiB archive, at least 356 MiB must be available on that volume.
                val freeSpace = StatFs(largestExistingAncestor.absolutePath).availableBytes
                // require the archive size plus 256 MiB of headroom
                if (freeSpace < fileSize + 256L * 1024 * 1024) {
                    return null
                }
            }
        }
        val result = runCatching {
            RemoteArchiveOpen.ensureWebDavArchive(
                source = source,
                password = password,
                remotePath = key.remotePath,
                progressCallback = progressCallback,
                startDownloadWhenCacheMissing = true,
            )
        }
        val error = result.exceptionOrNull()
        // Failures are logged and turned into null rather than thrown; a cancellation goes on up.
        if (error is CancellationException) throw error
        if (error != null) {
            Log.w("WebDavUnsupported", "downloadWhole failed: ${error.message}")
            return null
        }
        // Reports 1.0 once the archive is in place, whatever the last value sent during the
        // download was.
        progressCallback?.invoke(1.0f)
        return result.getOrThrow().path.toString()
    }
}
