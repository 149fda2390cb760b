/*
 * Maps files of a network source to on-disk cache files for full images and browse thumbnails, and
 * fills those files on demand. Cache paths come from SHA-256 hashes of the source id and a
 * normalized remote path, grouped in one directory per source. downloadIfNeeded and
 * ensureBrowseThumb write each path under its own Mutex, using a temp file or an in-memory buffer
 * passed to HdrConvertCache. The knownPresent set records files confirmed on disk, so isCached on
 * the main thread can answer without touching the disk. A write that completes schedules
 * OriginDiskCache trimming.
 */
package com.sydedex.elroro.smb

import android.os.Looper
import com.sydedex.elroro.image.hdr.HdrConvertCache
import com.sydedex.elroro.library.OriginDiskCache
import com.sydedex.elroro.util.FileUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.nio.file.AtomicMoveNotSupportedException
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.security.MessageDigest
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import okio.Path as CachePath
import okio.Path.Companion.toOkioPath
import unnamed.appContext

/**
 * Used as the thumbnail long-edge limit and as part of the thumbnail hash key, so changing it
 * renames every thumbnail.
 */
internal const val THUMB_DISK_EDGE = 768
/**
 * Part of the thumbnail hash key; bumping it gives every thumbnail a new file name, so existing
 * ones are no longer found.
 */
private const val THUMB_FORMAT_VERSION = 3
private const val THUMB_JPEG_QUALITY = 85

/**
 * 网络源磁盘缓存：
 * - 原图：`{cache}/smb_cache/{sourceId}/...`
 * - 浏览缩略图：`{cache}/smb_thumb_cache/{sourceId}/{sha}.jpg`
 *
 * 裁剪由 [OriginDiskCache] 调度。
 */
open class NetworkOriginCache(private val pageDir: String, private val thumbDir: String) {
    enum class Kind { Page, Thumb }

    /**
     * PUBLICATION lets racing threads each build the path; all results are equal, e.g. pageDir
     * "smb_cache" gives {dataDir}/cache/smb_cache.
     */
    private val pageRoot: CachePath by lazy(LazyThreadSafetyMode.PUBLICATION) {
        File(appContext.applicationInfo.dataDir, "cache/$pageDir").toOkioPath()
    }

    private val thumbRoot: CachePath by lazy(LazyThreadSafetyMode.PUBLICATION) {
        File(appContext.applicationInfo.dataDir, "cache/$thumbDir").toOkioPath()
    }

    private fun rootFor(kind: Kind): CachePath =
        when (kind) {
            Kind.Page -> pageRoot
            Kind.Thumb -> thumbRoot
        }

    /**
     * Splits on either slash, trims each segment and drops empty and "." segments, e.g. "\a\
     * ./b.JPG" becomes "a/b.JPG"; ".." segments are kept.
     */
    fun cachePathForRemoteFile(
        sourceId: Long,
        remoteRelativeFile: String,
        kind: Kind,
    ): CachePath {
        val normalized = remoteRelativeFile.replace('\\', '/')
        val parts =
            normalized
                .split('/')
                .map { it.trim() }
                .filter { it.isNotEmpty() && it != "." }
        val fileName = parts.joinToString("/")
        return when (kind) {
            Kind.Thumb -> thumbCachePath(sourceId, fileName)
            Kind.Page -> {
                // With no slash, name is the whole string and dir is "".
                val name = fileName.substringAfterLast('/', fileName)
                val dir = fileName.substringBeforeLast('/', "")
                cachePath(sourceId, dir, name, Kind.Page)
            }
        }
    }

    /**
     * Page-cache shorthand for the overload above.
     */
    fun cachePathForRemoteFile(
        sourceId: Long,
        remoteRelativeFile: String,
    ): CachePath = cachePathForRemoteFile(sourceId, remoteRelativeFile, Kind.Page)

