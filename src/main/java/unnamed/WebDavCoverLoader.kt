/*
 * Finds cover images for items on WebDAV servers and returns the image bytes with a MIME type.
 * findCoverInDirectory lists a remote folder, picks one candidate by a fixed priority and hands it
 * to loadCover, then to loadThumb, descending into subfolders when no candidate is found.
 * loadCover tries a raw icon cache, then the archive cover disk cache, then streams the archive
 * through ArchiveCoverCache. loadThumb tries the raw cache, then the WebDavCache thumbnail file,
 * then downloads image files inside a browse-thumb fetch slot. loadCoverRaw runs a CoverFetcher on
 * the object's own IO scope instead of the caller's.
 */
package unnamed

import android.util.Log
import com.sydedex.elroro.library.ArchiveCoverCache
import com.sydedex.elroro.library.BrowseEntryRemote
import com.sydedex.elroro.library.CoverEnsureResult
import com.sydedex.elroro.library.IMAGE_EXTENSIONS
import com.sydedex.elroro.library.ZipAsDirListing
import com.sydedex.elroro.library.isSolidArchiveFileName
import com.sydedex.elroro.library.isTarArchiveFileName
import com.sydedex.elroro.library.isZipArchiveFileName
import com.sydedex.elroro.webdav.WebDavArchiveByteSource
import com.sydedex.elroro.webdav.WebDavCache
import com.sydedex.elroro.webdav.WebDavClient
import com.sydedex.elroro.webdav.WebDavGateway
import com.sydedex.elroro.webdav.WebDavPasswordStore
import com.sydedex.elroro.webdav.WebDavRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okio.Path
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.CancellationException

object WebDavCoverLoader {
    val lockMap = java.util.concurrent.ConcurrentHashMap<String, Long>()

    /**
     * The SupervisorJob keeps one failed load from cancelling the other loads that share this
     * scope.
     */
    @Volatile
    private var scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Holds one Mutex per "dir:" key, which is built from the remote path alone, so each folder is
     * searched by only one caller at a time.
     */
    val directoryLocks =
        java.util.concurrent.ConcurrentHashMap<String, Mutex>()

    /** Find the first displayable image in a directory (recursive). */
    suspend fun findCoverInDirectory(ref: WebDavBookRef, depth: Int): Pair<ByteArray, String>? {
        // A search that starts at depth 0 lists at most six levels (0 to 5), and the seventh
        // returns null before it touches the network.
        if (depth > 5) return null
        val lockKey = "dir:${ref.remotePath}"
        val lock = directoryLocks.getOrPut(lockKey) { Mutex() }
        // Mutex is not reentrant, so each recursive call takes the lock of a different subpath
        // while this one is still held.
        lock.withLock {
        val entity = WebDavRepository.load(ref.serverId) ?: return null
        // If the password can't be read, the listing is tried with an empty password instead of
        // failing.
        val password = runCatching { WebDavPasswordStore.get(entity.id) }.getOrDefault("")
        // A directory that cannot be listed yields no cover
        val entries = runCatching { WebDavGateway.listDirectory(entity, password, ref.remotePath) }
            .getOrElse { if (it is CancellationException) throw it; return null }
            .filter { !it.virtual && !it.hidden }

        // Takes the lowercased text after the last dot: "Cover.JPG" gives "jpg", and "README"
        // gives "".
        val ext: (String) -> String = { name -> name.substringAfterLast('.', "").lowercase() }

        // Priority 1: first image file
        entries.filterIsInstance<BrowseEntryRemote.RegularFile>()
            .firstOrNull { IMAGE_EXTENSIONS.contains(ext(it.name)) }
            ?.let {
                // The return leaves findCoverInDirectory, so a null from this candidate ends the
                // search and later priorities are not tried.
                val imgRef = WebDavBookRef(ref.serverId, joinPath(ref.remotePath, it.fileName), ext(it.name))
                return runCatching {
                    // With saveIcon = false both loaders skip the raw-cache branch, and loadThumb
                    // is reached only when loadCover gives null.
                    loadCover(imgRef, saveIcon = false)
                        ?: loadThumb(imgRef, saveIcon = false)
                }.getOrNull()
            }

        // Priority 2: nested archive file
        entries.filterIsInstance<BrowseEntryRemote.RegularFile>()
            .firstOrNull { WebDavScanner.archiveExtensions.contains(ext(it.name)) }
            ?.let {
                val imgRef = WebDavBookRef(ref.serverId, joinPath(ref.remotePath, it.fileName), ext(it.name))
                return runCatching {
                    loadCover(imgRef, saveIcon = false)
                        ?: loadThumb(imgRef, saveIcon = false)
                }.getOrNull()
            }

        // Priority 3: archive gallery
        entries.filterIsInstance<BrowseEntryRemote.ArchiveGallery>()
            .firstOrNull { WebDavScanner.archiveExtensions.contains(ext(it.name)) }
            ?.let {
                val imgRef = WebDavBookRef(ref.serverId, joinPath(ref.remotePath, it.fileName), ext(it.name))
                return runCatching {
                    loadCover(imgRef, saveIcon = false)
                        ?: loadThumb(imgRef, saveIcon = false)
                }.getOrNull()
            }

        // Priority 4: first image of a folder gallery
        entries.filterIsInstance<BrowseEntryRemote.FolderGallery>()
            .firstOrNull { it.relativeName.isNotEmpty() && it.imageFileNames.isNotEmpty() }
            ?.let {
                val firstImage = it.imageFileNames.first()
                // With remotePath "/books", relativeName "Gallery" and first image "001.jpg", this
                // builds "/books/Gallery/001.jpg".
                val imgRef = WebDavBookRef(ref.serverId, joinPath(joinPath(ref.remotePath, it.relativeName), firstImage), ext(firstImage))
                return runCatching {
                    loadCover(imgRef, saveIcon = false)
                        ?: loadThumb(imgRef, saveIcon = false)
                }.getOrNull()
            }

        // Otherwise recurse into reachable subdirectories
        entries.filterIsInstance<BrowseEntryRemote.Directory>()
            .sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.relativeName })
            .forEach { dir ->
                if (!dir.unreachable) {
                    // The empty ext is harmless because this ref is only listed and never passed
                    // to loadCover, which would reject it.
                    val subRef = WebDavBookRef(ref.serverId, joinPath(ref.remotePath, dir.relativeName), "")
                    // Search is depth-first in case-insensitive name order, and the first non-null
                    // result wins.
                    findCoverInDirectory(subRef, depth + 1)?.let { return it }
                }
            }

