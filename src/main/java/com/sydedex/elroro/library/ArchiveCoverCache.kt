package com.sydedex.elroro.library

import android.os.ParcelFileDescriptor
import androidx.annotation.VisibleForTesting
import com.elroro.core.files.openFileDescriptor
import com.elroro.core.util.logcat
import unnamed.appContext
import com.sydedex.elroro.gallery.archivePasswdTryKnown
import com.sydedex.elroro.jni.closeArchive
import com.sydedex.elroro.jni.isArchiveScanLimited
import com.sydedex.elroro.jni.needPassword
import com.sydedex.elroro.jni.openSolidSequential
import com.sydedex.elroro.jni.solidCurrentExtension
import com.sydedex.elroro.jni.solidExtractCurrentToFd
import com.sydedex.elroro.jni.solidNextPlayable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import java.io.File
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import com.sydedex.elroro.gallery.openDocumentEngine
import com.sydedex.elroro.gallery.openFromSeekIndex
import com.sydedex.elroro.image.hdr.writeThumbFromBytes
import com.sydedex.elroro.image.hdr.writeThumbJpeg
import com.sydedex.elroro.jni.extractToByteBuffer
import com.sydedex.elroro.jni.releaseByteBuffer
import com.sydedex.elroro.library.document.DocumentImageEngine
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import okio.Path.Companion.toOkioPath
import okio.Path as CachePath
import kotlin.coroutines.cancellation.CancellationException

/** Cover cache for local archives and documents. */
object ArchiveCoverCache {
    /** How reading a solid archive for its cover ended: with a result, or with page 0 in [file]. */
    sealed interface SolidExtractOutcome {
        data class Terminal(val result: CoverEnsureResult) : SolidExtractOutcome
        data class PageFile(val file: File, val cacheKey: String) : SolidExtractOutcome
    }

    /** How reading a streamed archive for its cover ended: with a result, or with page 0's bytes. */
    sealed interface StreamExtractOutcome {
        data class Terminal(val result: CoverEnsureResult) : StreamExtractOutcome
        data class Page0(val bytes: ByteArray, val extHint: String?) : StreamExtractOutcome
    }

    private const val COVER_EDGE = 768
    private const val COVER_QUALITY = 85
    private val coverRoot: File get() = File(appContext.cacheDir, "archive_thumb")
    private val encodeScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val extractSlots = Semaphore(2)

    /** Sources of the cover reads under way, by cache key, so leaving a folder can cut them short. */
    private val coverSources = ConcurrentHashMap<String, ArchiveByteSource>()

    /** A cover encode waiting to run: the page it is made from and who waits for it. */
    class FileEncode(val archiveKey: String, val pageFile: CachePath) {
        val callbacks = ArrayList<suspend (CachePath?) -> Unit>()
    }

    val fileEncodeLock = Any()
    val fileEncodes = HashMap<String, FileEncode>()

    /** Page 0 of a streamed archive, with the type the archive gave it when known. */
    class Page0Bytes(val bytes: ByteArray, val extHint: String?)

    /** Where the cover of [key] lives; a file's time and length make a changed file a new cover. */
    fun thumbPathFor(key: String, lastModified: Long, length: Long): CachePath {
        val raw = "$key@$lastModified:$length"
        val name = MessageDigest.getInstance("SHA-256").digest(raw.toByteArray())
            .joinToString("") { "%02x".format(it) }.take(40)
        return File(coverRoot, "$name.jpg").toOkioPath()
    }

    fun isCachedOnDisk(dest: CachePath): Boolean = dest.toFile().let { it.isFile && it.length() > 0L }

    /** The cover of [key] when it is already on disk. */
    fun tryDiskCover(key: String): CachePath? = thumbPathFor(key, 0L, 0L).takeIf { isCachedOnDisk(it) }

    /** Encodes the cover of [key] from an extracted page; null when the page can't be read. */
    suspend fun writeCoverFromExtractedPage(key: String, page: CachePath): CachePath? {
        val dest = thumbPathFor(key, 0L, 0L)
        val file = dest.toFile().also { it.parentFile?.mkdirs() }
        return dest.takeIf { writeThumbJpeg(file, COVER_EDGE, page, page.name, COVER_QUALITY) }
    }