    fun cachePath(
        sourceId: Long,
        remoteRelativePath: String,
        fileName: String,
        kind: Kind,
    ): CachePath {
        if (kind == Kind.Thumb) {
            val rel = remoteRelativePath.replace('\\', '/').trim('/')
            val name = fileName.replace('\\', '/').substringAfterLast('/', fileName)
            val full = if (rel.isEmpty()) name else "$rel/$name"
            return thumbCachePath(sourceId, full)
        }
        val rel = remoteRelativePath.replace('\\', '/').trim('/')
        val name = fileName.replace('\\', '/').substringAfterLast('/', fileName)
        // The basis includes the source id, e.g. id 7, rel "a", name "b.JPG" hashes "7:a/b.JPG",
        // stored as the HdrConvertCache name for that hash with ext "jpg" under pageRoot/7.
        val basis = if (rel.isEmpty()) "$sourceId:$name" else "$sourceId:$rel/$name"
        val sha = sha256Hex(basis)
        val ext =
            FileUtils
                .getExtensionFromFilename(name)
                ?.lowercase(Locale.ROOT)
                ?: "bin"
        val fileKey = HdrConvertCache.networkStorageName(sha, ext)
        return pageRoot
            .resolve(sourceId.toString())
            .resolve(fileKey)
    }

    fun deleteSourceCache(sourceId: Long) {
        // Failures while deleting are ignored; per-source directories are removed from both roots.
        for (root in listOf(pageRoot, thumbRoot)) {
            val dir = File(root.toString(), sourceId.toString())
            if (dir.isDirectory) {
                runCatching { dir.deleteRecursively() }
            }
        }
        val idStr = sourceId.toString()
        // Drops any remembered path with a segment equal to the id, under either separator style.
        knownPresent.removeIf { path ->
            path.contains("/$idStr/") ||
                path.contains("\\$idStr\\") ||
                path.contains("/$idStr\\") ||
                path.contains("\\$idStr/")
        }
    }

    // 仅追踪当前进程已确认存在的路径，用于主线程同步查询；磁盘为唯一真相源。
    private val knownPresent = ConcurrentHashMap.newKeySet<String>()

    /**
     * One Mutex per path string, created on first use and dropped only by markAbsent; page and
     * thumb keys never collide because their paths differ.
     */
    private val pathLocks = ConcurrentHashMap<String, Mutex>()

    /**
     * 原图缓存：按需下载并交给 [HdrConvertCache] 落盘，同一路径串行。
     * 下载失败但缓存已由其他调用写好时视为成功。
     */
    suspend fun downloadIfNeeded(
        path: CachePath,
        originalFileName: String? = null,
        write: suspend (OutputStream) -> Unit,
    ) {
        // Lock-free fast path; the resolved path may be an HDR-converted variant rather than path
        // itself.
        val readPath = resolveReaderPath(path)
        if (isCachedOnDisk(readPath)) {
            touch(readPath)
            return
        }
        // The lock key is the requested path, not the resolved one, so every caller for one page
        // waits on the same Mutex.
        val key = path.toString()
        val mutex = pathLocks.getOrPut(key) { Mutex() }
        mutex.withLock {
            // Checked again because another holder may have finished the file while this caller
            // waited.
            val recheckPath = resolveReaderPath(path)
            if (isCachedOnDisk(recheckPath)) {
                touch(recheckPath)
                return
            }
            ensureRootDirs()
            path.parent?.let { parent ->
                File(parent.toString()).mkdirs()
            }
            val fileName = originalFileName ?: path.name
            try {
                // Files HdrConvertCache converts are buffered whole in memory (1 MiB initial,
                // growing), and the returned path, which may differ from path, is what gets
                // marked.
                if (HdrConvertCache.usesNetworkLibConvert(fileName)) {
                    val buf =
                        ByteArrayOutputStream(1024 * 1024).also { out ->
                            write(out)
                        }
                    val finalized = HdrConvertCache.finalizeNetworkBytes(buf.toByteArray(), path, fileName)
                    markPresent(finalized)
                    touch(finalized)
                } else {
                    // The temp file sits next to the target; finally removes it whether finalizing
                    // consumed it or failed.
                    val tmp = File(key + ".tmp." + System.nanoTime())
                    try {
                        FileOutputStream(tmp).use { out -> write(out) }
                        val finalized = maybeConvertHdrDownload(tmp, path, fileName)
                        markPresent(finalized)
                        touch(finalized)
                    } finally {
                        if (tmp.exists()) tmp.delete()
                    }
                }
            } catch (e: Throwable) {
                // Catches everything, cancellation included, and rethrows only when no readable
                // file exists; this return skips scheduleTrim.
                val exists = isCachedOnDisk(resolveReaderPath(path))
                if (!exists) throw e
                return
            }
        }
        // Reached only after a write finished; early returns inside the lock skip trimming.
        scheduleTrim()
    }

