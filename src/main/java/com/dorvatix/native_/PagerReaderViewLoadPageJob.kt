/*
 * Loads one reader page into the shared state of a PagerReaderView and then notifies it on the
 * main thread. The first option is a tile file, which is used only when the page needs no pixel
 * changes. Otherwise the page is fetched as bytes from the remote supply or resolved from the
 * local engine. An animated result goes to pageAnimDrawables and pageAnimFlags. A static bitmap
 * passes through half-page split, fixed crop, white-border trim, super-resolution, e-ink dither
 * and tint, in that order, and lands in bitmapCache. The finally block releases the preload permit
 * and clears this job's entries in inflightLoads and loadJobs.
 */
package com.dorvatix.native_

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.Log
import coil3.BitmapImage
import coil3.DrawableImage
import coil3.SingletonImageLoader
import com.dorvatix.sr.SrPipeline
import unnamed.AnimKind
import unnamed.FileEntry
import unnamed.IconCache
import unnamed.OverlayRenderer
import unnamed.copyBitmap
import unnamed.crop
import unnamed.findTrimBounds
import unnamed.trimBitmap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/** Loads one reader page: tile file, remote page bytes, or a local animated/static image. */
class PagerReaderViewLoadPageJob(
    private val isPreload: Boolean,
    private val view: PagerReaderView,
    private val idx: Int,
    private val meta: FileEntry,
    private val nowTs: Long,
) {
    /**
     * enteredLock records whether a permit was actually taken, so the finally block releases only
     * what this job acquired.
     */
    suspend fun run() {
        var enteredLock = false
        if (isPreload) {
            // Preload jobs wait here for a permit. The wait happens before the try, so a job
            // cancelled while waiting never reaches the release.
            view.preloadSemaphore.acquire()
            enteredLock = true
        }
        try {
            val remote = view.remotePageSupply
            // 瓦片模式：命中瓦片文件时直接上屏，跳过整图解码；未命中则走常规加载。
            val tMode = view.tileModeEnabled && !view.trimWhiteBorder && !view.getFixedCropActive() && !view.doublePageMode && view.pageList[idx].kind == 0 && view.pageList[idx].sliceIndex <= 0 && view.pageAnimFlags.none { it.pageIdx == idx && it.kind != AnimKind.NONE }
            // A tile is used only when nothing would alter the pixels: no trim, no fixed crop,
            // single-page mode, kind 0, no slice beyond the first, and no animation flag for the
            // page.
            if (tMode) {
                val tf = view.obtainTileFile(idx, remote)
                if (tf != null) {
                    Log.d("PagerView", "tileHit idx=" + idx + " tileOn=" + view.tileModeEnabled + " trimOn=" + view.trimWhiteBorder)
                    // The tile is stored before the main-thread notification so the handler can
                    // find it.
                    view.tileFileCache[idx] = tf
                    withContext(Dispatchers.Main) { view.notifyPageLoaded(idx) }
                    return
                }
            }
            if (remote != null) {
                // Clamps into the supply's page range. With pageCount 10 and pageIndex 12 this
                // gives 9. With pageCount 0 the range collapses to 0..0.
                val base = meta.pageIndex.coerceIn(0, (remote.pageCount - 1).coerceAtLeast(0))
                val raw = withContext(Dispatchers.IO) { loadRawPage(remote, base) }
                // A failed fetch clears the cache entry and the in-flight marker, then hands the
                // page to the gray retry scheduler instead of notifying.
                if (raw == null) {
                    view.bitmapCache.remove(idx)
                    view.inflightLoads.remove(idx)
                    view.scheduleGrayRetry(idx)
                    return
                }
                val ictx = view.context
                val rl = SingletonImageLoader.get(ictx)
                val img = withContext(Dispatchers.IO) { decodeResult(rl, view, raw) }
                val covs = img.image
                if (covs is DrawableImage) {
                    // 动图：Drawable 存入 pageAnimDrawables，不进静态缓存。
                    synchronized(view.pageAnimDrawables) {
                        view.pageAnimDrawables[idx] = covs.drawable
                    }
                    // Each page is flagged once, so animatedCount counts distinct pages. The list
                    // is replaced with a new one rather than mutated in place.
                    if (view.pageAnimFlags.none { it.pageIdx == idx }) {
                        view.pageAnimFlags = (view.pageAnimFlags + PagerReaderView.AnimFlag(idx, AnimKind.WEBP))
                        view.animatedCount = view.animatedCount + 1
                    }
                    withContext(Dispatchers.Main) { view.notifyAnimPage(idx) }
                    return
                }
                if (covs !is BitmapImage) return
                var bmp = covs.bitmap
                // 双页拼图：按 meta.e 取左半或右半。
                if (bmp.width > 0 && meta.kind != 0 && bmp.width.toFloat() > bmp.height * 1.2f) {
                    try {
                        val half = bmp.width / 2
                        bmp = Bitmap.createBitmap(bmp, if (meta.kind == 1) 0 else half, 0, half, bmp.height)
                    } catch (e: Exception) {}
                }
                Log.d("PagerView", "loaded idx=" + idx + " bmp=" + bmp.width + "x" + bmp.height + " source=" + meta.path + " trimOn=" + view.trimWhiteBorder + " tileOn=" + view.tileModeEnabled)
                // Dimensions are recorded after the split but before crop and trim change the
                // size.
                view.collectPageDim(idx, bmp.width, bmp.height)
                // Bitmaps of 10 pixels or less on a side are skipped. Pages with more than one
                // slice are cropped only on the left and right, so the top and bottom stay
                // untouched.
                if (view.getFixedCropActive() && bmp.width > 10 && bmp.height > 10) {
                    try {
                        val multi = view.pageList[idx].sliceCount > 1
                        bmp = crop(bmp, view.cropL, if (multi) 0.0f else view.cropT, view.cropR, if (multi) 0.0f else view.cropB)
                    } catch (e: Exception) {}
                }
                if (view.trimWhiteBorder && bmp.width > 10 && bmp.height > 10) {
                    val w0 = bmp.width
                    val h0 = bmp.height
                    try {
                        // Trimming works on a copy. The size before and after is logged so trim
                        // results can be compared.
                        bmp = copyBitmap(bmp)
                        bmp = trimBitmap(bmp, findTrimBounds(bmp, view.trimThreshold, view.trimWhiteRatio))
                        Log.d("PagerView", "trimR idx=" + idx + " " + w0 + "x" + h0 + "->" + bmp.width + "x" + bmp.height)
                    } catch (ex: Exception) {
                        try {
                            Log.d("PagerView", "trimEx idx=" + idx + " " + ex.javaClass.simpleName + ": " + ex.message)
                        } catch (e: Exception) {}
                    }
                }
                try {
                    // If an upscaled bitmap is already available it replaces bmp. Otherwise a poll
                    // is registered that later delivers the result through injectUpscaledBitmap.
                    // Any exception leaves bmp as it was.
                    val pipeline = SrPipeline
                    pipeline.noteViewport(view.width, view.height, false)
                    val upscaled = pipeline.attachOrSchedule(idx, bmp)
                    if (upscaled != null && !upscaled.isRecycled) {
                        bmp = upscaled
                    } else {
                        pipeline.pollForResult(idx) { view.injectUpscaledBitmap(idx, it) }
                    }
                } catch (e: Exception) {}
                // Dithering runs last so it acts on the final, possibly upscaled, pixels.
                if (view.einkDither && !bmp.isRecycled) {
                    try {
                        bmp = IconCache.dither(bmp, view.einkDitherAlgorithm, view.einkDitherLevels, view.einkEndpointPassthrough)
                    } catch (e: Exception) {}
                }
                // A success also clears the gray retry count, so later failures start counting
                // from zero.
                view.bitmapCache.put(idx, OverlayRenderer.tintBitmap(bmp))
                view.grayRetryCounts.remove(idx)
                // inflightLoads holds the load's start time. Only loads slower than 300 ms are
                // logged, for example one started at 1000 and finished at 1450.
                val started = view.inflightLoads[idx]
                if (started != null) {
                    val elapsed = SystemClock.uptimeMillis() - started
                    if (elapsed > 300L) {
                        Log.d("PagerView", "pageDecode idx=" + idx + " " + elapsed + "ms")
                    }
                }
                withContext(Dispatchers.Main) { view.notifyPageLoaded(idx) }
                return
            } else {
                val pageMeta = view.pageList[idx]
                // A cached animation flag wins. Otherwise the kind is resolved on IO through the
                // engine, and a missing engine means NONE.
                val kind = view.pageAnimFlags.firstOrNull { it.pageIdx == idx }?.kind
                    ?: withContext(Dispatchers.IO) { view.engine?.let { resolveAnimKind(view, it, pageMeta) } ?: AnimKind.NONE }
                if (kind != AnimKind.NONE) {
                    // A real file on disk is preferred. Raw bytes are read only when no file is
                    // found.
                    val realFile = withContext(Dispatchers.IO) { loadRealFile(view, pageMeta) }
                    val anim: Drawable? = if (realFile != null) {
                        withContext(Dispatchers.IO) { view.loadAnimPageDrawable(kind, realFile) }
                    } else {
                        val animRaw = withContext(Dispatchers.IO) { loadAnimRaw(view, pageMeta) as? ByteArray }
                        if (animRaw != null) {
                            // 原始动图字节缓存最多保留 6 项，超出时淘汰最早插入的。
                            synchronized(view.animRawCache) {
                                view.animRawCache[idx] = animRaw
                                // Each pass drops the first entry the iterator yields until at
                                // most 6 remain. A seventh insert removes exactly one entry.
                                while (view.animRawCache.size > 6) {
                                    val it = view.animRawCache.entries.iterator()
                                    if (!it.hasNext()) break
                                    it.next()
                                    it.remove()
                                }
                            }
                        }
                        // No bytes means no drawable, which sends the page down the static bitmap
                        // path below.
                        if (animRaw == null) null
                        else withContext(Dispatchers.IO) { loadAnimDrawable(view, animRaw, kind) }
                    }
                    // If the animation cannot be built, the page falls through and loads as a
                    // static bitmap.
                    if (anim != null) {
                        synchronized(view.pageAnimDrawables) {
                            view.pageAnimDrawables[idx] = anim
                        }
                        if (view.pageAnimFlags.none { it.pageIdx == idx }) {
                            view.pageAnimFlags = (view.pageAnimFlags + PagerReaderView.AnimFlag(idx, kind))
                            view.animatedCount = view.animatedCount + 1
                        }
                        withContext(Dispatchers.Main) { view.notifyAnimPage(idx) }
                        return
                    }
                }
                val loaded = withContext(Dispatchers.IO) { view.loadPageBitmap(pageMeta) }
                Log.d("PagerView", "loaded idx=" + idx + " bmp=" + loaded?.width + "x" + loaded?.height + " source=" + pageMeta.path + " trimOn=" + view.trimWhiteBorder + " tileOn=" + view.tileModeEnabled)
                // A missing or recycled bitmap takes the same retry path as a failed remote fetch.
                if (loaded == null || loaded.isRecycled) {
                    view.bitmapCache.remove(idx)
                    view.inflightLoads.remove(idx)
                    view.scheduleGrayRetry(idx)
                    return
                }
                var bmp: Bitmap = loaded
                // From here the steps repeat the remote path: crop, trim, upscale, dither, tint,
                // cache and notify. The difference is that a trim failure is not logged.
                if (view.getFixedCropActive() && bmp.width > 10 && bmp.height > 10) {
                    try {
                        val multi = pageMeta.sliceCount > 1
                        bmp = crop(bmp, view.cropL, if (multi) 0.0f else view.cropT, view.cropR, if (multi) 0.0f else view.cropB)
                    } catch (e: Exception) {}
                }
                if (view.trimWhiteBorder && bmp.width > 10 && bmp.height > 10) {
                    val w0 = bmp.width
                    val h0 = bmp.height
                    try {
                        bmp = copyBitmap(bmp)
                        bmp = trimBitmap(bmp, findTrimBounds(bmp, view.trimThreshold, view.trimWhiteRatio))
                        Log.d("PagerView", "trimL idx=" + idx + " " + w0 + "x" + h0 + "->" + bmp.width + "x" + bmp.height)
                    } catch (e: Exception) {}
                }
                try {
                    val pipeline = SrPipeline
                    pipeline.noteViewport(view.width, view.height, false)
                    val upscaled = pipeline.attachOrSchedule(idx, bmp)
                    if (upscaled != null && !upscaled.isRecycled) {
                        bmp = upscaled
                    } else {
                        pipeline.pollForResult(idx) { view.injectUpscaledBitmap(idx, it) }
                    }
                } catch (e: Exception) {}
                if (view.einkDither && !bmp.isRecycled) {
                    try {
                        bmp = IconCache.dither(bmp, view.einkDitherAlgorithm, view.einkDitherLevels, view.einkEndpointPassthrough)
                    } catch (e: Exception) {}
                }
                // The tinted bitmap is what the view draws, and the retry counter is reset.
                view.bitmapCache.put(idx, OverlayRenderer.tintBitmap(bmp))
                view.grayRetryCounts.remove(idx)
                val started = view.inflightLoads[idx]
                if (started != null) {
                    val elapsed = SystemClock.uptimeMillis() - started
                    if (elapsed > 300L) {
                        Log.d("PagerView", "pageDecode idx=" + idx + " " + elapsed + "ms")
                    }
                }
                withContext(Dispatchers.Main) { view.notifyPageLoaded(idx) }
                return
            }
        } catch (ce: CancellationException) {
            // 加载途中被取消：记录后安排灰页重试，再继续抛出。
            Log.w("PagerView", "load CANCELLED idx=" + idx + "（在途加载被取消）")
            // Rethrowing keeps the coroutine cancelled. The finally block still runs afterwards.
            view.scheduleGrayRetry(idx); throw ce
        } finally {
            if (enteredLock) view.preloadSemaphore.release()
            // The marker is removed only if it still holds this job's timestamp. A newer load of
            // the same page that wrote a later time keeps its marker.
            if (view.inflightLoads[idx] == nowTs) view.inflightLoads.remove(idx)
            // Reads the Job of the coroutine that is running this load.
            val cj = kotlin.coroutines.coroutineContext[Job]
            // The two-argument remove deletes the entry only if it still maps to this job, so a
            // replacement job registered for the same page survives.
            if (cj != null) view.loadJobs.remove(idx, cj)
        }
    }
}
