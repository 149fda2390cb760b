/*
 * Opens a TAR archive read through an SMB byte source as a page loader and returns whatever the
 * caller's block returns for it. A fully cached copy is used when one is ready. Otherwise a
 * TarChunkEngine is seeded from the saved index, reads up to the first and the initial page, and
 * backs a TarChunkPageLoader. That loader shares the page-path map, the mutex and the prefetch
 * limit with a background indexer and a preload job. The engine and the jobs are stopped when the
 * block returns or throws.
 */
package unnamed

import com.sydedex.elroro.Settings
import com.sydedex.elroro.gallery.PageLoader
import com.sydedex.elroro.gallery.boundedRemoteSizeProbe
import com.sydedex.elroro.gallery.cachedStreamLoader
import com.sydedex.elroro.library.ArchiveCoverCache
import com.sydedex.elroro.library.ArchiveStreamPageCache
import com.sydedex.elroro.library.TarChunkEngine
import com.sydedex.elroro.smb.SmbArchiveByteSource
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import kotlinx.coroutines.sync.Mutex
import arrow.AutoCloseScope
import okio.Path

internal class TarArchiveLoader(
    private val realUri: String,
    private val closeRegistry: AutoCloseScope,
    private val sourceName: String,
    private val initialIndex: Int,
    private val smb: SmbArchiveByteSource,
    private val block: suspend (PageLoader, SmbArchiveByteSource) -> Any?,
    private val blockSource: SmbArchiveByteSource,
) {
    /**
     * Returns null when the remote size is unknown and nothing is cached, and throws when the
     * engine lists no members.
     */
    suspend fun load(scope: CoroutineScope): Any? {
        ArchiveStreamPageCache.pin(realUri)
        // Cleanup is registered right after pinning, so the unpin and the source close still run
        // on every later early return or exception.
        closeRegistry.onClose { ArchiveStreamPageCache.unpin(realUri) }
        closeRegistry.onClose { smb.close() }
        // This check runs before any remote size probe, so a complete cached TAR opens without
        // touching the remote source.
        val complete = ArchiveStreamPageCache.isCompleteAndReady(realUri, 0L)
        if (complete != null && complete.format == "tar") {
            ArchiveStreamPageCache.touchAsync(realUri)
            val loader = cachedStreamLoader(scope, realUri, complete, sourceName, null, initialIndex, false)
            closeRegistry.install(loader)
            return block(loader, blockSource)
        }
        val remoteSize = boundedRemoteSizeProbe(smb)
        val cachedIndex = ArchiveStreamPageCache.loadIndex(realUri)
        // False both when no index is saved and when the saved index lists no members.
        val hasManifestPageList = cachedIndex?.members?.isNotEmpty() == true
        val hasCachedContent =
            hasManifestPageList ||
                ArchiveStreamPageCache.listCachedPages(realUri).isNotEmpty()
        // For example, a probe that returns 0 with no manifest and no cached pages gives null; a
        // probe of 0 with cached pages continues.
        if (remoteSize <= 0L && !hasCachedContent) {
            Logger3.log("Cannot open TAR (size unknown): $realUri")
            return null
        }
        // The mismatch check runs before the second readiness check, so the manifest tested below
        // agrees with the size just probed.
        ArchiveStreamPageCache.invalidateIfRemoteSizeMismatch(realUri, remoteSize)
        val manifest = ArchiveStreamPageCache.isCompleteAndReady(realUri, remoteSize)
        if (manifest != null && manifest.format == "tar") {
            ArchiveStreamPageCache.touchAsync(realUri)
            val loader = cachedStreamLoader(scope, realUri, manifest, sourceName, null, initialIndex, false)
            closeRegistry.install(loader)
            return block(loader, blockSource)
        }
        val engine = TarChunkEngine(smb, realUri, remoteSize)
        // An index recorded for a different remote size is not reused.
        val safeEngineIndex =
            ArchiveStreamPageCache.loadIndex(realUri)
                ?.takeIf { it.remoteSize <= 0L || it.remoteSize == remoteSize }
        // An index with no recorded size (at most 0) is still used; a rejected or absent index
        // passes null.
        engine.seedFromDisk(safeEngineIndex)
        // The first entry is read only when it is not already on disk and the remote size is
        // known.
        if (!engine.isKnownOnDisk(0) && remoteSize > 0L) {
            engine.ensureThrough(0)
        }
        val indexed = engine.listedCount()
        if (indexed <= 0) {
            error("TAR has no playable images")
        }
        // The requested page is read before the loader exists, so opening at a later page does not
        // wait on the indexer.
        if (initialIndex > 0 && !engine.isKnownOnDisk(initialIndex) && remoteSize > 0L) {
            engine.ensureThrough(initialIndex)
        }
        ArchiveStreamPageCache.saveIndexAsync(engine.toIndex(false))

        // Maps page index to its file on disk: engine members known on disk first, then any other
        // cached page files, so the engine's extension wins when both have an index.
        val extractedCovers = ConcurrentHashMap<Int, Path>()
        for (member in engine.membersSnapshot()) {
            if (engine.isKnownOnDisk(member.i)) {
                extractedCovers[member.i] = ArchiveStreamPageCache.pagePath(realUri, member.i, member.ext)
            }
        }
        ArchiveStreamPageCache.listCachedPages(realUri).forEach { (i, ext) ->
            if (!extractedCovers.containsKey(i)) {
                extractedCovers[i] = ArchiveStreamPageCache.pagePath(realUri, i, ext)
            }
        }

        val pageInFlight = ConcurrentHashMap<Int, Any>()
        val pageJobs = ConcurrentHashMap<Int, Job>()
        val extractionLock = Mutex()
        val coverSeeded = AtomicBoolean(false)
        // The setting is clamped to at least 1, so the limit is initialIndex plus that value, e.g.
        // initialIndex 5 and a setting of 3 give 8.
        val prefetchEnabled = Settings.preloadImage.value.toInt().coerceAtLeast(1)
        val prefetchUntil =
            AtomicInteger(
                (initialIndex + prefetchEnabled).coerceAtLeast(0),
            )
        val preloadJob = AtomicReference<Job?>(null)
        // The same flag goes to the loader, so the cover encode from page 0 is scheduled at most
        // once between this step and the loader.
        extractedCovers[0]?.takeIf { coverSeeded.compareAndSet(false, true) }?.let { coverDiskPath ->
            ArchiveCoverCache.scheduleEncodeFromExtractedPage(realUri, coverDiskPath)
        }

        // Keeps the start page inside the listed range, e.g. 10 listed pages and initialIndex 12
        // give 9.
        val startIndex = initialIndex.coerceIn(0, (engine.listedCount() - 1).coerceAtLeast(0))
        val pageCount = engine.listedCount()
        val loader =
            TarChunkPageLoader(
                engine,
                scope,
                sourceName,
                extractedCovers,
                realUri,
                coverSeeded,
                pageInFlight,
                prefetchUntil,
                prefetchEnabled,
                preloadJob,
                pageJobs,
                extractionLock,
                startIndex,
                pageCount,
            )
        closeRegistry.install(loader)
        // As TarGalleryLoader does: the indexer follows prefetchUntil and grows the page count as it lists members.
        scope.launch(Dispatchers.IO) { TarChunkIndexer(engine, prefetchUntil, extractionLock, loader, extractedCovers).run(this) }
        preloadJob.set(
            scope.launch(Dispatchers.IO) {
                // Builds the member list from the listed indices and skips indices with no member;
                // archiveOrdinal is the position within this list.
                val filtered = ArrayList<MangaArchiveMember>(engine.listedCount())
                for (i in 0 until engine.listedCount()) {
                    val m = engine.memberForIndex(i) ?: continue
                    filtered.add(
                        MangaArchiveMember(
                            archiveOrdinal = filtered.size,
                            mangaImageIndex = m.index,
                            entryName = m.entryName,
                            size = m.declaredSizePreview,
                        ),
                    )
                }
                if (filtered.isEmpty()) {
                    return@launch
                }
                var lastExtracted = -1
                // A member at or beyond the prefetch limit is only skipped, but if the limit is
                // still not past the member after it has been read, the whole job ends.
                selectDisplayArchiveMembers(filtered).forEach { m ->
                    yield()
                    if (m.mangaImageIndex >= prefetchUntil.get()) {
                        return@forEach
                    }
                    val before = lastExtracted
                    lastExtracted = maxOf(lastExtracted, m.mangaImageIndex)
                    withContext(Dispatchers.IO) {
                        engine.ensureThrough(m.mangaImageIndex)
                    }
                    if (m.mangaImageIndex >= prefetchUntil.get()) {
                        return@launch
                    }
                    // The index is saved when one step advances the highest index by 4 or more,
                    // e.g. from -1 to 3 but not from 3 to 5; a final save follows below.
                    if (lastExtracted - before >= 4) {
                        ArchiveStreamPageCache.saveIndexAsync(engine.toIndex(false))
                    }
                }
                if (lastExtracted >= 0) {
                    ArchiveStreamPageCache.saveIndexAsync(engine.toIndex(false))
                }
            },
        )

        try {
            return block(
                loader,
                blockSource,
            )
        } finally {
            // Stops the engine and every job started for this loader.
            engine.abort()
            preloadJob.getAndSet(null)?.cancel()
            // The jobs are copied to a list before cancelling, so the map is not iterated while it
            // changes.
            pageJobs.values.toList().forEach { it.cancel() }
            pageJobs.clear()
        }
    }
}
