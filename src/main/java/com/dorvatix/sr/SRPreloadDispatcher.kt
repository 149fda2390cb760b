package com.dorvatix.sr

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Runs realtime SR requests one at a time and keeps their results (memory, then disk); asks for
 * the pages ahead of the current one through [onPreloadRequested].
 */
class SRPreloadDispatcher(
    private val manager: SuperResolutionManager,
    private val diskCache: SRDiskCache,
) {
    private val mutex = Mutex()
    @Volatile private var preloadWindow = 1

    /** (chapterId, page) to enhance ahead; set by the reading session. */
    @Volatile var onPreloadRequested: ((Long, Int) -> Unit)? = null

    fun setPreloadWindow(pages: Int) { preloadWindow = pages.coerceAtLeast(0) }

    fun getSrBitmap(chapterId: Long, pageIdx: Int): Bitmap? {
        val key = manager.buildCacheKey(chapterId, pageIdx)
        manager.getCachedResult(key)?.let { return it }
        return diskCache.get(key)?.also { manager.putCachedResult(key, it) }
    }

    /**
     * Enhances one page and caches it; with upscaling off only the black-and-white pass runs
     * (cached under the "bwonly_" key). Null when nothing was produced.
     */
    suspend fun submitSR(
        chapterId: Long,
        pageIdx: Int,
        bitmap: Bitmap,
        priority: SRPriority,
        downscaleToMaxEdge: Int,
        bwGrayLevels: Int?,
        bwDensityCorrection: Boolean,
    ): Bitmap? = withContext(Dispatchers.Default) {
        if (!SrCore.settings.upscaleEnabled) {
            if (bwGrayLevels == null) return@withContext null
            val key = "bwonly_${chapterId}_${pageIdx}_${bwGrayLevels}_${if (bwDensityCorrection) 1 else 0}"
            manager.getCachedResult(key)?.let { return@withContext it }
            val out = SrBwProcessor.process(bitmap, bwGrayLevels, bwDensityCorrection) ?: return@withContext null
            manager.putCachedResult(key, out)
            diskCache.put(key, out)
            return@withContext out
        }
        getSrBitmap(chapterId, pageIdx)?.let { return@withContext it }
        mutex.withLock {
            val key = manager.buildCacheKey(chapterId, pageIdx)
            val mver = manager.currentModelVersion()
            SrCore.markInferenceStart()
            val raw = try { manager.process(bitmap, mver) } finally { SrCore.markInferenceEnd() }
            if (raw === bitmap || raw.isRecycled) return@withLock null
            val edge = maxOf(raw.width, raw.height)
            val out = if (downscaleToMaxEdge in 1 until edge) {
                val f = downscaleToMaxEdge.toFloat() / edge
                Bitmap.createScaledBitmap(raw, (raw.width * f).toInt().coerceAtLeast(1), (raw.height * f).toInt().coerceAtLeast(1), true)
            } else raw
            manager.putCachedResult(key, out)
            diskCache.put(key, out)
            out
        }
    }

    /** Requests the next [preloadWindow] pages that have no result yet. */
    fun onPageChanged(chapterId: Long, centerIdx: Int, totalPages: Int) {
        val cb = onPreloadRequested ?: return
        for (p in centerIdx..minOf(centerIdx + preloadWindow, totalPages - 1)) {
            if (p >= 0 && getSrBitmap(chapterId, p) == null) cb(chapterId, p)
        }
    }

    fun clearCache() {
        manager.clearSrCache()
        diskCache.clearRealtime()
    }
}
