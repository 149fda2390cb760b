package unnamed

import com.elroro.core.database.model.SmbSourceEntity
import com.sydedex.elroro.library.ArchiveCoverCache
import com.sydedex.elroro.library.BrowseEntryRemote
import com.sydedex.elroro.library.CoverEnsureResult
import com.sydedex.elroro.library.IMAGE_EXTENSIONS
import com.sydedex.elroro.library.ZipAsDirListing
import com.sydedex.elroro.library.isSolidArchiveFileName
import com.sydedex.elroro.library.isTarArchiveFileName
import com.sydedex.elroro.library.isZipArchiveFileName
import com.sydedex.elroro.smb.SmbArchiveByteSource
import com.sydedex.elroro.smb.SmbCache
import com.sydedex.elroro.smb.SmbGateway
import com.sydedex.elroro.smb.SmbPasswordStore
import com.sydedex.elroro.smb.SmbRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okio.Path
import java.io.ByteArrayOutputStream
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

/**
 * Loads covers for SMB browse entries.
 */
object SmbCoverLoader {
    val mutexes = ConcurrentHashMap<String, Mutex>()
    val fetchSlots = ConcurrentHashMap<String, Long>()

    @Volatile
    private var scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    suspend fun loadRawCover(key: String): Pair<ByteArray, String>? {
        // The fetch runs in the object's own scope rather than the caller's, so on cancellation
        // the deferred is cancelled explicitly to stop leftover work.
        val deferred = scope.async { CoverFetcher(key, 5)(this) as Pair<ByteArray, String>? }
        return try {
            deferred.await()
        } catch (e: CancellationException) {
            deferred.cancel()
            throw e
        } catch (t: Throwable) {
            LogUtils.log("loadCoverRawSmb failed: ", t.message, "SmbCoverLoader")
            null
        }
    }

    suspend fun loadCover(mb: BookRef, preferCache: Boolean): Pair<ByteArray, String>? {
        if (mb.extension.isEmpty()) return null
        val source: SmbSourceEntity = SmbRepository.load(mb.sourceId) ?: return null
        val password = try { SmbPasswordStore.get(source.id) } catch (_: Throwable) { "" }

        // Share-less sources use the full path, others the path within the share.
        // Strip the ZIP-as-directory virtual part so the key points at the archive itself.
        var rawPath = if (source.share.isNullOrBlank()) mb.fullPath else mb.path
        val zipSplitPair = ZipAsDirListing.splitZipBrowsePath(rawPath)
        // Only a non-empty inner part means the path points inside an archive; a bare archive path
        // is left unchanged so the cache key stays the same for both forms.
        if (zipSplitPair != null && zipSplitPair.second.isNotEmpty()) {
            rawPath = zipSplitPair.first
        }
        // The cache key is built from the source id and the archive path, so every virtual entry
        // inside one ZIP shares a single cover entry.
        val cachePathName = "smb:${source.id}:$rawPath"
        // Both '/' and '\\' are treated as separators so the archive-type checks see only the file
        // name, whichever separator the server returns.
        val normalizedPath = rawPath.substringAfterLast('/').substringAfterLast('\\')

        // Try persisted cover file first (only when caller prefers cache)
        if (preferCache && !cacheFileFor(cachePathName, ".static").isFile) {
            val persisted = readCachedRaw(cachePathName)
            if (persisted != null) return Pair(persisted, detectImageMime(persisted))
            // Archives try the browse thumbnail; anything else is marked static
            if (isZipArchiveFileName(normalizedPath) || isTarArchiveFileName(normalizedPath) || isSolidArchiveFileName(normalizedPath)) {
                val thumbBytes = fetchThumbBytes(mb)
                if (thumbBytes != null) {
                    if (Defaults.isValidImage(thumbBytes)) {
                        writeCachedRaw(cachePathName, thumbBytes)
                        return Pair(thumbBytes, detectImageMime(thumbBytes))
                    }
                    // Thumbnail bytes that fail image validation mark the entry static; a null
                    // fetch does not, so a failed fetch can be retried on a later call.
                    markStatic(cachePathName)
                }
            } else {
                markStatic(cachePathName)
            }
        }

        // Check disk cover cache
        ArchiveCoverCache.tryDiskCover(cachePathName)?.let { diskPath ->
            return readCoverFile(diskPath)
        }

        // Solid archives take a separate cover path; both read the archive straight from the share.
        val result = if (isSolidArchiveFileName(normalizedPath)) {
            ArchiveCoverCache.ensureSolidStreamCover(cachePathName) {
                SmbArchiveByteSource(source, password, rawPath)
            }
        } else {
            ArchiveCoverCache.ensureStreamCover(cachePathName) {
                SmbArchiveByteSource(source, password, rawPath)
            }
        }
        // NoImages and Skip both give null, so a caller cannot tell an archive without images from
        // one that was skipped.
        return when (result) {
            is CoverEnsureResult.Hit -> readCoverFile(result.path)
            CoverEnsureResult.NoImages -> null
            CoverEnsureResult.Skip -> null
        }
    }

