package com.sydedex.elroro.library

import android.os.ParcelFileDescriptor
import androidx.annotation.VisibleForTesting
import com.elroro.core.files.openFileDescriptor
import com.elroro.core.util.logcat
import com.sydedex.elroro.appContext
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
import kotlin.coroutines.cancellation.CancellationException

/** Cover cache for local archives and documents. */
object ArchiveCoverCache {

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
    ): SolidExtractOutcome? = withContext(Dispatchers.IO) {
        // The scan cap passed is 31457280 bytes, that is 30 × 1024 × 1024, or 30 MiB.
        ensureSolidStreamCoverInternal(
            cacheKey,
            openSource,
            31457280L,
        )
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
                            solidExtractCurrentToFd(pfd.fd)
                        } finally {
                            bridge.throwIfTerminalFailure()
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
