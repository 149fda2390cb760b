/*
 * Produces a cover for a local file on the IO dispatcher, choosing a route by file name:
 * non-archive names are skipped, documents are delegated to ensureLocalDocumentCover, and solid
 * archives are streamed under a thumbnail path with zero modification time and length. Other
 * archives get a thumbnail path built from path, modification time and length, and are streamed
 * only when that path is not already cached.
 */
package com.sydedex.elroro.library

import com.elroro.core.util.logcat
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.Path as CachePath

/**
 * Ensures a cover for a local archive or document and returns a [CoverEnsureResult].
 */
suspend fun ensureCover(archivePath: CachePath): CoverEnsureResult = withContext(Dispatchers.IO) {
    runCatching {
        val sp = archivePath.baseName
        if (!isArchiveFileName(sp)) return@runCatching CoverEnsureResult.Skip
        val solid = isSolidArchiveFileName(sp)
        val document = isDocumentFileName(sp)
        val path = archivePath.toString()

        // Only solid archives and documents probe the disk cover by path here; other archives
        // check their own keyed thumbnail path further down.
        if (solid || document) ArchiveCoverCache.tryDiskCover(path)?.let { return@runCatching CoverEnsureResult.Hit(it) }

        // Lazy source factory: the file descriptor is only opened and dup()ed when a cover
        // routine actually invokes it.
        val openSource: suspend () -> ArchiveByteSource = { openLocalSource(archivePath) }
        if (document) return@runCatching ArchiveCoverCache.ensureLocalDocumentCover(archivePath, path)
        if (solid) return@runCatching ArchiveCoverCache.solidCoverResult(path, ensureSolidStreamCoverOutcome(ArchiveCoverCache.thumbPathFor(path, 0L, 0L), openSource, 104857600L, path))

        val archiveSp = File(path)
        val localFile = archiveSp.isFile
        // When the path is not a regular file, modification time and length fall back to 0, so the
        // thumbnail key depends on the path alone.
        val lastModified = if (localFile) archiveSp.lastModified() else 0L
        val length = if (localFile) archiveSp.length() else 0L
        val dest = ArchiveCoverCache.thumbPathFor(path, lastModified, length)
        if (ArchiveCoverCache.isCachedOnDisk(dest)) return@runCatching CoverEnsureResult.Hit(dest)
        ArchiveCoverCache.ensureStreamCoverInternal(
            path,
            openSource,
            dest,
            104857600L,
            archiveName = sp,
        )
    }.getOrElse { e ->
        if (e is CancellationException) throw e
        // Cancellation is rethrown above so it still propagates; any other failure is logged and
        // reported as Skip.
        logcat("ArchiveCover", e)
        CoverEnsureResult.Skip
    }
}

private val CachePath.baseName: String get() = name