    /**
     * Find a cover for an SMB directory by listing it on the remote server.
     *
     * - Priority 1: first image file in directory
     * - Priority 2: first archive file
     * - Priority 3: first archive gallery
     * - Priority 4: first image of the first folder gallery
     * - Priority 5: subdirectories in order — recurse up to depth 5
     */
    suspend fun findDirCover(mb: BookRef, depth: Int): Pair<ByteArray, String>? {
        // Depth starts at the caller's value and each recursion adds one, so at most six levels
        // counting from zero are listed before giving up.
        if (depth > 5) return null
        val lockKey = "dir:${mb.fullPath}"
        // One mutex per directory path serializes concurrent cover searches for the same
        // directory; entries are never removed from the map, so it grows with every distinct
        // directory visited.
        val mutex = mutexes.getOrPut(lockKey) { Mutex() }
        mutex.withLock {
        val source = SmbRepository.load(mb.sourceId) ?: return null
        val password = try { SmbPasswordStore.get(source.id) } catch (_: Throwable) { "" }
        val dirPath = if (source.share.isNullOrBlank()) mb.fullPath else mb.path

        // List entries from remote server; a failed listing gives no cover
        val listing = try {
            SmbGateway.listDirectory(source, password, dirPath)
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {
            return null
        }
        // Virtual and hidden entries are dropped before any priority is checked, so they can never
        // become a cover.
        val entries = listing.filter { !it.virtual && !it.hidden }

        // Priority 1: first image file
        val firstImage = entries.filterIsInstance<BrowseEntryRemote.RegularFile>()
            .firstOrNull { it.name.substringAfterLast('.').lowercase() in IMAGE_EXTENSIONS }
        // The first matching priority returns even when its load yields null; later priorities are
        // not tried in that case.
        if (firstImage != null) {
            return runCatching {
                val coverMb = buildEntryPath(dirPath, source, mb, firstImage.fileName, firstImage.name.substringAfterLast('.').lowercase())
                loadCover(coverMb, preferCache = false) ?: loadThumbCover(coverMb, preferCache = false)
            }.getOrNull()
        }

        // Priority 2: first archive file
        val firstArchive = entries.filterIsInstance<BrowseEntryRemote.RegularFile>()
            .firstOrNull { it.name.substringAfterLast('.').lowercase() in SmbScanner.archiveExtensions }
        if (firstArchive != null) {
            return runCatching {
                val archiveMb = buildEntryPath(dirPath, source, mb, firstArchive.fileName, firstArchive.name.substringAfterLast('.').lowercase())
                loadCover(archiveMb, preferCache = false) ?: loadThumbCover(archiveMb, preferCache = false)
            }.getOrNull()
        }

        // Priority 3: first archive gallery
        val firstArchiveGallery = entries.filterIsInstance<BrowseEntryRemote.ArchiveGallery>()
            .firstOrNull { it.name.substringAfterLast('.').lowercase() in SmbScanner.archiveExtensions }
        if (firstArchiveGallery != null) {
            return runCatching {
                val archiveMb = buildEntryPath(dirPath, source, mb, firstArchiveGallery.fileName, firstArchiveGallery.name.substringAfterLast('.').lowercase())
                loadCover(archiveMb, preferCache = false) ?: loadThumbCover(archiveMb, preferCache = false)
            }.getOrNull()
        }

        // Priority 4: first gallery subdirectory — extract cover from the first image within
        val firstGalleryFolder = entries.filterIsInstance<BrowseEntryRemote.FolderGallery>()
            .firstOrNull { it.relativeName.isNotEmpty() && it.imageFileNames.isNotEmpty() }
        if (firstGalleryFolder != null) {
            val firstImageUrlName = firstGalleryFolder.imageFileNames.first()
            return runCatching {
                val imageRelPath = joinPath(firstGalleryFolder.relativeName, firstImageUrlName)
                val imageMb = buildEntryPath(dirPath, source, mb, imageRelPath, firstImageUrlName.substringAfterLast('.').lowercase())
                loadCover(imageMb, preferCache = false) ?: loadThumbCover(imageMb, preferCache = false)
            }.getOrNull()
        }

        // Priority 5: recurse into subdirectories until one yields a cover
        val dirs = entries.filterIsInstance<BrowseEntryRemote.Directory>()
            .sortedBy { it.relativeName }
        // Directories are visited in name order and the first one that yields a cover ends the
        // search.
        for (sub in dirs) {
            // Subdirectories marked unreachable are skipped without being listed.
            if (sub.unreachable) continue
            val subMb = buildEntryPath(dirPath, source, mb, sub.relativeName, "")
            val result = findDirCover(subMb, depth + 1)
            if (result != null) return result
        }
        return null
    }
    }

    private fun joinPath(dirPath: String, entryRelativePath: String): String = if (dirPath.endsWith('/')) {
        "$dirPath$entryRelativePath"
    } else {
        "$dirPath/$entryRelativePath"
    }

    /** Build a BookRef by joining dirPath and relative path from the listing. */
    private fun buildEntryPath(dirPath: String, source: SmbSourceEntity, mb: BookRef, entryRelativePath: String, suffix: String): BookRef {
        val fullPath = joinPath(dirPath, entryRelativePath)
        return if (source.share.isNullOrBlank()) {
            // Without a share, the first path segment is treated as the share and dropped from
            // path, e.g. "a/b/c.zip" gives path "b/c.zip" with fullPath unchanged.
            BookRef(mb.sourceId, "", fullPath.substringAfter('/'), fullPath, suffix)
        } else {
            BookRef(
                mb.sourceId,
                mb.share,
                fullPath,
                "${mb.share}/$fullPath",
                suffix,
            )
        }
    }

    suspend fun loadThumbCover(mb: BookRef, preferCache: Boolean): Pair<ByteArray, String>? {
        // Everything from the first ':' on is cut, so the thumb cache key uses only the part of
        // fullPath before any colon.
        val rawPath = mb.fullPath.substringBefore(':')
        val cachePathName = "smb:${mb.sourceId}:$rawPath"

        // Try persisted cover file first (only when caller prefers cache)
        if (preferCache && !cacheFileFor(cachePathName, ".static").isFile) {
            readCachedRaw(cachePathName)?.let {
                return Pair(it, detectImageMime(it))
            }
            // Persist a freshly fetched thumbnail, or mark the entry static if it is unusable
            val thumbBytes = fetchThumbBytes(mb)
            if (thumbBytes != null) {
                if (Defaults.isValidImage(thumbBytes)) {
                    writeCachedRaw(cachePathName, thumbBytes)
                    return Pair(thumbBytes, detectImageMime(thumbBytes))
                }
                markStatic(cachePathName)
            }
        }

        // Check disk thumb cache
        val cachePath = SmbCache.thumbCachePath(mb.sourceId, rawPath)
        // A disk hit whose file cannot be read returns null rather than fetching again.
        if (SmbCache.isCachedOnDisk(cachePath)) {
            val thumbBytes: ByteArray? = try { cachePath.toFile().takeIf { it.isFile }?.readBytes() } catch (_: Throwable) { null }
            return if (thumbBytes != null) Pair(thumbBytes, mimeTypeFor(mb.extension)) else null
        }

        val thumbBytes = SmbCache.withBrowseThumbFetchSlot {
            fetchThumbWithRetry(mb.sourceId, mb.extension, mb.fullPath, mb.path)
        }
        if (thumbBytes == null) return null

        // A failure to write the thumbnail to disk is ignored; the fetched bytes are still
        // returned.
        try {
            SmbCache.ensureBrowseThumb(mb.sourceId, rawPath) { tmpFile ->
                tmpFile.write(thumbBytes)
            }
        } catch (_: Throwable) {}

        return Pair(thumbBytes, mimeTypeFor(mb.extension))
    }

    private fun readCoverFile(cachePath: Path): Pair<ByteArray, String>? {
        val file = cachePath.toFile()
        if (!file.isFile || file.length() == 0L) return null
        val data = file.readBytes()
        // Extracted cover files are always reported as JPEG, whatever their real format.
        return Pair(data, "image/jpeg")
    }

    /**
     * Any extension not listed, including an empty one, maps to JPEG.
     */
    private fun mimeTypeFor(suffix: String): String = when (suffix) {
        "png" -> "image/png"
        "gif" -> "image/gif"
        "webp" -> "image/webp"
        "bmp" -> "image/bmp"
        "jxl" -> "image/jxl"
        "svg" -> "image/svg+xml"
        "svgz" -> "image/svg+xml"
        "avif" -> "image/avif"
        "heic" -> "image/heic"
        "heif" -> "image/heic"
        "hif" -> "image/heic"
        else -> "image/jpeg"
    }

    /** Fetch raw thumbnail bytes inside a browse-thumb fetch slot; failures other than cancellation give null. */
    private suspend fun fetchThumbBytes(mb: BookRef): ByteArray? {
        return try {
            SmbCache.withBrowseThumbFetchSlot {
                fetchThumbWithRetry(mb.sourceId, mb.extension, mb.fullPath, mb.path)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine stops; every other failure turns
            // into null.
            throw e
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * The thumbnail bytes of an image on the share: the image itself, read in up to three tries
     * half a second apart. Other files have no thumbnail here (their cover comes from the archive
     * cover cache), and a failed read gives null.
     */
    private suspend fun fetchThumbWithRetry(sourceId: Long, extension: String, fullPath: String, path: String): ByteArray? {
        if (extension !in IMAGE_EXTENSIONS) return null
        val source = SmbRepository.load(sourceId) ?: return null
        val password = runCatching { SmbPasswordStore.get(source.id) }.getOrNull()
        val remote = if (source.share.isNullOrBlank()) fullPath else path
        repeat(3) { attempt ->
            try {
                val out = ByteArrayOutputStream()
                SmbGateway.downloadFile(source, password, remote, out)
                return out.toByteArray().takeIf { it.isNotEmpty() }
            } catch (e: CancellationException) {
                throw e
            } catch (_: Throwable) {
                if (attempt < 2) delay(500)
            }
        }
        return null
    }
}