        return null
        } // lock.withLock
    }

    /** Fetch browse thumbnail bytes via a WebDavCache fetch slot; null on failure. */
    private suspend fun fetchBrowseThumb(ref: WebDavBookRef): ByteArray? =
        try {
            // The work is wrapped in a lambda so that WebDavCache can decide when it runs.
            val work: suspend () -> ByteArray? = { browseThumbBytes(ref) }
            WebDavCache.withBrowseThumbFetchSlot(work)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that coroutine cancellation still propagates, while
            // every other failure becomes null.
            throw e
        } catch (e: Throwable) {
            null
        }

    suspend fun loadCover(ref: WebDavBookRef, saveIcon: Boolean): Pair<ByteArray, String>? {
        // Paths with no extension, such as folders, never get a cover here.
        if (ref.ext.isEmpty()) return null
        val entity = WebDavRepository.load(ref.serverId) ?: return null
        val password = runCatching { WebDavPasswordStore.get(entity.id) }.getOrNull().orEmpty()
        // For a path inside a zip, use the path of the zip itself
        val normalizedRemotePath = run {
            val split = ZipAsDirListing.splitZipBrowsePath(ref.remotePath)
            // For a browse path that points inside a zip, the zip's own path is used, so every
            // entry of one zip shares one contentId and one cover.
            if (split != null && split.second.isNotEmpty()) split.first else ref.remotePath
        }
        val contentId = "webdav:${entity.id}:$normalizedRemotePath"
        val baseName = normalizedRemotePath.substringAfterLast('/').substringAfterLast('\\')

        // A ".static" file for this contentId turns off the raw-thumbnail path completely.
        if (saveIcon && !cacheFileFor(contentId, ".static").isFile) {
            val existing = readCachedRaw(contentId)
            if (existing != null) return Pair(existing, detectImageMime(existing))

            // Archives: try the browse thumbnail and keep it only if it decodes as an image
            val isArchive = isZipArchiveFileName(baseName) ||
                isTarArchiveFileName(baseName) ||
                isSolidArchiveFileName(baseName)
            if (isArchive) {
                val bytes = fetchBrowseThumb(ref)
                if (bytes != null) {
                    // Bytes that don't decode as an image are not cached, and any earlier ".raw"
                    // file is removed.
                    if (Defaults.isValidImage(bytes)) {
                        writeCachedRaw(contentId, bytes)
                        return Pair(bytes, detectImageMime(bytes))
                    } else {
                        cacheFileFor(contentId, ".raw").delete()
                    }
                }
            } else {
                // Non-archives never keep a raw thumbnail, so any stale one is deleted.
                cacheFileFor(contentId, ".raw").delete()
            }
        }

        // A cover already on disk avoids opening the archive over the network.
        ArchiveCoverCache.tryDiskCover(contentId)?.let { return readCoverFile(it) }

        // Solid archives go through their own streaming method, and both methods open the remote
        // bytes lazily through the factory lambda.
        val result = if (isSolidArchiveFileName(baseName)) {
            ArchiveCoverCache.ensureSolidStreamCover(
                contentId,
                { WebDavArchiveByteSource(entity, password, normalizedRemotePath) },
            )
        } else {
            ArchiveCoverCache.ensureStreamCover(
                contentId,
                { WebDavArchiveByteSource(entity, password, normalizedRemotePath) },
            )
        }
        return when (result) {
            is CoverEnsureResult.Hit -> readCoverFile(result.path)
            CoverEnsureResult.NoImages,
            CoverEnsureResult.Skip -> null
        }
    }

    suspend fun loadThumb(ref: WebDavBookRef, saveIcon: Boolean): Pair<ByteArray, String>? {
        // Without a ':' the whole remote path is used, so "/a/b.jpg" stays "/a/b.jpg". The key
        // uses serverId, not the entity id that loadCover uses.
        val baseName = ref.remotePath.substringAfterLast(':')
        val contentId = "webdav:${ref.serverId}:$baseName"

        if (saveIcon && !cacheFileFor(contentId, ".static").isFile) {
            val existing = readCachedRaw(contentId)
            if (existing != null) return Pair(existing, detectImageMime(existing))

            val bytes = fetchBrowseThumb(ref)
            if (bytes != null) {
                if (Defaults.isValidImage(bytes)) {
                    writeCachedRaw(contentId, bytes)
                    return Pair(bytes, detectImageMime(bytes))
                } else {
                    cacheFileFor(contentId, ".raw").delete()
                }
            }
        }

        val cachePath = WebDavCache.thumbCachePath(ref.serverId, baseName)
        if (WebDavCache.isCachedOnDisk(cachePath)) {
            // A disk hit that can't be read returns null and does not fall through to a download.
            val bytes = kotlin.runCatching { File(cachePath.toString()).takeIf { it.isFile }?.readBytes() }.getOrNull()
            return bytes?.let { Pair(it, mimeTypeForExtension(ref.ext)) }
        }

        // This call is not inside a try, so download errors go to the caller, unlike in
        // fetchBrowseThumb.
        val bytes = (WebDavCache.withBrowseThumbFetchSlot(
            { browseThumbBytes(ref) }
        )) ?: return null
        // Best effort: a failure here does not affect the returned bytes
        runCatching {
            // The bytes already downloaded are handed to the cache, so nothing is fetched a second
            // time.
            WebDavCache.ensureBrowseThumb(ref.serverId, baseName) { bytes }
        }
        return Pair(bytes, mimeTypeForExtension(ref.ext))
    }

    private fun joinPath(dir: String, child: String): String =
        if (dir.endsWith('/')) dir + child else "$dir/$child"

    /**
     * Any extension not listed, including "jpg" and "", maps to image/jpeg.
     */
    private fun mimeTypeForExtension(ext: String): String = when (ext) {
        "png" -> "image/png"
        "gif" -> "image/gif"
        "webp" -> "image/webp"
        "avif" -> "image/avif"
        "jxl" -> "image/jxl"
        "svg", "svgz" -> "image/svg+xml"
        "bmp" -> "image/bmp"
        "heic", "heif", "hif" -> "image/heic"
        else -> "image/jpeg"
    }

    /** Read cover bytes directly from a cached image file. */
    private fun readCoverFile(path: Path): Pair<ByteArray, String>? {
        val f = File(path.toString())
        // A missing or zero-length cache file counts as no cover, and any other file is reported
        // as JPEG whatever its content.
        if (!f.isFile || f.length() == 0L) return null
        return Pair(f.readBytes(), "image/jpeg")
    }

    /**
     * Load raw cover bytes for [qualifiedLocation] on the loader scope.
     * Returns null when cancelled or on failure.
     */
    suspend fun loadCoverRaw(qualifiedLocation: String): Pair<ByteArray, String>? {
        // The async runs on the loader scope, so it is not a child of the caller's coroutine.
        val deferred = scope.async { CoverFetcher(qualifiedLocation, 7)(this) as Pair<ByteArray, String>? }
        return try {
            deferred.await()
        } catch (e: CancellationException) {
            // Since the deferred isn't tied to the caller, it has to be cancelled by hand when the
            // caller is cancelled.
            deferred.cancel()
            throw e
        } catch (e: Throwable) {
            // Failures other than cancellation are logged and turned into null.
            Log.w("WebDavCoverLoader", "loadCoverRawWebDav failed: ${e.message}")
            null
        }
    }

    /**
     * The browse thumbnail of [ref]: the bytes of an image file on the server; other files have
     * none here (their cover comes from the archive cover cache).
     */
    private suspend fun browseThumbBytes(ref: WebDavBookRef): ByteArray? {
        // Only files whose extension is an image extension are downloaded, and any other file gets
        // null.
        if (ref.ext !in IMAGE_EXTENSIONS) return null
        val entity = WebDavRepository.load(ref.serverId) ?: return null
        val password = runCatching { WebDavPasswordStore.get(entity.id) }.getOrNull()
        val out = ByteArrayOutputStream()
        WebDavClient.downloadFile(ref.remotePath, entity, password, out)
        // An empty download is treated as no thumbnail.
        return out.toByteArray().takeIf { it.isNotEmpty() }
    }
}