    fun isPageCachedOnDisk(path: CachePath): Boolean {
        // A distinct UHDR sibling is preferred; when the sibling equals path only one probe is
        // made.
        val uhdr = HdrConvertCache.uhdrSiblingOf(path)
        if (uhdr.toString() != path.toString() && isCachedOnDisk(uhdr)) {
            touch(uhdr)
            return true
        }
        if (isCachedOnDisk(path)) {
            touch(path)
            return true
        }
        return false
    }

    /** 磁盘探测后登记到内存集合，供 [isCached] 主线程同步查询。 */
    fun isCachedOnDisk(path: CachePath): Boolean {
        val key = path.toString()
        // A zero-length file counts as missing and is removed from the set.
        val ok = File(key).let { f -> f.isFile && f.length() > 0L }
        if (ok) {
            knownPresent.add(key)
        } else {
            knownPresent.remove(key)
        }
        return ok
    }

    fun isCached(path: CachePath): Boolean {
        // On the main thread only earlier probes and markPresent calls are consulted; elsewhere
        // the disk is probed and the set refreshed.
        if (Looper.getMainLooper().isCurrentThread) {
            return knownPresent.contains(path.toString())
        }
        return isCachedOnDisk(path)
    }

    /** 含 UHDR 侧车文件：任一存在即视为阅读就绪。 */
    fun isPageCached(path: CachePath): Boolean {
        val uhdr = HdrConvertCache.uhdrSiblingOf(path)
        // Avoids checking the same path twice when there is no separate sibling.
        if (uhdr.toString() == path.toString()) return isCached(path)
        return isCached(uhdr) || isCached(path)
    }

    fun markAbsent(path: CachePath) {
        val key = path.toString()
        knownPresent.remove(key)
        pathLocks.remove(key)
        // 同时清理绝对路径与原始路径形式的键。
        val file = File(key)
        knownPresent.remove(file.absolutePath)
        knownPresent.remove(file.path)
        pathLocks.remove(file.absolutePath)
        pathLocks.remove(file.path)
    }

    /**
     * Records the path without checking the disk.
     */
    fun markPresent(path: CachePath) {
        knownPresent.add(path.toString())
    }

    fun resolveReaderPath(path: CachePath): CachePath = HdrConvertCache.resolvePagePath(path)

    /**
     * Returns the path actually written, which callers mark and touch instead of primaryPath.
     */
    private suspend fun maybeConvertHdrDownload(
        tmp: File,
        primaryPath: CachePath,
        originalFileName: String,
    ): CachePath = HdrConvertCache.finalizeNetworkDownload(tmp, primaryPath, originalFileName)

    /**
     * Page-cache shorthand.
     */
    fun cachePath(
        sourceId: Long,
        remoteRelativePath: String,
        fileName: String,
    ): CachePath = cachePath(sourceId, remoteRelativePath, fileName, Kind.Page)

    fun thumbCachePath(sourceId: Long, remoteRelativeFile: String): CachePath {
        val norm = remoteRelativeFile.replace('\\', '/').trim('/')
        val raw = "thumb:$sourceId:$norm@${THUMB_DISK_EDGE}.v$THUMB_FORMAT_VERSION"
        return thumbRoot
            .resolve(sourceId.toString())
            .resolve("${sha256Hex(raw)}.jpg")
    }

