package com.sydedex.elroro.library

import com.elroro.core.util.logcat
import java.util.concurrent.CancellationException
import okio.Path

/**
 * Cover outcome for a solid [ArchiveByteSource]. Any failure other than cancellation is logged
 * and turned into [CoverEnsureResult.Skip].
 */
internal suspend fun ensureSolidStreamCoverOutcome(
    dest: Path,
    openSource: suspend () -> ArchiveByteSource,
    scanCap: Long,
    cacheKey: String,
): ArchiveCoverCache.SolidExtractOutcome {
    // A cover already on disk is reported as a hit without opening the source.
    if (ArchiveCoverCache.isCachedOnDisk(dest)) {
        return ArchiveCoverCache.SolidExtractOutcome.Terminal(CoverEnsureResult.Hit(dest))
    }
    // Cancellation is rethrown so the caller's scope stops; every other failure is logged and
    // becomes Skip.
    return runCatching {
        ArchiveAccess.tryWithArchive {
            solidCoverFromArchive(openSource, scanCap, cacheKey)
        }
    }.onFailure { e ->
        if (e is CancellationException) throw e
    }.recover { e ->
        logcat("SolidCover", e)
        // A null here also covers tryWithArchive yielding null, both mapping to Skip.
        null
    }.getOrNull() ?: ArchiveCoverCache.SolidExtractOutcome.Terminal(
        CoverEnsureResult.Skip
    )
}

/** Reads the solid archive behind [openSource] for its first image. */
private suspend fun solidCoverFromArchive(
    openSource: suspend () -> ArchiveByteSource,
    scanCap: Long,
    cacheKey: String,
): ArchiveCoverCache.SolidExtractOutcome = ArchiveCoverCache.ensureSolidStreamCoverInternal(cacheKey, openSource, scanCap)
