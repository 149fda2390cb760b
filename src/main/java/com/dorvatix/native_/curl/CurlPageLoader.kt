package com.dorvatix.native_.curl

import android.content.Context
import android.os.SystemClock
import com.dorvatix.native_.RemotePageSupply
import com.dorvatix.sr.SrPipeline
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import coil3.BitmapImage
import coil3.DrawableImage
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import unnamed.FileEntry
import unnamed.IconCache
import unnamed.OverlayRenderer
import unnamed.ReaderSession
import unnamed.copyBitmap
import unnamed.crop
import unnamed.findTrimBounds
import unnamed.trimBitmap

/**
 * CurlPageLoader manages loading pages into CurlBitmapCache with:
 * - Inflight load deduplication (prevent multiple requests to same page)
 * - Priority: non-preload loads bypass the semaphore
 * - Preload: limited concurrency via semaphore
 * - Inflight entries older than LOAD_TIMEOUT_MS no longer block a new load
 */
class CurlPageLoader(
    private val context: Context,
    private val cache: CurlBitmapCache,
    private val scope: CoroutineScope
) {
    companion object {
        private const val LOAD_TIMEOUT_MS = 5_000L
        private const val PRIORITY_WINDOW = 8  // pages on each side of the anchor whose loads are kept
    }

    private var engine: ReaderSession? = null
    private var treePath: String = ""
    private var pageList: List<FileEntry> = emptyList()
    private var remoteSupply: RemotePageSupply? = null

    // page index → timestamp of when load started (for dedup)
    private val inflightLoads = java.util.concurrent.ConcurrentHashMap<Int, Long>()

    // page index → Job (for priority cancellation)
    private val loadJobs = java.util.concurrent.ConcurrentHashMap<Int, Job>()

    // Limits concurrent preloads
    private val preloadSemaphore = kotlinx.coroutines.sync.Semaphore(permits = 2)

    // page index → identity hash of the bitmap last baked into the cache for that page
    private val bakedFrom = java.util.HashMap<Int, Int>()

    // Crop fractions per edge, applied only when a bitmap is loaded;
    // already-cached bitmaps are not reprocessed. 0 = no cropping.
    @Volatile var cropL: Float = 0f; @Volatile var cropT: Float = 0f
    @Volatile var cropR: Float = 0f; @Volatile var cropB: Float = 0f

    fun bind(
        engine: ReaderSession,
        treePath: String,
        pages: List<FileEntry>,
        remoteSupply: RemotePageSupply?
    ) {
        this.engine = engine
        this.treePath = treePath
        this.pageList = pages
        this.remoteSupply = remoteSupply
        // Reset SR bake tracking on rebind
        synchronized(bakedFrom) { bakedFrom.clear() }
    }

    /** Cancel all in-flight loads and clear dedup state. */
    fun cancelAll() {
        // Cancelled jobs still run their finally blocks, which clear their own entries; the maps
        // are cleared here so new loads start at once.
        loadJobs.values.forEach { it.cancel() }
        loadJobs.clear()
        inflightLoads.clear()
    }

    /**
     * Forget which SR output each page's cached bitmap was baked from.
     */
    fun clearBakeTracking() {
        synchronized(bakedFrom) { bakedFrom.clear() }
    }

    /**
     * Load a page into cache asynchronously.
     * @param idx page to load
     * @param isPreload if true, waits for a preload permit first
     * @param onLoaded callback when bitmap is available
     */
    fun loadPageAsync(idx: Int, isPreload: Boolean = false,
                      onLoaded: Function1<Int, Unit> = { }) {
        if (idx !in pageList.indices) return

        // Already cached: swap in a newer SR output if SrPipeline has one.
        val cached = cache.get(idx)
        if (cached != null && !cached.isRecycled) {
            try {
                val sr = SrPipeline.attachOrScheduleFast(idx, cached)
                if (sr != null && !sr.isRecycled && sr !== cached) {
                    val srHash = System.identityHashCode(sr)
                    // Skip recompute if cache already has this SR output baked in
                    val cachedHash = synchronized(bakedFrom) { bakedFrom[idx] }
                    // The cache holds the tinted, possibly dithered copy, so comparing against the
                    // cached bitmap itself would never match; the identity hash of the SR output
                    // it came from decides whether rebaking is needed.
                    if (cachedHash != srHash) {
                        // Dither and tint are reapplied here so an SR swap yields the same
                        // processing as a fresh load in finishBitmapLoad.
                        val final = if (einkDither && !sr.isRecycled) {
                            try {
                                IconCache.dither(sr, einkDitherAlgorithm, einkDitherLevels, einkEndpointPassthrough)
                            } catch (_: Exception) { sr }
                        } else sr
                        val finalTinted = OverlayRenderer.tintBitmap(final)
                        cache.put(idx, finalTinted)
                        synchronized(bakedFrom) { bakedFrom[idx] = srHash }
                        onLoaded(idx)
                    }
                }
            } catch (_: Exception) {}
            // A cached page never starts a new load, even when the SR step throws.
            return
        }

        val pageRef = pageList[idx]

        // Dedup: a load for this page started less than LOAD_TIMEOUT_MS ago is still running
        val now = SystemClock.uptimeMillis()
        val existing = inflightLoads[idx]
        if (existing != null && (now - existing) < LOAD_TIMEOUT_MS) {
            // Still give the remote supply focus when this is the current page
            remoteSupply?.let { if (idx == currentPage) it.onFocus(idx) }
            return
        }

        // Written before launch so a second call in the same frame sees the entry and returns; it
        // is overwritten once the previous entry is LOAD_TIMEOUT_MS old, e.g. started at 1000 ms
        // and retried at 6000 ms.
        inflightLoads[idx] = now

        remoteSupply?.let { if (idx == currentPage) it.onFocus(idx) }

        // Jobs are tracked so prioritizeLoad can cancel loads that drift out of the window.
        val job = scope.launch {
            // Preloads wait for one of two permits; the center page skips this so it is never
            // queued behind neighbours.
            if (isPreload) preloadSemaphore.acquire()
            try {
                val supply = remoteSupply
                when {
                    // Remote source: fetch the raw bytes and decode them
                    supply != null -> {
                        val raw = withContext(Dispatchers.IO) { supply.loadPageRaw(idx) }
                        if (raw != null) {
                            val loader = SingletonImageLoader.get(context)
                            val result = withContext(Dispatchers.IO) {
                                val request = ImageRequest.Builder(context)
                                    .data(raw)
                                    .build()
                                loader.execute(request)
                            }
                            val srcBitmap = result.image.let { bz ->
                                when (bz) {
                                    is BitmapImage -> bz.bitmap
                                    is DrawableImage -> {
                                        try {
                                            val d = bz.drawable
                                            (d as? android.graphics.drawable.BitmapDrawable)?.bitmap
                                                ?: run {
                                                    // Drawables report -1 for unknown size; clamping to
                                                    // 1 keeps createBitmap from throwing.
                                                    val w = maxOf(1, d.intrinsicWidth)
                                                    val h = maxOf(1, d.intrinsicHeight)
                                                    val bmp = android.graphics.Bitmap.createBitmap(w, h, android.graphics.Bitmap.Config.ARGB_8888)
                                                    d.setBounds(0, 0, bmp.width, bmp.height)
                                                    d.draw(android.graphics.Canvas(bmp))
                                                    bmp
                                                }
                                        } catch (_: Exception) { null }
                                    }
                                    else -> null
                                }
                            }
                            if (srcBitmap != null) {
                                finishBitmapLoad(idx, srcBitmap, pageRef, onLoaded)
                            }
                        } else {
                            // A missing payload drops any stale cache entry and the dedup mark so
                            // a later call can retry at once.
                            cache.remove(idx); inflightLoads.remove(idx)
                        }
                    }
                    // Local source: decode through the engine
                    else -> {
                        val bmp = withContext(Dispatchers.IO) { 
                            engine?.loadBitmap(pageRef, treePath) 
                        }
                        if (bmp != null && !bmp.isRecycled) {
                            finishBitmapLoad(idx, bmp, pageRef, onLoaded)
                        } else {
                            cache.remove(idx); inflightLoads.remove(idx)
                        }
                    }
                }
            } finally {
                // Released in finally so a cancelled or failing preload never leaks a permit.
                if (isPreload) preloadSemaphore.release()
                // Remove only if still pointing at this load (race-safe)
                if (inflightLoads[idx] == now) inflightLoads.remove(idx)
                coroutineContext[Job]?.let { loadJobs.remove(idx, it) }
            }
        }
        loadJobs[idx] = job
    }

    private var currentPage = 0

    fun setCurrentPage(idx: Int) {
        currentPage = idx
    }

    fun preloadAround(centerIdx: Int, totalPages: Int,
                      onLoaded: Function1<Int, Unit> = { }) {
        // Pruning first keeps far-away loads from holding preload permits while the new neighbours
        // queue.
        prioritizeLoad(centerIdx)
        remoteSupply?.let { supply -> supply.onFocus(centerIdx) }

        // 0. Tell SrPipeline the current page
        try {
            // SR failures are swallowed so page turns continue without upscaling.
            com.dorvatix.sr.SrPipeline.onPageChanged(centerIdx, totalPages)
        } catch (_: Exception) {}

        // 1. Protect the three cache layers around the center page
        cache.protectThreeLayers(centerIdx)

        // 2. Immediately load center page without waiting for a preload permit
        loadPageAsync(centerIdx, isPreload = false, onLoaded = onLoaded)

        // 3. Preload neighbours in order: N+1, N-1, N+2, N-2
        if (centerIdx + 1 < totalPages) loadPageAsync(centerIdx + 1, isPreload = true, onLoaded = onLoaded)
        if (centerIdx - 1 >= 0)         loadPageAsync(centerIdx - 1, isPreload = true, onLoaded = onLoaded)
        if (centerIdx + 2 < totalPages) loadPageAsync(centerIdx + 2, isPreload = true, onLoaded = onLoaded)
        if (centerIdx - 2 >= 0)         loadPageAsync(centerIdx - 2, isPreload = true, onLoaded = onLoaded)
    }

    /**
     * Drop finished jobs and cancel loads outside anchorIdx ± PRIORITY_WINDOW.
     */
    fun prioritizeLoad(anchorIdx: Int) {
        // With PRIORITY_WINDOW = 8 and anchor 20, loads for pages 12..28 survive; others are
        // cancelled.
        val criticalRange = (anchorIdx - PRIORITY_WINDOW)..(anchorIdx + PRIORITY_WINDOW)
        
        val iterator = loadJobs.entries.iterator()
        while (iterator.hasNext()) {
            val loadJobEntry = iterator.next()
            // Finished jobs are pruned here as well, since the finally block of a job may run
            // before its map entry is written.
            if (!loadJobEntry.value.isActive) {
                iterator.remove()
            } else if (loadJobEntry.key < criticalRange.first || loadJobEntry.key > criticalRange.last) {
                loadJobEntry.value.cancel()
                // The dedup entry is removed with the cancelled job so returning to that page
                // reloads it immediately.
                inflightLoads.remove(loadJobEntry.key)
                iterator.remove()
            }
        }
    }

    /** Runs a decoded bitmap through crop -> trim -> SR -> dither -> tint, caches it
     * and notifies the callback on the main thread. */
    private suspend fun finishBitmapLoad(pageIdx: Int, srcBitmap: android.graphics.Bitmap, pageRef: FileEntry,
                                         onLoaded: Function1<Int, Unit>) {
        var result = srcBitmap

        // Pages spanning more than one slot keep their top and bottom edges.
        val hasCrop = cropL > 0.001f || cropT > 0.001f || cropR > 0.001f || cropB > 0.001f
        // Pages of 10 px or less on either side skip cropping and trimming.
        if (hasCrop && result.width > 10 && result.height > 10) {
            try {
                // Pages with spanCount above 1 keep top and bottom so stacked slots stay joined.
                val isVert = pageRef.sliceCount > 1
                result = crop(result,
                    cropL,
                    if (isVert) 0f else cropT,
                    cropR,
                    if (isVert) 0f else cropB)
            } catch (_: Exception) {}
        }

        // Trim white borders on a copy of the bitmap
        if (trimWhiteBorder && result.width > 10 && result.height > 10) {
            try {
                // Trimming works on a copy, so the decoded bitmap is left untouched.
                val safe = copyBitmap(result)
                result = safe
                val bounds = findTrimBounds(safe, trimThreshold, trimWhiteRatio)
                result = trimBitmap(safe, bounds)
            } catch (_: Exception) {}
        }

        try {
            val sr = com.dorvatix.sr.SrPipeline.attachOrSchedule(pageIdx, result)
            // A recycled or absent SR result falls back to the cropped and trimmed bitmap.
            if (sr != null && !sr.isRecycled) result = sr
        } catch (_: Exception) {}

        // E-ink dithering applied at load time like SR/trim — cache the final result
        if (einkDither && !result.isRecycled) {
            try {
                result = IconCache.dither(result, einkDitherAlgorithm, einkDitherLevels, einkEndpointPassthrough)
            } catch (_: Exception) {}
        }

        result = OverlayRenderer.tintBitmap(result)

        // Records the identity of the final baked bitmap, not the SR output, so the next
        // cached-path check differs from an SR hash and rebakes once with that SR output.
        val hash = System.identityHashCode(result)
        synchronized(bakedFrom) { bakedFrom[pageIdx] = hash }
        cache.put(pageIdx, result)
        // The callback always runs on the main thread after the cache holds the page.
        withContext(Dispatchers.Main) { onLoaded.invoke(pageIdx) }
    }

    // Trim settings
    var trimWhiteBorder: Boolean = false
    var trimThreshold: Int = 220
    var trimWhiteRatio: Float = 0.90f

    // E-ink dithering settings, applied at load time
    var einkDither: Boolean = false
    var einkDitherAlgorithm: Int = 0
    var einkDitherLevels: Int = 16
    var einkEndpointPassthrough: Int = 0
}