    /** 限制缩略图抓取与本地编码的并行度。 */
    internal val thumbFetchSlots = Semaphore(3)

    /**
     * Lets other callers share the same three permits.
     */
    suspend fun <T> withBrowseThumbFetchSlot(block: suspend () -> T): T =
        thumbFetchSlots.withPermit { block() }

    /**
     * Runs on the IO dispatcher; order is check, per-thumb lock, check, permit, check, so waiters
     * for one thumbnail do not hold a fetch slot.
     */
    suspend fun ensureBrowseThumb(
        sourceId: Long,
        remoteRelativeFile: String,
        cacheOriginal: Boolean = false,
        download: suspend (OutputStream) -> Unit,
    ): CachePath =
        withContext(Dispatchers.IO) {
            val thumbPath = thumbCachePath(sourceId, remoteRelativeFile)
            if (isCachedOnDisk(thumbPath)) {
                touch(thumbPath)
                return@withContext thumbPath
            }
            val pagePath = cachePathForRemoteFile(sourceId, remoteRelativeFile, Kind.Page)
            val thumbFile = File(thumbPath.toString())
            // Only forward slashes split the name.
            val fileName = remoteRelativeFile.substringAfterLast('/', remoteRelativeFile)

            val mutex = pathLocks.getOrPut(thumbPath.toString()) { Mutex() }
            mutex.withLock {
                if (isCachedOnDisk(thumbPath)) {
                    touch(thumbPath)
                    return@withContext thumbPath
                }
                thumbFetchSlots.withPermit {
                    if (isCachedOnDisk(thumbPath)) {
                        touch(thumbPath)
                        return@withContext thumbPath
                    }
                    ensureRootDirs()
                    File(thumbPath.parent!!.toString()).mkdirs()
                    // The original is fetched first only when cacheOriginal is set;
                    // downloadIfNeeded locks the page path, a different Mutex, so the held
                    // thumbnail lock cannot block it.
                    if (!isCachedOnDisk(resolveReaderPath(pagePath)) && cacheOriginal) {
                        downloadIfNeeded(pagePath, fileName, download)
                    }
                    // Resolved again because the download may have produced a converted variant.
                    val readerPath = resolveReaderPath(pagePath)
                    if (isCachedOnDisk(readerPath)) {
                        // 已有本地原图：缩小写入临时文件后提交。
                        val tmp = File(thumbPath.toString() + ".jpg." + System.nanoTime())
                        try {
                            writeSubsampledJpeg(File(readerPath.toString()), tmp, THUMB_DISK_EDGE, THUMB_JPEG_QUALITY)
                            commitTmp(tmp, thumbFile)
                            markPresent(thumbPath)
                            touch(thumbPath)
                        } catch (e: Throwable) {
                            if (tmp.exists()) tmp.delete()
                            val exists = isCachedOnDisk(thumbPath)
                            if (!exists) throw e
                            return@withContext thumbPath
                        } finally {
                            if (tmp.exists()) tmp.delete()
                        }
                    } else {
                        // 网络：在内存字节上解码并缩小，不落原图。
                        val thumbBytes =
                            ByteArrayOutputStream(256 * 1024).also { out ->
                                download(out)
                            }.toByteArray()
                        val committed =
                            HdrConvertCache.writeThumbFromBytes(
                                thumbBytes,
                                thumbFile,
                                THUMB_DISK_EDGE,
                                THUMB_JPEG_QUALITY,
                                fileName,
                            )
                        // Throws IllegalStateException if the writer reports failure or leaves an
                        // empty file.
                        check(committed && thumbFile.isFile && thumbFile.length() != 0L) {
                            "SMB browse thumb failed for $remoteRelativeFile"
                        }
                        markPresent(thumbPath)
                        touch(thumbPath)
                    }
                    scheduleTrim()
                }
            }
            // Returned for both the cached and the freshly written case.
            thumbPath
        }

