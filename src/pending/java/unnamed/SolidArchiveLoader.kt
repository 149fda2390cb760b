/*
 * Loads one solid archive book and returns whatever loaderFn builds from a page loader. If the
 * extract cache already holds a complete index, a cached loader is published and used directly.
 * Otherwise an extract engine is created with a native opener that opens the archive on demand, a
 * FolderPageLoader is published, and a background job extracts pages while loaderFn runs. The
 * cache entry stays pinned until the channel runs its cleanups. bridgeRef and the closed flag are
 * shared between the opener, the channel cleanup and releaseResources.
 */
package unnamed

import com.sydedex.elroro.Settings
import com.sydedex.elroro.gallery.PageLoader
import com.sydedex.elroro.gallery.SolidExtractEngine
import com.sydedex.elroro.gallery.boundedRemoteSizeProbe
import com.sydedex.elroro.gallery.cachedSolidLoader
import com.sydedex.elroro.library.ArchiveByteSource
import com.sydedex.elroro.library.ArchiveStreamBridge
import com.sydedex.elroro.library.SolidExtractCache
import com.sydedex.elroro.webdav.WebDavArchiveByteSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/** Owns the extract engine, native opener, preloader, and cleanup for one solid archive book. */
class SolidArchiveLoader<T>(
    private val remoteSize: Long,
    private val source: WebDavArchiveByteSource,
    private val key: String,
    private val channel: BookSelectChannel,
    private val mimeHint: String,
    private val startPage: Int,
    private val opener: suspend (ArchiveByteSource) -> ArchiveStreamBridge?,
    private val loaderFn: suspend (PageLoader, WebDavArchiveByteSource) -> T,
    private val loaderSource: WebDavArchiveByteSource,
) {
    /**
     * Given to SolidArchiveOpener so any bridge it holds can be closed by both the channel cleanup
     * and releaseResources.
     */
    private val bridgeRef = AtomicReference<ArchiveStreamBridge?>(null)

    /** Run the full load pipeline and hand the resulting page loader to [loaderFn]. */
    suspend fun load(scope: CoroutineScope): T {
        // A known positive size skips the probe, and a negative probe result becomes 0. For
        // example, remoteSize 0 with a probe of -1 gives net 0, which later skips ensureThrough.
        val net = remoteSize.takeIf { it > 0 } ?: boundedRemoteSizeProbe(source).coerceAtLeast(0L)
        // Invalidation happens before pinning so a stale entry for a different file size is never
        // pinned.
        SolidExtractCache.invalidateIfRemoteSizeMismatch(key, net)
        SolidExtractCache.pin(key)
        channel.registerCleanup { SolidExtractCache.unpin(key) }

        // Fast path: a ready index means no engine, no preload job and no releaseResources.
        val index = SolidExtractCache.isCompleteAndReady(key, net)
        if (index != null) {
            SolidExtractCache.touchAsync(key)
            val pl = cachedSolidLoader(scope, key, index, mimeHint, null, startPage, false)
            channel.publishPageLoader(pl)
            return loaderFn.invoke(pl, loaderSource)
        }

        val eng = SolidExtractEngine(key, net)
        // Pages already on disk from an earlier partial extraction are registered before any new
        // work.
        eng.seedFromDiskIndex()
        val closed = AtomicBoolean(false)
        val openerState = OpenerState()
        val baOpener = SolidArchiveOpener(closed, openerState, net, source, bridgeRef, opener)
        eng.setNativeOpener(baOpener)
        // The flag is shared with the opener. Closing is launched on IO in the loader scope rather
        // than done inside the cleanup call.
        channel.registerCleanup {
            closed.set(true)
            scope.launch(Dispatchers.IO) { runCatching { bridgeRef.get()?.close() } }
        }

        // With net 0 nothing is extracted here, so the empty check below relies only on the seeded
        // index.
        if (!eng.isKnownOnDisk(0) && net > 0) {
            eng.ensureThrough(0)
        }
        // Throws IllegalStateException, and no preload is started.
        if (eng.listedCount() <= 0) error("Solid archive has no playable images")
        eng.persistIndex(eng.isComplete(), true)

        // Eager-populate paths for on-disk entries.
        val diskPaths = ConcurrentHashMap<Int, String>()
        for (i in eng.onDiskIndices()) {
            val ext = eng.extOf(i) ?: continue
            // Entries without a known extension are left out of this map.
            diskPaths[i] = SolidExtractCache.pagePath(key, i, ext)
        }
        val resolved = ConcurrentHashMap<Int, String>()
        val ready = ConcurrentHashMap<Int, Job>()
        val complete = AtomicBoolean(false)
        val ahead = Settings.preloadImage.value.coerceAtLeast(1)
        // For example, startPage 10 with preload 3 gives 13. The preload setting is raised to at
        // least 1 and a negative sum clamps to 0.
        val donePrefix = AtomicInteger((startPage + ahead).coerceAtLeast(0))
        val preload = AtomicReference<Job?>(null)
        val loader = FolderPageLoader(
            engine = eng,
            loaderScope = scope,
            mimeHint = mimeHint,
            pagePaths = diskPaths,
            key = key,
            ahead = ahead,
            preloadRef = preload,
            jobs = ready,
            resolved = resolved,
            done = donePrefix,
            complete = complete,
            initialDisplayIndex = startPage.coerceIn(0, (eng.listedCount() - 1).coerceAtLeast(0)),
            totalPages = eng.listedCount(),
        )
        channel.publishPageLoader(loader)
        // Started only after the loader is published. Its Job goes into the reference the loader
        // also holds, so it can be cancelled from either side.
        val pre = scope.launch(Dispatchers.IO) {
            SolidExtractJob.run(donePrefix, eng, loader)
        }
        preload.set(pre)
        try {
            return loaderFn.invoke(loader, loaderSource)
        } finally {
            // Runs whether loaderFn returns, throws or is cancelled.
            releaseResources(eng, ready, preload)
        }
    }

    /**
     * Aborts the engine, cancels the preload and every page job, and closes the bridge and source
     * while ignoring their errors. It then waits for the cancelled jobs under NonCancellable so
     * teardown finishes even if the caller is already cancelled.
     */
    private suspend fun releaseResources(eng: SolidExtractEngine, ready: ConcurrentHashMap<Int, Job>, preload: AtomicReference<Job?>) {
        eng.abort()
        val pre = preload.getAndSet(null)
        // Snapshotted before clear so the jobs can still be joined afterwards.
        val taken = ready.values.toList()
        pre?.cancel()
        for (j in taken) j.cancel()
        ready.clear()
        runCatching { bridgeRef.get()?.close() }
        runCatching { source.close() }
        withContext(NonCancellable) {
            pre?.join()
            for (j in taken) runCatching { j.join() }
        }
    }
}
