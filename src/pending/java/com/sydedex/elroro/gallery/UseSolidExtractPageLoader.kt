/*
 * Opens a page loader for a solid archive backed by an on-disk extraction cache, runs the caller's
 * block with it, and tears it down afterwards. If the cache already holds every page, the source
 * is closed and a cache-only loader is used. Otherwise an engine is seeded from the disk index,
 * given a native opener over the source, and read up to the first entry. Pages already on disk are
 * mapped to paths, a loader is installed, and a background worker extracts ahead of the reader.
 * The cache key stays pinned until the scope closes.
 */
package com.sydedex.elroro.gallery

import com.elroro.core.model.GalleryInfo
import com.sydedex.elroro.Settings
import com.sydedex.elroro.library.ArchiveByteSource
import com.sydedex.elroro.library.ArchiveStreamBridge
import com.sydedex.elroro.library.SolidExtractCache
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import unnamed.AutoCloseScope
import unnamed.CleanupContext
import unnamed.DispatcherHolder
import unnamed.ProgressTracker
import unnamed.TaskJob
import unnamed.TaskScope
import unnamed.launchTask
import unnamed.withTaskContext

internal suspend fun <R> TaskScope.useSolidExtractPageLoader(
    remoteSize: Long,
    source: ArchiveByteSource,
    cacheKey: String,
    scope: AutoCloseScope,
    titleHint: String,
    info: GalleryInfo,
    startPage: Int,
    hasAds: Boolean,
    block: suspend (PageLoader) -> R,
    passwdProvider: (suspend (Boolean) -> String?)?,
): R {
    // A non-positive remoteSize is replaced by a bounded probe clamped at 0; a probe of -1 gives
    // total 0, which later skips the ensureThrough(0) read.
    val total = if (remoteSize <= 0) boundedRemoteSizeProbe(source).coerceAtLeast(0) else remoteSize
    // The cached entry is checked against total before pinning, and the unpin is tied to scope
    // close so the pin lasts as long as the loader.
    SolidExtractCache.invalidateIfRemoteSizeMismatch(cacheKey, total)
    SolidExtractCache.pin(cacheKey)
    scope.onClose { SolidExtractCache.unpin(cacheKey) }

    val prepared = SolidExtractCache.isCompleteAndReady(cacheKey, total)
    if (prepared != null) {
        // Every page is already on disk: serve them from the cache directly.
        SolidExtractCache.touchAsync(cacheKey)
        // The cache-only path never reads the source, so it is closed at once and any close
        // failure is ignored.
        runCatching { source.close() }
        return block(
            scope.install(
                cachedSolidLoader(
                    this,
                    cacheKey,
                    prepared,
                    titleHint,
                    info,
                    startPage,
                    hasAds,
                ),
            ),
        )
    }

    val engine = SolidExtractEngine(cacheKey, total)
    engine.seedFromDiskIndex()
    // stopJs and streamBridge are shared with the opener, so scope close can signal it to stop and
    // close whatever bridge the reference holds.
    val stopJs = AtomicBoolean(false)
    val progress = ProgressTracker()
    val streamBridge = AtomicReference<ArchiveStreamBridge?>(null)
    engine.setNativeOpener(
        nativeOpener(
            stopJs = stopJs,
            progress = progress,
            totalSize = total,
            source = source,
            streamBridge = streamBridge,
            passwdProvider = passwdProvider,
        ),
    )
    scope.onClose {
        stopJs.set(true)
        runCatching { streamBridge.get()?.close() }
    }

    // Read the index up to the first entry, unless the local index already
    // marks that page as extracted.
    if (!engine.isKnownOnDisk(0) && total > 0) {
        engine.ensureThrough(0)
    }
    // With no listed entries, the bridge and source are closed before throwing, because no loader
    // exists yet to own them.
    if (engine.listedCount() <= 0) {
        runCatching { streamBridge.get()?.close() }
        runCatching { source.close() }
        error("Solid archive has no playable images")
    }

    engine.persistIndex(isComplete = engine.isComplete, preserveIfEmpty = true)
    val existing = java.util.concurrent.ConcurrentHashMap<Int, String>()
    // Indices whose extension is unknown are skipped, so existing holds only pages with a
    // resolvable cache path.
    for (k in engine.onDiskIndices()) {
        val idx = k
        val ext = engine.extOf(idx) ?: continue
        existing[idx] = SolidExtractCache.pagePath(cacheKey, idx, ext)
    }

    val inflightNativeJobs = ConcurrentHashMap<Int, TaskJob>()
    val preloadJobs = ConcurrentHashMap<Int, TaskJob>()
    val fullyExtracted = AtomicBoolean(false)
    val preloadSize = Settings.preloadImage.value.coerceAtLeast(1)
    // The counter starts past the preload window; startPage 3 with preloadSize 5 gives 8, and
    // preloadSize is at least 1.
    val lastExtractedIndex = AtomicInteger((startPage + preloadSize).coerceAtLeast(0))
    val prefetchWorkerRef = AtomicReference<TaskJob?>(null)
    // startPage is clamped into 0..listedCount-1, so 12 with 10 listed pages becomes 9.
    val loader = scope.install(
        SolidExtractPageLoader(
            scope = this,
            info = info,
            hasAds = hasAds,
            titleHint = titleHint,
            engine = engine,
            existing = existing,
            cacheKey = cacheKey,
            preloadSize = preloadSize,
            prefetchWorker = prefetchWorkerRef,
            nativeExtractJobs = inflightNativeJobs,
            preloadJobs = preloadJobs,
            fullyExtracted = fullyExtracted,
            lastExtractedIndex = lastExtractedIndex,
            startPage = startPage.coerceIn(0, (engine.listedCount() - 1).coerceAtLeast(0)),
            listedCount = engine.listedCount(),
        ),
    )
    // Background worker that extracts pages ahead of the reader.
    prefetchWorkerRef.set(
        launchTask(DispatcherHolder.background) {
            // The worker starts only after the loader is installed because it needs the loader,
            // and its job is stored where the loader can reach it.
            prefetchWorker(
                lastExtractedIndex = lastExtractedIndex,
                engine = engine,
                loader = loader,
            )
        },
    )
    return try {
        block(loader)
    } finally {
        // The engine is aborted first, then the worker and a snapshot of preload jobs are
        // cancelled before the map is cleared.
        engine.abort()
        val worker = prefetchWorkerRef.getAndSet(null)
        val jobs = preloadJobs.values.toList()
        worker?.cancel()
        for (i in jobs) i.cancel()
        preloadJobs.clear()
        runCatching { streamBridge.get()?.close() }
        runCatching { source.close() }
        // The snapshotted jobs and the worker are passed to cancelPending under CleanupContext
        // after the bridge and source are closed.
        withTaskContext(CleanupContext) {
            cancelPending(pending = jobs, worker = worker)
        }
    }
}
