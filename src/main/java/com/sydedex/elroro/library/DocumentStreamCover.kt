package com.sydedex.elroro.library

import com.elroro.core.util.logcat
import java.util.concurrent.CancellationException
import okio.Path as CachePath

/**
 * Builds the cover for a document source; [openSource] is closed before this returns.
 */
@Suppress("ReturnCount", "RedundantRunCatching")
internal suspend fun documentStreamCover(
    dest: CachePath,
    cacheKey: String,
    openSource: suspend () -> ArchiveByteSource,
    isPdf: Boolean,
): CoverEnsureResult {
    // Both cache probes run before openSource, so a hit never opens the source.
    if (ArchiveCoverCache.isCachedOnDisk(dest)) return CoverEnsureResult.Hit(dest)
    ArchiveCoverCache.coverFromDocumentExtractCache(cacheKey)?.let { return CoverEnsureResult.Hit(it) }
    return runCatching {
        openSource().use { source ->
            val sourceSize = runCatching { source.size }.getOrDefault(0L)
            // PDFs with a known size are rendered through pdfium.
            if (isPdf && sourceSize > 0L) {
                // A size of 0 means the size was unknown or failed to read; such PDFs fall through
                // to the generic engine.
                return@use ArchiveCoverCache.ensurePdfiumStreamCover(cacheKey, source, sourceSize, dest)
            }
            val engine = ArchiveCoverCache.openDocumentCoverEngine(cacheKey, source, sourceSize)
                ?: return@use CoverEnsureResult.Skip
            // A document with no pages reports NoImages rather than Skip.
            if (engine.pageCount <= 0) return@use CoverEnsureResult.NoImages
            // The cover is encoded from the extracted first page.
            val page0 = engine.extractToCache(cacheKey, 0) ?: return@use CoverEnsureResult.Skip
            ArchiveCoverCache.writeCoverFromExtractedPage(cacheKey, page0)?.let { CoverEnsureResult.Hit(it) }
                ?: CoverEnsureResult.Skip
        }
    }.getOrElse { e ->
        if (e is CancellationException) throw e
        // Cancellation is rethrown above; every other error, including one from use closing the
        // source, is logged and becomes Skip.
        logcat("ArchiveCover", e)
        CoverEnsureResult.Skip
    }
}