    private fun scheduleTrim() {
        OriginDiskCache.scheduleTrim()
    }

    fun touch(path: CachePath) {
        val key = path.toString()
        // Main-thread calls do no disk write; missing files are ignored.
        if (Looper.getMainLooper().isCurrentThread) return
        File(key).takeIf { it.isFile }?.setLastModified(System.currentTimeMillis())
    }

    /**
     * Set by the first sweep attempt so the legacy sweep happens at most once per process.
     */
    private val legacyFlatSwept = AtomicBoolean(false)

    private fun sha256Hex(input: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(input.toByteArray(Charsets.UTF_8))
        // Each byte becomes two lowercase hex digits, giving 64 characters.
        return digest.joinToString("") { b ->
            "%02x".format(b)
        }
    }

    /** 旧版 `{root}/{fileKey}` 无 sourceId 分目录；每个进程清理一次根目录下的平铺文件。 */
    private fun sweepLegacyFlatCache() {
        // compareAndSet lets exactly one caller sweep; later callers return at once even while the
        // sweep is running.
        if (!legacyFlatSwept.compareAndSet(false, true)) return
        for (root in listOf(pageRoot, thumbRoot)) {
            val rootFile = File(root.toString())
            val children =
                runCatching { rootFile.listFiles() }.getOrNull() ?: continue
            for (child in children) {
                if (child.isFile) {
                    runCatching { child.delete() }
                }
            }
        }
    }

    /**
     * Runs the legacy sweep before creating the roots, so the sweep happens before the first
     * write.
     */
    private fun ensureRootDirs() {
        sweepLegacyFlatCache()
        File(pageRoot.toString()).mkdirs()
        File(thumbRoot.toString()).mkdirs()
    }

    private suspend fun writeSubsampledJpeg(
        source: File,
        destJpeg: File,
        maxEdge: Int,
        quality: Int,
    ) {
        val ok =
            HdrConvertCache.writeThumbJpeg(
                source.toOkioPath(),
                destJpeg,
                maxEdge,
                quality,
                source.name,
            )
        // Throws unless the writer succeeded and left a non-empty file.
        check(ok && destJpeg.isFile && destJpeg.length() != 0L) {
            "Empty JPEG thumb for ${source.name}"
        }
    }

    private fun commitTmp(
        tmp: File,
        dest: File,
    ) {
        // The lazy message runs only on failure, so the empty temp file is deleted just before the
        // exception.
        check(tmp.isFile && tmp.length() != 0L) {
            tmp.delete()
            "SMB download produced empty temp file for ${dest.name}"
        }
        // A plain rename is tried first; if it fails but dest already has content, that file is
        // kept and the temp dropped.
        if (tmp.renameTo(dest)) return
        if (dest.isFile && dest.length() > 0L) {
            tmp.delete()
            return
        }
        try {
            try {
                // Atomic replace is attempted, falling back to a non-atomic replace where the
                // filesystem cannot do it.
                Files.move(
                    tmp.toPath(),
                    dest.toPath(),
                    StandardCopyOption.REPLACE_EXISTING,
                    StandardCopyOption.ATOMIC_MOVE,
                )
            } catch (e: AtomicMoveNotSupportedException) {
                Files.move(tmp.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING)
            }
        } catch (e: Throwable) {
            tmp.delete()
            // A failed move is tolerated only if a non-empty dest exists.
            if (!(dest.isFile && dest.length() > 0L)) {
                throw IllegalStateException("Failed to commit SMB cache for ${dest.name}", e)
            }
            return
        }
        check(dest.isFile && dest.length() != 0L) {
            "Failed to commit SMB cache for ${dest.name}"
        }
    }
}

/**
 * Shared instance using the smb_cache and smb_thumb_cache directories.
 */
object SmbCache : NetworkOriginCache("smb_cache", "smb_thumb_cache")
