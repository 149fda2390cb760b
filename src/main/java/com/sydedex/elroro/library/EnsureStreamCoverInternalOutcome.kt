/*
 * Pulls the raw bytes of the first page out of a non-solid archive stream so a cover can be made
 * from them. The native archive calls take no handle, so each one acts on whichever archive the
 * last openArchiveStream opened. That is why opening must come before needPassword and
 * extractPage0Bytes, and why closeArchive runs in the finally before the bridge is closed. The
 * source is wrapped in an ArchiveStreamBridge, and an abort action is registered that closes the
 * source. Zip seek indexes are read and written through ArchiveStreamPageCache, so later calls can
 * skip scanning.
 */
package com.sydedex.elroro.library

import com.elroro.core.util.logcat
import com.sydedex.elroro.gallery.archivePasswdTryKnown
import com.sydedex.elroro.jni.closeArchive
import com.sydedex.elroro.jni.needPassword
import com.sydedex.elroro.jni.openArchiveStream
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import okio.Path

/** Closes [source], swallowing any throw. */
private fun closeSource(source: ArchiveByteSource) {
    // This is the registered abort action, so a close that throws cannot escape from the abort
    // path.
    runCatching { source.close() }
}

/**
 * Extracts page 0 of a non-solid archive stream for [ArchiveCoverCache.ensureStreamCover].
 *
 * The archive is opened from a saved seek index when possible, otherwise by scanning the stream.
 * If page 0 cannot be read after opening from the seek index, the stream is reopened once and
 * page 0 is tried again. Any failure other than cancellation is logged and becomes
 * [CoverEnsureResult.Skip].
 */
