/*
 * Resolves a solid archive's size, pins its extract cache entry, and then either serves pages from
 * a complete disk extract or drives a SolidExtractEngine that extracts through a bridge built by
 * host. Close handlers on callback unpin the entry, block further native opens and close the
 * current bridge. In both paths the page loader is set on callback and then run by loaderRunner,
 * so run suspends until loaderRunner returns. On the engine path, cleanup in finally aborts the
 * engine, cancels and joins background jobs, and closes the bridge and archive source.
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
import com.sydedex.elroro.smb.SmbArchiveByteSource
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Opens a solid archive read over SMB. A complete on-disk extract is reused directly; otherwise a
 * [SolidExtractEngine] extracts the archive and its page loader is handed to [loaderRunner].
 */
internal class SolidArchiveOpener2(
    /** Known archive size; zero or less means the size is probed from the remote end. */
    private val archiveSize: Long,
    private val archiveSource: SmbArchiveByteSource,
    private val cacheKey: String,
    private val callback: ArchiveOpenCallback,
    private val archiveName: String,
    private val startPage: Int,
    /** Builds the bridge the native extractor reads the archive through. */
    private val host: (ArchiveByteSource, Long) -> ArchiveStreamBridge,
    private val loaderRunner: suspend (PageLoader, SmbArchiveByteSource) -> Unit,
    private val pageSource: SmbArchiveByteSource,
) {
    suspend fun run(scope: CoroutineScope) {
        // A negative probe result becomes 0, for example -1 gives total 0, which later skips the
        // eager extraction of page 0.
        val total = if (archiveSize > 0) archiveSize else
            boundedRemoteSizeProbe(archiveSource).let { if (it < 0) 0L else it }
        val sizeSnapshot = total

        SolidExtractCache.invalidateIfRemoteSizeMismatch(cacheKey, sizeSnapshot)
        // This pin is paired with the unpin registered on close, so the entry stays pinned until
        // the callback closes.
        SolidExtractCache.pin(cacheKey)
        callback.onClose { SolidExtractCache.unpin(cacheKey) }

        // Disk cache has the full index and all page files: skip the engine entirely.
        val cachedIndex = SolidExtractCache.isCompleteAndReady(cacheKey, sizeSnapshot)
        if (cachedIndex != null) {
            SolidExtractCache.touchAsync(cacheKey)
            val cachedLoader = cachedSolidLoader(
                scope, cacheKey, cachedIndex,
                archiveName,
                null,
                startPage, false,
            )
            callback.setPageLoader(cachedLoader)
            // The return leaves out all engine setup, so no bridge is ever built on this path.
            loaderRunner(cachedLoader, pageSource)
            return
        }

        val engineLocal = SolidExtractEngine(cacheKey, sizeSnapshot)
        engineLocal.seedFromDiskIndex()

        val cancelFlag = AtomicBoolean(false)
        var openedBridge: ArchiveStreamBridge? = null
        val bridgeRef = AtomicReference<ArchiveStreamBridge?>(null)
        // Each open closes the previous bridge before building a new one, so only the latest
        // bridge stays referenced; once closed, cancelFlag makes any further open throw
        // CancellationException.
        engineLocal.setNativeOpener {
            if (cancelFlag.get()) throw CancellationException("Solid archive open cancelled")
            openedBridge?.let { runCatching { it.close() } }
            val bridge = host(archiveSource, sizeSnapshot)
            openedBridge = bridge
            bridgeRef.set(bridge)
            bridge
        }
        callback.onClose {
            cancelFlag.set(true)
            // The close runs in a launched coroutine so the close handler does not wait on it;
            // bridgeRef is atomic because this reads it from another coroutine, unlike
            // openedBridge.
            scope.launch { runCatching { bridgeRef.get()?.close() } }
        }

        // Page 0 is extracted eagerly unless it is already on disk or the size is unknown, so
        // listedCount can be checked just below.
        if (!engineLocal.isKnownOnDisk(0) && total > 0)
            engineLocal.ensureThrough(0)

        if (engineLocal.listedCount() <= 0)
            throw IllegalStateException("Solid archive has no playable images")
        engineLocal.persistIndex(engineLocal.isComplete, true)

        val zipMap = ConcurrentHashMap<Int, File>()
        // Maps each page already on disk to its cached file; indices with no known extension are
        // left out.
        for (idx in engineLocal.onDiskIndices()) {
            val e = engineLocal.extOf(idx.toInt()) ?: continue
            zipMap[idx.toInt()] = SolidExtractCache.pagePath(cacheKey, idx.toInt(), e)
        }

        val pageStates = ConcurrentHashMap<Int, Any>()
        val preloadMap = ConcurrentHashMap<Int, Job>()
        val released = AtomicBoolean(false)
        val preload = Settings.preloadImage.value.coerceAtLeast(1)
        // First page past the preload window, for example startPage 3 with preload 2 gives 5.
        val nextPreload = AtomicInteger((startPage + preload).coerceAtLeast(0))
        val jobRef = AtomicReference<Job?>(null)
        // Clamps into the listed range: 10 pages and startPage 15 give 9, and 0 pages give 0.
        val initialPage = startPage.coerceIn(0, (engineLocal.listedCount() - 1).coerceAtLeast(0))

        val loader = SolidExtractPageLoader(
            engineLocal, scope, archiveName,
            zipMap, cacheKey, preload,
            jobRef, preloadMap, pageStates,
            nextPreload, released,
            initialPage,
            engineLocal.listedCount(),
        )
        callback.setPageLoader(loader)
        jobRef.set(scope.launch(Dispatchers.IO) {
            // Extract ahead up to the preload window
            val target = minOf(nextPreload.get(), engineLocal.listedCount()) - 1
            if (target >= 0) engineLocal.ensureThrough(target)
        })

        try {
            loaderRunner(loader, pageSource)
        } finally {
            // The engine is aborted before the jobs are cancelled. The pending jobs are copied
            // before preloadMap is cleared so they can still be joined.
            engineLocal.abort()
            val prefetchJob = jobRef.getAndSet(null)
            val pending = preloadMap.values.toList()
            prefetchJob?.cancel()
            pending.forEach { it.cancel() }
            preloadMap.clear()
            try { bridgeRef.get()?.close() } catch (ignored: Throwable) {}
            try { archiveSource.close() } catch (ignored: Throwable) {}
            // NonCancellable lets cleanup wait for the jobs to finish even when the calling
            // coroutine was cancelled.
            withContext(NonCancellable) {
                prefetchJob?.join()
                pending.forEach { it.join() }
            }
        }
    }
}