    private suspend fun writeCoverFromBytes(dest: CachePath, bytes: ByteArray, nameHint: String): CachePath? {
        val file = dest.toFile().also { it.parentFile?.mkdirs() }
        return dest.takeIf { writeThumbFromBytes(file, bytes, COVER_EDGE, nameHint, COVER_QUALITY) }
    }

    /** The cover of [key] from a page 0 that the document extract cache already holds. */
    suspend fun coverFromDocumentExtractCache(key: String): CachePath? {
        val (index, ext) = DocumentExtractCache.listCachedPages(key).firstOrNull()?.takeIf { it.first == 0 } ?: return null
        return writeCoverFromExtractedPage(key, DocumentExtractCache.pagePath(key, index, ext))
    }

    /** Opens the engine of the document behind [source] for its first page; null when it can't. */
    fun openDocumentCoverEngine(key: String, source: ArchiveByteSource, size: Long): DocumentImageEngine? =
        runCatching {
            val name = key.substringAfterLast('/').substringAfterLast(':')
            openDocumentEngine(source, size, null, name, key, DocumentExtractCache.loadUsableIndex(key, size), false)
        }.onFailure { logcat("ArchiveCover", it) }.getOrNull()

    /** Renders page 1 of the PDF in [source] with the platform's PDF renderer into [dest]. */
    suspend fun ensurePdfiumStreamCover(key: String, source: ArchiveByteSource, size: Long, dest: CachePath): CoverEnsureResult =
        withContext(Dispatchers.IO) {
            val temp = File(appContext.cacheDir, "pdf_cover_${System.nanoTime()}.pdf")
            try {
                val pfd = (source as? PfdArchiveByteSource)?.descriptor?.let { ParcelFileDescriptor.dup(it.fileDescriptor) }
                    ?: run {
                        temp.outputStream().use { out ->
                            val buf = ByteArray(64 * 1024)
                            var at = 0L
                            while (at < size) {
                                val n = source.readAt(at, buf, 0, minOf(buf.size.toLong(), size - at).toInt())
                                if (n <= 0) break
                                out.write(buf, 0, n)
                                at += n
                            }
                        }
                        ParcelFileDescriptor.open(temp, ParcelFileDescriptor.MODE_READ_ONLY)
                    }
                runCatching { PdfRenderer(pfd) }.onFailure { pfd.close() }.getOrThrow().use { renderer ->
                    if (renderer.pageCount <= 0) return@withContext CoverEnsureResult.NoImages
                    renderer.openPage(0).use { page ->
                        val scale = COVER_EDGE.toFloat() / maxOf(page.width, page.height, 1)
                        val bitmap = Bitmap.createBitmap(
                            (page.width * scale).toInt().coerceAtLeast(1),
                            (page.height * scale).toInt().coerceAtLeast(1),
                            Bitmap.Config.ARGB_8888,
                        )
                        bitmap.eraseColor(Color.WHITE)
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        val out = dest.toFile().also { it.parentFile?.mkdirs() }
                        val tmp = File(out.path + ".tmp")
                        tmp.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, COVER_QUALITY, it) }
                        bitmap.recycle()
                        if (!tmp.renameTo(out)) tmp.delete()
                    }
                }
                if (isCachedOnDisk(dest)) CoverEnsureResult.Hit(dest) else CoverEnsureResult.Skip
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                logcat("ArchiveCover", t)
                CoverEnsureResult.Skip
            } finally {
                temp.delete()
            }
        }

    /** Runs one cover extraction at a time per slot, so covers don't crowd out page reads. */
    suspend fun <T> withCoverExtractSlot(block: suspend () -> T): T = extractSlots.withPermit { block() }

    /** Cover of the local document at [archivePath], keyed by [key]. */
    suspend fun ensureLocalDocumentCover(archivePath: CachePath, key: String): CoverEnsureResult =
        withCoverExtractSlot { ensureLocalDocumentCover(thumbPathFor(key, 0L, 0L), key, archivePath, isPdfFileName(archivePath.name)) }

    /** Cover of a document read through [openSource]. */
    suspend fun ensureDocumentStreamCover(cacheKey: String, openSource: suspend () -> ArchiveByteSource): CoverEnsureResult =
        tracked(cacheKey, openSource) { open -> coroutineScope { this.ensureDocumentStreamCover(cacheKey, open) } }

    /** Cover of a remote archive or document read through [openSource]; solid archives are skipped. */
    suspend fun ensureStreamCover(cacheKey: String, openSource: suspend () -> ArchiveByteSource): CoverEnsureResult =
        withContext(Dispatchers.IO) { ensureStreamCoverBody(cacheKey, openSource) }

    /** Cover from page 0 of a (non-solid) archive stream, written to [dest] (by default the key's cover). */
    suspend fun ensureStreamCoverInternal(
        cacheKey: String,
        openSource: suspend () -> ArchiveByteSource,
        dest: CachePath?,
        scanCapNonZip: Long,
        archiveName: String,
    ): CoverEnsureResult {
        val target = dest ?: thumbPathFor(cacheKey, 0L, 0L)
        val outcome = withCoverExtractSlot {
            tracked(cacheKey, openSource) { open ->
                ensureStreamCoverInternalOutcome(target, isZipArchiveFileName(archiveName), cacheKey, open, scanCapNonZip)
            }
        }
        return when (outcome) {
            is StreamExtractOutcome.Terminal -> outcome.result
            is StreamExtractOutcome.Page0 -> writeCoverFromBytes(target, outcome.bytes, outcome.extHint?.let { "page.$it" } ?: archiveName)
                ?.let { CoverEnsureResult.Hit(it) } ?: CoverEnsureResult.Skip
        }
    }

    /** Turns what reading a solid archive gave into a cover, encoding page 0 and dropping its temp file. */
    suspend fun solidCoverResult(cacheKey: String, outcome: SolidExtractOutcome): CoverEnsureResult = when (outcome) {
        is SolidExtractOutcome.Terminal -> outcome.result
        is SolidExtractOutcome.PageFile -> try {
            writeCoverFromExtractedPage(cacheKey, outcome.file.toOkioPath())?.let { CoverEnsureResult.Hit(it) } ?: CoverEnsureResult.Skip
        } finally {
            outcome.file.delete()
        }
    }

    /** Opens the archive with the member list saved for [cacheKey]; its page count, 0 without one. */
    fun tryOpenCoverFromSeekIndex(cacheKey: String, bridge: ArchiveStreamBridge, totalSize: Long): Int {
        val index = ArchiveStreamPageCache.loadUsableIndex(cacheKey, totalSize)
            ?.takeIf { it.format == "zip" && it.canOpenFromSeekIndexOnly() } ?: return 0
        return openFromSeekIndex(bridge, totalSize, index)
    }

    /** An archive without images: none, unless the scan stopped at its cap before the end. */
    fun zeroImagesResult(totalSize: Long, scanCap: Long): CoverEnsureResult =
        if (isArchiveScanLimited() && (scanCap <= 0L || totalSize <= 0L || totalSize > scanCap)) {
            CoverEnsureResult.Skip
        } else {
            CoverEnsureResult.NoImages
        }

    /** Remembers a zip without images, so it is not scanned again. */
    fun persistEmptyZipIndex(cacheKey: String, totalSize: Long) {
        ArchiveStreamPageCache.saveIndex(
            ArchiveStreamPageCache.Index(ExtractPageCache.INDEX_VERSION, cacheKey, totalSize, "zip", true, true, emptyList()),
        )
    }

    /** Saves the member list of a freshly scanned zip, unless a whole one is already saved. */
    fun persistZipSeekIndex(cacheKey: String, totalSize: Long, banks: Int) {
        if (ArchiveStreamPageCache.loadUsableIndex(cacheKey, totalSize)?.structureComplete == true) return
        val members = (0 until banks).map { ArchiveStreamPageCache.Member(it, "page-$it", "bin") }
        ArchiveStreamPageCache.saveIndex(
            ArchiveStreamPageCache.Index(ExtractPageCache.INDEX_VERSION, cacheKey, totalSize, "zip", false, true, members),
        )
    }

    /** The bytes of page 0 of the archive open in the native reader. */
    fun extractPage0Bytes(bridge: ArchiveStreamBridge): Page0Bytes {
        val buffer = extractToByteBuffer(0)
        try {
            bridge.throwIfTerminalFailure()
        } catch (t: Throwable) {
            buffer?.let { releaseByteBuffer(it) }
            throw t
        }
        checkNotNull(buffer) { "page 0 not extracted" }
        try {
            val bytes = ByteArray(buffer.remaining())
            buffer.get(bytes)
            return Page0Bytes(bytes, null)
        } finally {
            releaseByteBuffer(buffer)
        }
    }

    /** Makes the cover of [archiveKey] from [pageFile] in the background; [done] gets the cover. */
    fun scheduleEncodeFromExtractedPage(archiveKey: String, pageFile: CachePath, done: (suspend (CachePath?) -> Unit)? = null) {
        val destKey = thumbPathFor(archiveKey, 0L, 0L).toString()
        val fresh = synchronized(fileEncodeLock) {
            val pending = fileEncodes[destKey]
            val work = pending ?: FileEncode(archiveKey, pageFile).also { fileEncodes[destKey] = it }
            if (done != null) work.callbacks += done
            pending == null
        }
        if (fresh) encodeScope.launch { com.sydedex.elroro.library.scheduleEncodeFromExtractedPage(destKey) }
    }

    suspend fun runEncodeDone(done: (suspend (CachePath?) -> Unit)?, cover: CachePath?) {
        runCatching { done?.invoke(cover) }.onFailure { logcat("ArchiveCover", it) }
    }

    /** Runs [block] with an [openSource] whose source is known under [cacheKey] while the block runs. */
    private suspend fun <T> tracked(
        cacheKey: String,
        openSource: suspend () -> ArchiveByteSource,
        block: suspend (suspend () -> ArchiveByteSource) -> T,
    ): T = try {
        block { openSource().also { coverSources[cacheKey] = it } }
    } finally {
        coverSources.remove(cacheKey)
    }

    /** Browsing moved to [folderKey]: cover reads of books outside it are cut short. */
    fun onBrowseFolderChanged(folderKey: String) {
        abortCoversOutside(folderKey)
    }

    /** Browsing left the sources under [prefix] ("smb:", "dav:"): their cover reads stop. */
    fun onBrowseFolderLeft(prefix: String) {
        coverSources.keys.filter { it.startsWith(prefix) }.forEach { key -> coverSources.remove(key)?.closeCatching() }
    }

    private fun abortCoversOutside(folderKey: String) {
        val scheme = folderKey.substringBefore(':') + ":"
        coverSources.keys.filter { it.startsWith(scheme) && !it.startsWith("$folderKey/") && it.substringBeforeLast('/') != folderKey }
            .forEach { key -> coverSources.remove(key)?.closeCatching() }
    }

    /**
     * Ensures a cover exists at [dest] for the local document at [archivePath].
     * PDFs with a known size are rendered through the Pdfium stream path, everything else
     * goes through the document engine's first page.
     */
    private suspend fun ensureLocalDocumentCover(
        dest: CachePath,
        key: String,
        archivePath: CachePath,
        isPdf: Boolean,
    ): CoverEnsureResult {
        if (isCachedOnDisk(dest)) return CoverEnsureResult.Hit(dest)
        // A first page already extracted for this key is reused before the file is opened.
        coverFromDocumentExtractCache(key)?.let { existing -> return CoverEnsureResult.Hit(existing) }

        return try {
            openFileDescriptor(archivePath, "r").use { pfd ->
                val pfdSrc = PfdArchiveByteSource(pfd, false)
                pfdSrc.use {
                    // A PDF with an unknown or zero size cannot use the stream path and falls
                    // through to the document engine.
                    if (isPdf && pfd.statSize > 0L) {
                        ensurePdfiumStreamCover(key, pfdSrc, pfd.statSize, dest)
                    } else {
                        val engine = openDocumentCoverEngine(key, pfdSrc, pfd.statSize) ?: return@use CoverEnsureResult.Skip
                        if (engine.pageCount > 0) {
                            val first = engine.extractToCache(key, 0) ?: return@use CoverEnsureResult.Skip
                            writeCoverFromExtractedPage(key, first)?.let { cover -> CoverEnsureResult.Hit(cover) }
                                ?: CoverEnsureResult.Skip
                        } else {
                            CoverEnsureResult.NoImages // zero pages
                        }
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            logcat("ArchiveCover", t)
            CoverEnsureResult.Skip
        }
    }

    /**
     * Solid 包封面：开集后首个可播文件即封面图，直接解出到临时文件，失败则删除临时文件。
     */
    suspend fun ensureSolidStreamCover(
        cacheKey: String,
        openSource: suspend () -> ArchiveByteSource,
    ): CoverEnsureResult = withContext(Dispatchers.IO) {
        // The scan cap passed is 31457280 bytes, that is 30 × 1024 × 1024, or 30 MiB.
        solidCoverResult(cacheKey, tracked(cacheKey, openSource) { open -> ensureSolidStreamCoverOutcome(
            thumbPathFor(cacheKey, 0L, 0L),
            open,
            31457280L,
            cacheKey,
        ) })
    }

    @VisibleForTesting
    internal suspend fun ensureSolidStreamCoverInternal(
        cacheKey: String,
        openSource: suspend () -> ArchiveByteSource,
        scanCap: Long,
    ): SolidExtractOutcome {
        return openSource().use { data ->
            ArchiveAccess.registerAbortAction { data.closeCatching() }.use extract@{
                // An unreadable size becomes 0, which counts as unknown in the scan-limit check
                // below.
                val total = runCatching { data.size.toLong() }.getOrDefault(0L)
                val bridge = ArchiveStreamBridge(data)
                try {
                    currentCoroutineContext().ensureActive()
                    val opened = try {
                        openSolidSequential(bridge, total, scanCap)
                    } finally {
                        // Runs even when the native call throws, so a failure recorded by the
                        // bridge surfaces in place of a bare native result.
                        bridge.throwIfTerminalFailure()
                    }
                    if (opened == 0) return@extract SolidExtractOutcome.Terminal(CoverEnsureResult.Skip)
                    currentCoroutineContext().ensureActive()
                    var idx = try {
                        solidNextPlayable()
                    } finally {
                        bridge.throwIfTerminalFailure()
                    }
                    // A missing entry may only mean the archive is locked; after a known password
                    // is tried, the scan is repeated once.
                    if (idx < 0 && needPassword() && archivePasswdTryKnown()) {
                        idx = try {
                            solidNextPlayable()
                        } finally {
                            bridge.throwIfTerminalFailure()
                        }
                    }
                    if (idx < 0) {
                        return@extract SolidExtractOutcome.Terminal(
                            if (needPassword()) {
                                CoverEnsureResult.Skip
                            } else if (
                                isArchiveScanLimited() &&
                                (scanCap <= 0L || total <= 0L || total > scanCap)
                            ) {
                                CoverEnsureResult.Skip // 扫描受限，且包体超出上限或大小未知
                            } else {
                                CoverEnsureResult.NoImages // no playable entry found
                            },
                        )
                    }
                    currentCoroutineContext().ensureActive()
                    // Even with an entry found, a password still required at this point means
                    // extraction cannot yield the image.
                    if (needPassword()) return@extract SolidExtractOutcome.Terminal(CoverEnsureResult.Skip)
                    // The extension becomes part of a cache file name, so a blank one falls back
                    // to "bin" and any value is cut to at most 8 characters.
                    val ext = solidCurrentExtension().ifBlank { "bin" }.take(8)
                    // nanoTime keeps concurrent cover extractions from sharing one temp file.
                    val temp = File(appContext.cacheDir, "solid_cover_${System.nanoTime()}.${ext}")
                    currentCoroutineContext().ensureActive()
                    ParcelFileDescriptor.open(
                        temp,
                        ParcelFileDescriptor.MODE_CREATE or
                        ParcelFileDescriptor.MODE_READ_WRITE or
                        ParcelFileDescriptor.MODE_TRUNCATE,
                    ).use { pfd ->
                        val extracted = try {
                            try {
                                solidExtractCurrentToFd(pfd.fd)
                            } finally {
                                bridge.throwIfTerminalFailure()
                            }
                        } catch (t: Throwable) {
                            temp.delete()
                            throw t
                        }
                        if (!extracted) {
                            temp.delete()
                            return@extract SolidExtractOutcome.Terminal(CoverEnsureResult.Skip)
                        }
                    }
                    // A successful extraction can still leave an empty file; this is treated as a
                    // miss and the temp file is removed.
                    if (!temp.isFile || temp.length() == 0L) {
                        temp.delete()
                        SolidExtractOutcome.Terminal(CoverEnsureResult.Skip)
                    } else {
                        // 固实包封面 = 全包 page 0，顺带写入解压缓存。
                        runCatching { SolidExtractCache.writePageFromFdCopy(cacheKey, 0, ext, temp) }
                        SolidExtractOutcome.PageFile(temp, cacheKey)
                    }
                } finally {
                    // The native archive is closed before the bridge, so native code never reads
                    // from a closed bridge.
                    closeArchive()
                    bridge.close()
                }
            }
        }
    }

    private fun ArchiveByteSource.closeCatching() {
        runCatching { close() }
    }
}