internal suspend fun ensureStreamCoverInternalOutcome(
    dest: Path,
    isZip: Boolean,
    cacheKey: String,
    openSource: suspend () -> ArchiveByteSource,
    scanCapNonZip: Long,
): ArchiveCoverCache.StreamExtractOutcome {
    // A cover already on disk returns Hit without calling openSource at all.
    if (ArchiveCoverCache.isCachedOnDisk(dest)) {
        return ArchiveCoverCache.StreamExtractOutcome.Terminal(CoverEnsureResult.Hit(dest))
    }
    // A complete zip index without members means the archive holds no images.
    if (isZip && ArchiveStreamPageCache.loadIndex(cacheKey)
            ?.takeIf { it.format == "zip" && it.members.isEmpty() && it.complete } != null
    ) {
        // This shortcut needs an index saved earlier by persistEmptyZipIndex below, so only a
        // repeat call on an image-less zip avoids opening the stream.
        return ArchiveCoverCache.StreamExtractOutcome.Terminal(CoverEnsureResult.NoImages)
    }
    return runCatching {
        ArchiveAccess.tryWithArchive {
            openSource().use { source ->
                ArchiveAccess.registerAbortAction { closeSource(source) }.use {
                    // If reading the size throws, 0 is used, and that 0 is passed both to the
                    // native open and to zeroImagesResult.
                    val totalSize = runCatching { source.size }.getOrDefault(0L)
                    val bridge = ArchiveStreamBridge(source)
                    try {
                        coroutineContext.ensureActive()
                        // A positive count means the archive was opened from the saved index. Zero
                        // or less means no usable index, and the stream is scanned below instead.
                        var banks = ArchiveCoverCache.tryOpenCoverFromSeekIndex(cacheKey, bridge, totalSize)
                        val indexReuseHit = banks > 0
                        if (banks <= 0) {
                            coroutineContext.ensureActive()
                            banks = try {
                                // Zip streams get scanCap 0 and solid = false, while other formats
                                // are scanned up to scanCapNonZip bytes.
                                openArchiveStream(
                                    source = bridge,
                                    size = totalSize,
                                    fromPage = true,
                                    solid = !isZip,
                                    headerOnly = false,
                                    scanCap = if (isZip) 0L else scanCapNonZip,
                                )
                            } finally {
                                // Because this runs in finally, a failure recorded by the bridge
                                // is thrown even when openArchiveStream returned normally.
                                bridge.throwIfTerminalFailure()
                            }
                        }
                        coroutineContext.ensureActive()
                        if (banks <= 0) {
                            // Only a NoImages result is remembered; any other empty result is just
                            // returned.
                            val empty = ArchiveCoverCache.zeroImagesResult(totalSize, if (isZip) 0L else scanCapNonZip)
                            // Remember a freshly scanned zip without images.
                            if (empty is CoverEnsureResult.NoImages && isZip && !indexReuseHit) {
                                ArchiveCoverCache.persistEmptyZipIndex(cacheKey, totalSize)
                            }
                            ArchiveCoverCache.StreamExtractOutcome.Terminal(empty)
                        } else if (needPassword() && !archivePasswdTryKnown()) {
                            // The archive needs a password and none is known, so no page is read.
                            ArchiveCoverCache.StreamExtractOutcome.Terminal(CoverEnsureResult.Skip)
                        } else {
                            // Only a freshly scanned zip index is saved.
                            if (!indexReuseHit && isZip) {
                                // The bank count from the scan is saved so the next call can take
                                // the seek-index path.
                                ArchiveCoverCache.persistZipSeekIndex(cacheKey, totalSize, banks)
                            }
                            coroutineContext.ensureActive()
                            // An exception while extracting becomes null, which leads to a retry
                            // only when the archive came from the index.
                            val extracted = runCatching { ArchiveCoverCache.extractPage0Bytes(bridge) }.getOrNull()
                                ?: run {
                                    if (!indexReuseHit) return@run null
                                    // Opened from the seek index but page 0 failed: reopen the
                                    // stream and try again.
                                    runCatching { closeArchive() }
                                    // The archive opened from the index is closed before the same
                                    // bridge is opened again.
                                    coroutineContext.ensureActive()
                                    val fallbackBanks = try {
                                        openArchiveStream(
                                            source = bridge,
                                            size = totalSize,
                                            fromPage = true,
                                            solid = !isZip,
                                            headerOnly = false,
                                            scanCap = if (isZip) 0L else scanCapNonZip,
                                        )
                                    } finally {
                                        bridge.throwIfTerminalFailure()
                                    }
                                    if (fallbackBanks <= 0) {
                                        return@run null
                                    }
                                    if (isZip) {
                                        // This overwrites the index that just failed with the
                                        // fresh scan result.
                                        ArchiveCoverCache.persistZipSeekIndex(cacheKey, totalSize, fallbackBanks)
                                    }
                                    if (needPassword() && !archivePasswdTryKnown()) {
                                        // This returns from the whole tryWithArchive block and
                                        // skips the extracted check below; the finally still
                                        // closes everything.
                                        return@tryWithArchive ArchiveCoverCache.StreamExtractOutcome.Terminal(
                                            CoverEnsureResult.Skip,
                                        )
                                    }
                                    runCatching { ArchiveCoverCache.extractPage0Bytes(bridge) }.getOrNull()
                                }
                            if (extracted != null) {
                                ArchiveCoverCache.StreamExtractOutcome.Page0(extracted.bytes, extracted.extHint)
                            } else {
                                ArchiveCoverCache.StreamExtractOutcome.Terminal(CoverEnsureResult.Skip)
                            }
                        }
                    } finally {
                        // This runs on every path, including after the fallback reopen.
                        closeArchive()
                        bridge.close()
                    }
                } // registerAbortAction
            } // openSource + use
        } // tryWithArchive
    }.onFailure { e ->
        if (e is CancellationException) throw e
    }.recover { e ->
        logcat("ArchiveCover", e)
        // A null here, or a null from tryWithArchive, falls through to the Skip below.
        null
    }.getOrNull() ?: ArchiveCoverCache.StreamExtractOutcome.Terminal(CoverEnsureResult.Skip)
}
