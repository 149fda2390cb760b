package com.sydedex.elroro.library

import kotlinx.coroutines.CoroutineScope

/**
 * Ensures a cover for a stream-extracted document. [openSource] is invoked lazily inside the
 * cover extract slot and closed before the slot is released.
 */
suspend fun CoroutineScope.ensureDocumentStreamCover(
    cacheKey: String,
    openSource: suspend () -> ArchiveByteSource,
): CoverEnsureResult {
    // Cheap probes before waiting for an extract slot.
    val dest = ArchiveCoverCache.thumbPathFor(cacheKey, 0L, 0L)
    if (ArchiveCoverCache.isCachedOnDisk(dest)) return CoverEnsureResult.Hit(dest)
    ArchiveCoverCache.coverFromDocumentExtractCache(cacheKey)?.let { return CoverEnsureResult.Hit(it) }
    // The file name is taken after the last '/' or ':', so both path and URI-style keys are
    // checked.
    val looksPdf = isPdfFileName(cacheKey.substringAfterLast('/').substringAfterLast(':')) || cacheKey.endsWith(".pdf", ignoreCase = true)
    // The same cache probes are repeated inside the slot, since another caller may have written
    // the cover while this one waited.
    return ArchiveCoverCache.withCoverExtractSlot { documentStreamCover(dest, cacheKey, openSource, isPdf = looksPdf) }
}
