/*
 * Binds a reading session (book id, chapter tree string, slot list) to super-resolution output: it
 * looks up an enhanced bitmap for a page and, on a miss, polls disk or starts a background SR job.
 * beginSession must run before attach and getCached return anything; it resets the session fields,
 * swaps in a fresh coroutine scope and installs the dispatcher's preload hook, and endSession
 * turns those paths off again. Lookups try per-settings artifacts, then live dispatcher or
 * grayscale-only results, then the chapter batch. Jobs are keyed chapterId:page, deduplicated
 * through inFlight, tracked in pageJobs and report through SrCore.emitReady; onPageChanged cancels
 * off-page jobs when scope is 1.
 */
package com.dorvatix.sr

import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.BookRepository
import unnamed.OverlayRenderer
import unnamed.Request2
import unnamed.debugLog
import java.util.concurrent.ConcurrentHashMap

/**
 * 解码期增强 pipeline：session 生命周期 + 缓存取结果 + 异步调度。
 */
object SrPipeline {

    private const val TAG = "SrPipeline"

    // ── session 状态 ─────────────────────────────────────────────────────
    @Volatile private var sessionBookId: Long = -1L
    /**
     * Together with sessionBookId this forms the chapter key for artifacts and batches through
     * SRQueueItem.chapterKey, and a change of either makes beginSession build a new
     * BookRepository.
     */
    @Volatile private var sessionTreeStr: String = ""
    // 由 [stableChapterId] 从 treeStr 算出；用作内存 (chapterId:page) key、poll key 与 ready 事件的章节 id。
    @get:JvmName("sessionChapterIdProperty")
    @Volatile var sessionChapterId: Long = 0L
    /**
     * Used only as the batch store's book identifier in hasBatchChapter and getBatchPage;
     * artifacts are keyed by sessionBookId instead.
     */
    @Volatile private var sessionBookTitle: String = ""
    /** 本章槽位列表。 */
    @Volatile private var sessionPageList: List<Request2> = emptyList()
    /** 本章是否含分块栅格槽位。 */
    @Volatile private var sessionExpandedTable: Boolean = false
    /** 当前章节是否存在整章 batch 增强产物。 */
    @Volatile private var sessionHasBatch: Boolean = false
    /**
     * Set true by beginSession and false by endSession; getCached, attach, polling and job
     * delivery check it, so a result that finishes after endSession is not emitted.
     */
    @Volatile private var sessionActive: Boolean = false

    @Volatile private var engine: BookRepository? = null

    // ── 调度 ─────────────────────────────────────────────────────────────
    private var scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Holds the latest job per chapterId:page key; onPageChanged walks these entries to cancel
     * off-page work when scope is 1.
     */
    private val pageJobs = ConcurrentHashMap<String, Job>()
    /** 命中 key 去重：同一 (chapterId:page) 在 [inFlight] 中时不再起 job。 */
    private val inFlight: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** 当前正在执行 SR 的 key。 */
    @Volatile private var runningKey: String? = null
    private val runningKeyLock = Any()

    /** 最近一次经 attach 登记的页。 */
    @Volatile private var lastUserPage: Int = -1

    // ── 缓存 ─────────────────────────────────────────────────────────────
    /** 原 bitmap 强引用 LRU。 */
    private val originals = OriginalsCache()

    // ── 当前页状态 ───────────────────────────────────────────────────────
    @Volatile private var currentPageIdx: Int = 0

    /** SR 输出边长上限。 */
    @Volatile private var maxOutputEdge: Int = 4096

    // ── 可见区宽高（用于把增强图按最终观感缩放）────────
    @Volatile private var viewportW: Int = 0
    /**
     * The viewport fields are passed unchanged to SrMoireDownscale.apply in getCached and
     * revertCurrentToOriginal; they stay 0 until noteViewport or the setters run.
     */
    @Volatile private var viewportH: Int = 0
    @Volatile private var viewportTall: Boolean = false

    // 最近一次实时 SR 调度时间，供 realtimeActiveRecently() 使用。
    @Volatile private var lastRealtimeRequestAt: Long = 0L

    /** 待恢复的 scope，下次 beginSession 时应用。 */
    @get:JvmName("pendingScopeRestoreProperty")
    @set:JvmName("pendingScopeRestoreProperty")
    @Volatile var pendingScopeRestore: Int? = null

    /** 读某页已有的增强结果（只读，不触发计算）。 */
    fun getCached(pageIndex: Int): Bitmap? {
        // Without a session the ids, tree string and page list may belong to an earlier chapter,
        // so nothing is read.
        if (!sessionActive) return null
        // The fingerprint encodes model, scale, denoise, grayscale and engine settings, so after
        // any of them changes, older artifacts miss instead of being shown.
        val fp = artifactFingerprint()
        // 增强产物最优先
        SrCore.diskCache.getArtifact(sessionBookId, artifactChapterKey(), fp, pageIndex)?.let {
            Log.i(TAG, "pc r hit p$pageIndex fp=$fp")
            // The artifact is resized to the viewport before it is cached, so the memory copy
            // already has display size.
            val out = SrMoireDownscale.apply(it, viewportW, viewportH, viewportTall)
            // If building the key or storing fails, the resized bitmap is still returned; the
            // stored copy is what attachOrScheduleFast finds later without disk I/O when scope is
            // above zero.
            return try {
                val key = SrCore.manager.buildCacheKey(sessionChapterId, pageIndex)
                SrCore.manager.putCachedResult(key, out)
                out
            } catch (t: Throwable) { out }
        }
        // 会话实时结果
        if (SrUiState.scope.value > 0) {
            // Live results count only when scope is above zero; with scope 0 the lookup goes
            // straight to the chapter batch.
            val hit = SrCore.dispatcher.getSrBitmap(sessionChapterId, pageIndex)
            if (hit != null) {
                return SrMoireDownscale.apply(hit, viewportW, viewportH, viewportTall)
            }
            // 仅去灰
            if (!SrCore.settings.upscaleEnabled && SrCore.settings.bwEnabled) {
                // The key encodes chapter, page, gray level count and density flag, e.g. chapter
                // 42, page 3, 16 levels, density on gives bwonly_42_3_16_1, so changing either
                // grayscale setting misses earlier results.
                val bwKey = "bwonly_${sessionChapterId}_${pageIndex}_${SrCore.settings.bwGrayLevels}_${if (SrCore.settings.bwDensityCorrection) 1 else 0}"
                // The memory copy is returned as stored; only the disk copy is resized to the
                // viewport.
                SrCore.manager.getCachedResult(bwKey)?.let { return it }
                SrCore.diskCache.get(bwKey)?.let {
                    return SrMoireDownscale.apply(it, viewportW, viewportH, viewportTall)
                }
                // In grayscale-only mode with scope above zero, the chapter batch below is never
                // consulted.
                return null
            }
        }
        // 仅「整页槽位」读正式章节 batch
        if (batchChapterOnDisk() && slotIsWholePage(pageIndex)) {
            // Tiled slots are excluded by slotIsWholePage because the batch is read per whole
            // page; batchPageIdx maps a whole-page slot of an expanded chapter to its source page
            // number.
            SrCore.diskCache.getBatchPage(sessionBookTitle, artifactChapterKey(), batchPageIdx(pageIndex))?.let {
                val out = SrMoireDownscale.apply(it, viewportW, viewportH, viewportTall)
                try {
                    val key = SrCore.manager.buildCacheKey(sessionChapterId, pageIndex)
                    // A failure to build the key or cache the bitmap is ignored; the resized
                    // bitmap is returned either way.
                    SrCore.manager.putCachedResult(key, out)
                } catch (_: Throwable) {}
                return out
            }
        }
        return null
    }

    /**
     * attachImage 路径调用：可同步读磁盘；命中返回增强图，未命中按条件异步调度。
     */
    fun attachOrSchedule(pageIndex: Int, callerBitmap: Bitmap?): Bitmap? = attachOrScheduleInternal(pageIndex, callerBitmap, allowSyncDisk = true)

    /**
     * 翻页主线程路径：只同步读内存；盘上已有结果时异步读盘后经 ready 事件点亮。
     */
    fun attachOrScheduleFast(pageIndex: Int, callerBitmap: Bitmap?): Bitmap? =
        attachOrScheduleInternal(pageIndex, callerBitmap, allowSyncDisk = false)

    private fun attachOrScheduleInternal(pageIndex: Int, callerBitmap: Bitmap?, allowSyncDisk: Boolean): Bitmap? {
        // Returns null without a session, before SrCore is initialised, for a slot outside the
        // list, for an animated image or when no source bitmap is given.
        if (!sessionActive || !SrCore.initialized) return null
        val meta = sessionPageList.getOrNull(pageIndex) ?: return null
        if (!isApplicable(meta)) return null
        if (callerBitmap == null) return null
        val chapterId = sessionChapterId
        // 登记原图；已在 OverlayRenderer 集合中的 bitmap 不登记。
        val known = synchronized(OverlayRenderer.enhancedBitmaps) { OverlayRenderer.enhancedBitmaps.contains(callerBitmap) }
        if (!known) {
            // putIfAbsent keeps the first live original for the key; a recycled one is replaced. The LRU holds 8 entries in total.
            synchronized(originals) {
                val ok = cacheKey(chapterId, pageIndex)
                if (originals[ok]?.isRecycled == true) originals.remove(ok)
                originals.putIfAbsent(ok, callerBitmap)
            }
        }
        // Recorded even when nothing gets scheduled; sampleSource, onSettingsChanged,
        // revertCurrentToOriginal and forceRetryCurrentPage read it.
        lastUserPage = pageIndex

        // 1) 可同步读磁盘
        if (allowSyncDisk) {
            // getCached reads disk on the calling thread; on a miss control falls through to step
            // 6 with no polling.
            getCached(pageIndex)?.let { return it }
        } else {
            // 2) 内存命中（含仅去灰结果）
            if (SrUiState.scope.value > 0) {
                // Only the manager's memory cache is checked here; getCached fills it on artifact
                // and batch hits, so a page shown once before comes back without disk I/O.
                val cacheKey = SrCore.manager.buildCacheKey(chapterId, pageIndex)
                SrCore.manager.getCachedResult(cacheKey)?.let { return it }
                if (!SrCore.settings.upscaleEnabled && SrCore.settings.bwEnabled) {
                    val bwKey = "bwonly_${chapterId}_${pageIndex}_${SrCore.settings.bwGrayLevels}_${if (SrCore.settings.bwDensityCorrection) 1 else 0}"
                    SrCore.manager.getCachedResult(bwKey)?.let { return it }
                }
            }
            // 3) 增强产物已在磁盘：异步读盘点亮
            if (SrCore.diskCache.hasArtifact(sessionBookId, artifactChapterKey(), artifactFingerprint(), pageIndex)) {
                // hasArtifact only tests existence; the read happens in getCached on the poll
                // coroutine, and a poll already running for this key makes this call return at
                // once.
                pollForResult(pageIndex) { bmp ->
                    SrCore.emitReady(chapterId, pageIndex, bmp)
                }
                return null
            }
            // 4) 正式章节 batch 已在盘上：异步读盘点亮
            if (batchChapterOnDisk()) {
                // With a chapter batch on disk step 6 would not schedule realtime SR anyway, so
                // the page waits for the poll to find a result.
                pollForResult(pageIndex) { bmp ->
                    SrCore.emitReady(chapterId, pageIndex, bmp)
                }
                return null
            }
            // 5) 增强 bitmap 磁盘缓存已存在：异步读磁盘完成后替换
            val ready = try { SrUiState.scope.value > 0 && SrCore.diskCache.contains(SrCore.manager.buildCacheKey(chapterId, pageIndex)) } catch (_: Throwable) { false }
            // ready is false when scope is 0 or when the key builder or disk probe throws; control
            // then falls through to realtime scheduling.
            if (ready) {
                pollForResult(pageIndex) { bmp ->
                    SrCore.emitReady(chapterId, pageIndex, bmp)
                }
                return null
            }
        }

        // 6) 实时增强：本章无正式 batch 且未限流时才排队；workCount==1 时只排当前页。
        if (batchChapterOnDisk() || SrCore.shouldThrottleRealtimeSr()) return null
        // Step 6 is reached after a sync-disk miss or after every fast-path check misses.
        val workN = SrUiState.scope.value
        // Example: scope 1, current page 5, attach for page 6 returns without a job; with scope 2
        // any attached page is scheduled.
        if (workN == 0 || (workN == 1 && pageIndex != currentPageIdx)) return null
        // The caller's bitmap is handed to the job so it can run even if the LRU has already
        // evicted this page's original.
        scheduleInternal(pageIndex, callerBitmap, force = false)
        return null
    }

    /** 章节级增强产物 key。 */
    private fun artifactChapterKey(): String =
        SRQueueItem.chapterKey(sessionBookId, sessionTreeStr)

    /** 本章增强产物是否在盘上。 */
    private fun artifactChapterOnDisk(): Boolean = try {
        // A throwing disk probe counts as absent, so callers fall through instead of failing;
        // batchChapterOnDisk below does the same.
        SrCore.diskCache.hasArtifactChapter(sessionBookId, artifactChapterKey())
    } catch (_: Throwable) { false }

    /** 本章正式 batch 是否在盘上。 */
    private fun batchChapterOnDisk(): Boolean = try {
        // Probed on each call rather than read from sessionHasBatch, so a batch written during the
        // session is seen by reads and by step 6.
        SrCore.diskCache.hasBatchChapter(sessionBookTitle, SRQueueItem.chapterKey(sessionBookId, sessionTreeStr))
    } catch (_: Throwable) { false }

    /** 分块栅格章节中槽位对应的 batch 页号；无映射时即槽位号。 */
    private fun batchPageIdx(pageIndex: Int): Int {
        // Example: slot 4 with sourceIndex 2 reads batch page 2; slot 4 with sourceIndex -1, or
        // any slot in a chapter without tiles, reads page 4.
        if (sessionExpandedTable) {
            val meta = sessionPageList.getOrNull(pageIndex)
            if (meta != null && meta.sourceIndex >= 0) return meta.sourceIndex
        }
        return pageIndex
    }

    /** 槽位是否为整页（非分块子图）；无 meta 时按整页。 */
    private fun slotIsWholePage(pageIndex: Int): Boolean {
        val meta = sessionPageList.getOrNull(pageIndex) ?: return true
        // Both counts must be zero; a slot with tileRows 2 and tileCols 0 counts as tiled and is
        // kept out of batch reads.
        return meta.tileRows == 0 && meta.tileCols == 0
    }

    /** 当前生效档位的增强指纹。 */
    private fun artifactFingerprint(): String {
        val model = try {
            SrCore.settings.effectiveModel(sessionBookId)
        } catch (_: Throwable) {
            // 兜底：用全局档位
            SrCore.settings.model
        }
        val bwPart = if (SrCore.settings.bwEnabled) {
            "_bw${SrCore.settings.bwGrayLevels}${if (SrCore.settings.bwDensityCorrection) "d" else ""}"
        } else ""
        // The NPU engine contributes a fixed tag in place of its key; every other engine
        // contributes SrEngine.key.
        val engPart = if (SrCore.settings.engine == SrEngine.NPU) "enpu_ng" else SrCore.settings.engine.key
        // Example with hypothetical keys: model a, scale 2, denoise n, grayscale on with 16 levels
        // and density correction, engine key gpu gives a_2_n_bw16d_egpu; with grayscale off the
        // _bw part is absent.
        return "${model.key}_${model.scale}_${SrCore.settings.denoise.key}${bwPart}_e$engPart"
    }

    /** 为该页起实时 SR job；有整章 batch 时仅在 force 下执行。 */
    private fun scheduleInternal(pageIndex: Int, callerBitmap: Bitmap?, force: Boolean) {
        // workCount==1 且该页已不是当前页
        fun staleForPageMode(page: Int): Boolean = SrUiState.scope.value == 1 && page != currentPageIdx

        // With a batch known at session start, only forceRetryCurrentPage (force true) starts a
        // job; calls from attach, preload, settings and scope changes end here.
        if (sessionHasBatch && !force) return
        val chapterId = sessionChapterId
        val key = "$chapterId:$pageIndex"
        // The timestamp is taken before the duplicate check, so a repeated request for a page
        // already in flight still counts for realtimeActiveRecently.
        lastRealtimeRequestAt = SystemClock.elapsedRealtime()
        // add returns false when the key is already queued or running, and the request is then
        // dropped.
        if (!inFlight.add(key)) return
        // The page is marked computing and the tick bumped before the job runs, so observers can
        // show progress straight away.
        synchronized(SrUiState.computingPages) { SrUiState.computingPages.add(pageIndex) }
        SrUiState.bumpSrTick()
        // LAZY start keeps the job from running before it is stored in pageJobs below, so its
        // finally block can find and remove its own entry.
        val job = scope.launch(Dispatchers.IO, start = CoroutineStart.LAZY) {
            // self is compared by identity in the finally block, so a job that was replaced under
            // the same key does not release the newer job's state.
            val self = coroutineContext[Job]
            synchronized(runningKeyLock) { runningKey = key }
            try {
                // Under scope 1 a job can go stale while waiting to be dispatched; it exits before
                // doing any work.
                if (staleForPageMode(pageIndex)) return@launch
                // Prefers the live caller bitmap, then the LRU copy under the same key; with
                // neither, as for a preload of a page never attached, the job ends without output.
                val input = callerBitmap?.takeUnless { it.isRecycled }
                    ?: synchronized(originals) { originals[key] }
                    ?: return@launch
                // 电纸书灰阶/密度随请求一并交给 dispatcher
                val bw = if (SrCore.settings.bwEnabled) SrCore.settings.bwGrayLevels else null
                // A null gray level count means grayscale processing is off; density correction is
                // sent only while grayscale is on.
                val bwDensity = SrCore.settings.bwEnabled && SrCore.settings.bwDensityCorrection
                val result = SrCore.dispatcher.submitSR(
                    chapterId = chapterId,
                    pageIdx = pageIndex,
                    bitmap = input,
                    priority = SRPriority.CURRENT_PAGE,
                    downscaleToMaxEdge = maxOutputEdge,
                    bwGrayLevels = bw,
                    bwDensityCorrection = bwDensity
                )
                // Checked again after the SR call: a cancellation from onPageChanged, or a page
                // change under scope 1, discards the result.
                if (!isActive || staleForPageMode(pageIndex)) return@launch
                if (result == null) {
                    Log.w(TAG, "dispatcher.submit returned null p$pageIndex")
                    return@launch
                }
                // 仅当会话与章节未变时才上屏
                val accepted = sessionActive && chapterId == sessionChapterId
                // A new session changes sessionChapterId, so the captured chapterId no longer
                // matches and the result is only logged.
                if (accepted) {
                    SrCore.emitReady(chapterId, pageIndex, result)
                }
                Log.i(TAG, "ready ch=$chapterId p=$pageIndex wh=${result.width}x${result.height} accept=$accepted")
            } catch (e: CancellationException) {
                // Cancellation is logged and not rethrown; the finally block still runs.
                Log.i(TAG, "job cancelled key=$key")
            } catch (e: Throwable) {
                Log.e(TAG, "SR job failed key=$key", e)
            } finally {
                // Runs on every exit path; only the job still registered for the key releases
                // inFlight and computingPages, and runningKey stays while a newer job holds the key.
                val owner = self != null && pageJobs.remove(key, self)
                if (owner) {
                    inFlight.remove(key)
                    synchronized(SrUiState.computingPages) { SrUiState.computingPages.remove(pageIndex) }
                }
                SrUiState.bumpSrTick()
                synchronized(runningKeyLock) { if (runningKey == key && !pageJobs.containsKey(key)) runningKey = null }
            }
        }
        pageJobs[key] = job
        job.start()
    }

    /**
     * The extension is compared case-insensitively; anything other than gif or apng counts as
     * applicable.
     */
    fun isApplicable(meta: Request2): Boolean {
        // 仅动图跳过。
        val ext = meta.extension.lowercase()
        return ext != "gif" && ext != "apng"
    }

    /**
     * Same chapterId:page format as the keys built inline in scheduleInternal,
     * forceRetryCurrentPage and pollForResult, so originals, inFlight, pageJobs and pollKeys share
     * keys.
     */
    private fun cacheKey(chapterId: Long, pageIndex: Int): String = "$chapterId:$pageIndex"

    /** 稳定 chapterId，避免 hashCode 在进程间抖动。 */
    private fun stableChapterId(treeStr: String): Long {
        // FNV-1a 64-bit
        var h = -0x340d631b7bdddcdbL
        for (b in treeStr.toByteArray(Charsets.UTF_8)) {
            // Each byte is masked to 0..255 because Kotlin bytes are signed, and the Long multiply
            // wraps in 64 bits as the hash requires.
            h = (h xor (b.toLong() and 0xFF)) * 0x100000001b3L
        }
        return h
    }

    /** 8x8 网格采样，全部像素 alpha 为 0 时视为全透明；过小的图不算。 */
    private fun isFullyTransparent(b: Bitmap): Boolean {
        if (b.width < 8 || b.height < 8) return false
        val stepX = b.width / 8
        val stepY = b.height / 8
        for (x in 0 until 8) {
            for (y in 0 until 8) {
                if (b.getPixel(x * stepX, y * stepY) ushr 24 != 0) return false
            }
        }
        return true
    }

    /** 8x8 网格采样，彩色采样点（通道差 > 16）占比不超过 0.5% 视为灰度图；过小的图按灰度处理。 */
    private fun isGrayscaleish(b: Bitmap): Boolean {
        if (b.width >= 8 && b.height >= 8) {
            val stepX = b.width / 8
            val stepY = b.height / 8
            var total = 0
            var colored = 0
            for (x in 0 until 8) {
                for (y in 0 until 8) {
                    val pixel = b.getPixel(x * stepX, y * stepY)
                    val r = pixel shr 16 and 0xff
                    val g = pixel shr 8 and 0xff
                    val bl = pixel and 0xff
                    if (maxOf(r, maxOf(g, bl)) - minOf(r, minOf(g, bl)) > 16) {
                        colored++
                    }
                    total++
                }
            }
            if (total != 0 && colored.toFloat() / total > 0.005f) {
                return false
            }
        }
        return true
    }

    fun beginSession(context: Context, treeStr: String, bookId: Long, bookTitle: String, pages: List<Request2>, startPage: Int = 0) {
        // A new BookRepository is created on first use or when the book or chapter changes;
        // reopening the same chapter keeps the old one.
        if (engine == null || sessionBookId != bookId || sessionTreeStr != treeStr) {
            engine = BookRepository(context.applicationContext)
        }
        if (!SrCore.initialized) {
            SrCore.init(context)
        }
        sessionChapterId = stableChapterId(treeStr)
        sessionBookId = bookId
        sessionTreeStr = treeStr
        sessionBookTitle = bookTitle
        sessionPageList = pages
        // A slot with any tiles marks the chapter expanded; batchPageIdx consults sourceIndex only
        // when this is set.
        sessionExpandedTable = pages.any { it.tileRows > 0 || it.tileCols != 0 }
        sessionActive = true
        // Taken once per session; scheduleInternal and onScopeChanged use this snapshot, while
        // reads re-probe disk through batchChapterOnDisk.
        sessionHasBatch = try {
            SrCore.diskCache.hasBatchChapter(bookTitle, SRQueueItem.chapterKey(bookId, treeStr))
        } catch (_: Throwable) { false }
        synchronized(SrUiState.computingPages) { SrUiState.computingPages.clear() }
        // Cancelling and replacing the scope stops the previous chapter's jobs and polls, and
        // cancelScope also empties inFlight and pollKeys so the same keys can be scheduled again.
        cancelScope()
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        lastUserPage = -1
        // Example: 10 pages with startPage 15 gives 9; an empty list gives 0 because the upper
        // bound is raised to at least 0.
        currentPageIdx = startPage.coerceIn(0, (pages.size - 1).coerceAtLeast(0))
        SrUiState.resetForBook(bookId, bookTitle)
        // maxOutputEdge：屏幕较长边 * 2，限制在 2048..8192
        val dm = context.resources.displayMetrics
        // Example: a 1080x2400 screen gives 4800; 600x800 gives 1600, raised to 2048; a 5000-pixel
        // long edge gives 10000, capped at 8192.
        maxOutputEdge = (maxOf(dm.widthPixels, dm.heightPixels) * 2).coerceIn(2048, 8192)
        // The hook is replaced each session and checks the live chapter id, so preloads for an
        // older chapter are ignored; it passes no bitmap, so only pages with an LRU original get
        // output.
        SrCore.dispatcher.onPreloadRequested = { chapterId, page ->
            if (chapterId == sessionChapterId && sessionActive) {
                scheduleInternal(page, null, false)
            }
        }
        Log.i(
            TAG,
            "session begin: cid=$sessionChapterId book=$bookId " +
                "maxEdge=$maxOutputEdge pages=${pages.size} batch=$sessionHasBatch start=$currentPageIdx"
        )
        try {
            debugLog("enhance: batch=$sessionHasBatch pages=${pages.size}")
        } catch (_: Throwable) {}
        // 恢复待应用的 scope
        pendingScopeRestore?.let { saved ->
            pendingScopeRestore = null
            // The saved value is consumed once; a saved 0 is dropped without calling
            // onScopeChanged.
            if (saved != 0) {
                onScopeChanged(saved)
            }
        }
    }

    /** 关闭会话 + 释放 originals + 取消未完成任务。 */
    fun endSession() {
        // Cleared first so running jobs and polls see it and stop emitting before the scope is
        // cancelled.
        sessionActive = false
        cancelScope()
        // Jobs that already picked up an original keep their own reference; clearing only drops
        // the LRU's hold.
        synchronized(originals) { originals.clear() }
        lastUserPage = -1
    }

    /** 仅清 SRManager 的内存缓存。 */
    fun clearMemoryCacheOnly() {
        // Disk caches, artifacts and batches are left untouched.
        SrCore.manager.clearSrCache()
    }

    private fun cancelScope() {
        scope.cancel(null)
        // Example: reopening the same chapter gives the same stableChapterId, so without clearing,
        // its keys would still look in flight or polled and nothing would start.
        inFlight.clear()
        pollKeys.clear()
    }

    /**
     * 近期原图：优先最后一次登记页，否则当前页的上一页。
     */
    fun sampleSource(): Bitmap? =
        when {
            // Example: lastUserPage -1 with current page 3 gives page 2's original; at page 0 with
            // nothing registered the result is null.
            lastUserPage >= 0 -> peekOriginal(lastUserPage)
            currentPageIdx > 0 -> peekOriginal(currentPageIdx - 1)
            else -> null
        }

    /**
     * Accessors for callers that do not use the properties; the JvmName on sessionChapterId's
     * getter keeps it from clashing with getSessionChapterId.
     */
    fun getSessionChapterId(): Long = sessionChapterId
    fun getSessionBookId(): Long = sessionBookId
    fun getCurrentPageIdx(): Int = currentPageIdx
    fun getMaxOutputEdge(): Int = maxOutputEdge
    fun getSessionHasBatch(): Boolean = sessionHasBatch
    fun getViewportW(): Int = viewportW
    fun getViewportH(): Int = viewportH
    fun getViewportTall(): Boolean = viewportTall
    /**
     * The setters write the viewport fields only; results already cached in memory keep their
     * earlier size.
     */
    fun setViewportW(viewportW: Int) { this.viewportW = viewportW }
    fun setViewportH(viewportH: Int) { this.viewportH = viewportH }
    fun setViewportTall(viewportTall: Boolean) { this.viewportTall = viewportTall }

    /** 该页是否处于计算态。 */
    fun computing(pageIndex: Int): Boolean = synchronized(SrUiState.computingPages) { SrUiState.computingPages.contains(pageIndex) }

    /** 当前增强会话的书名。 */
    fun currentBookTitle(): String = sessionBookTitle
    /** 当前增强会话的章节 key。 */
    fun currentChapterKey(): String = SRQueueItem.chapterKey(sessionBookId, sessionTreeStr)

    /** 强制重算当前页，返回给用户的提示文本。 */
    fun forceRetryCurrentPage(): String {
        // Checks run in order and the first one that fails returns its user-facing message.
        if (!sessionActive) {
            return "\u5f53\u524d\u6ca1\u6709\u6253\u5f00\u7684\u4e66"
        }
        if (sessionPageList.isEmpty()) {
            return "\u6ca1\u6709\u53ef\u7528\u9875"
        }
        // Prefers currentPageIdx and falls back to lastUserPage when the current index lies
        // outside the list, e.g. after onPageChanged received a larger index.
        val page = listOf(currentPageIdx, lastUserPage).firstOrNull { it >= 0 && it < sessionPageList.size }
            ?: return "\u6ca1\u6709\u53ef\u7528\u9875"
        val meta = sessionPageList.getOrNull(page)
        // A slot without meta is not rejected here.
        if (meta != null && !isApplicable(meta)) {
            return "\u672c\u9875\u662f\u52a8\u56fe\uff0c\u4e0d\u652f\u6301\u589e\u5f3a"
        }
        if (!SrCore.settings.upscaleEnabled && !SrCore.settings.bwEnabled) {
            return "\u753b\u8d28\u589e\u5f3a\u672a\u542f\u7528\uff1a\u5148\u6253\u5f00\u300c\u542f\u7528\u753b\u8d28\u589e\u5f3a\u300d\u6216\u300c\u9ed1\u767d\u589e\u5f3a\u300d"
        }
        val key = "$sessionChapterId:$page"
        // Refuses while a job for the page is queued or running instead of starting a second one.
        if (inFlight.contains(key)) {
            return "\u672c\u9875\u6b63\u5728\u5904\u7406\u4e2d\uff0c\u8bf7\u7a0d\u5019"
        }
        // An existing result, including artifacts and batch pages on disk, is re-emitted instead
        // of recomputed.
        val cached = getCached(page)
        if (cached != null && !cached.isRecycled) {
            SrCore.emitReady(sessionChapterId, page, cached)
            return "\u672c\u9875\u5df2\u6709\u589e\u5f3a\u7ed3\u679c\uff0c\u5df2\u5237\u65b0\u663e\u793a"
        }
        // The size checks apply only when an original is registered; without one the job is still
        // scheduled and ends quietly if no bitmap turns up.
        val original = synchronized(originals) { originals[key] }
        if (original != null && !original.isRecycled) {
            if (original.width < 100 || original.height < 100) {
                return "\u672c\u9875\u56fe\u7247\u592a\u5c0f\uff0c\u65e0\u9700\u589e\u5f3a"
            }
            // 按当前倍率的输入边长上限
            val limit = when {
                // Example: scale 2 gives 4096, so a 3000x5000 original is refused; scale 4 gives
                // 2048; scale 1 or lower gives 8192.
                SrCore.manager.currentScale <= 1 -> 8192
                SrCore.manager.currentScale >= 4 -> 2048
                else -> 4096
            }
            if (maxOf(original.width, original.height) > limit) {
                return "\u672c\u9875\u539f\u56fe\u8d85\u51fa\u5f53\u524d\u6863\u4f4d\u7684\u5904\u7406\u4e0a\u9650"
            }
        }
        inFlight.remove(key)
        // force true gets past the sessionHasBatch guard, so a retry also works in chapters with a
        // batch.
        scheduleInternal(page, original, true)
        return "\u5df2\u5f00\u59cb\u91cd\u7b97\u672c\u9875\uff0c\u5b8c\u6210\u540e\u81ea\u52a8\u66ff\u6362"
    }

    /** 可见区宽/高（像素），用于产物降采样到最终观感。 */
    fun noteViewport(w: Int, h: Int, tall: Boolean) {
        viewportW = w; viewportH = h; viewportTall = tall
    }

    /** 读某页已登记的原图；已回收的条目会被移除。 */
    fun peekOriginal(pageIndex: Int): Bitmap? = synchronized(originals) {
        // Uses the current chapter id, so originals registered under another chapter are not
        // returned; recycled entries are removed when read.
        val key = cacheKey(sessionChapterId, pageIndex)
        var bmp = originals[key]
        if (bmp != null && bmp.isRecycled) { originals.remove(key); bmp = null }
        bmp
    }

    /**
     * 读 pageIndex 的增强产物（只返回、不触发计算）：增强产物 → 会话结果 → 仅去灰结果 → 正式 batch。
     */
    fun peekSr(pageIndex: Int): Bitmap? {
        // 1) 增强产物优先
        SrCore.diskCache.getArtifact(sessionBookId, artifactChapterKey(), artifactFingerprint(), pageIndex)?.let { return it }
        // 2) 会话结果
        SrCore.dispatcher.getSrBitmap(sessionChapterId, pageIndex)?.let { return it }
        // Unlike getCached, these layers are neither resized to the viewport nor copied into the
        // memory cache, the session flag is not checked, and the live and grayscale-only layers
        // are read whatever the scope.
        if (!SrCore.settings.upscaleEnabled && SrCore.settings.bwEnabled) {
            val bwKey = "bwonly_${sessionChapterId}_${pageIndex}_${SrCore.settings.bwGrayLevels}_${if (SrCore.settings.bwDensityCorrection) 1 else 0}"
            SrCore.manager.getCachedResult(bwKey)?.let { return it }
            SrCore.diskCache.get(bwKey)?.let { return it }
        }
        // 3) 正式章节 batch
        if (batchChapterOnDisk() && slotIsWholePage(pageIndex)) {
            SrCore.diskCache.getBatchPage(sessionBookTitle, artifactChapterKey(), batchPageIdx(pageIndex))?.let { return it }
        }
        return null
    }

    /**
     * 仅会话内存层 bitmap（dispatcher + manager），不读盘。
     */
    fun peekSrMemory(pageIndex: Int): Bitmap? {
        // Dispatcher results come before the manager cache; a throwing key builder or lookup gives
        // null.
        SrCore.dispatcher.getSrBitmap(sessionChapterId, pageIndex)?.let { return it }
        return try {
            SrCore.manager.getCachedResult(SrCore.manager.buildCacheKey(sessionChapterId, pageIndex))
        } catch (_: Throwable) { null }
    }

    /**
     * Allows one poll per chapterId:page key; each poll removes its key in finally, and
     * cancelScope clears them all.
     */
    private val pollKeys: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /**
     * 轮询该页增强结果（最多 60 次，每次间隔 800ms）；命中后经 [onReady] 回调。
     */
    fun pollForResult(pageIndex: Int, onReady: (Bitmap) -> Unit) {
        if (!sessionActive) return
        // No poll starts when nothing could appear: scope 0 with neither a batch nor artifacts on
        // disk.
        if (SrUiState.scope.value == 0 && !batchChapterOnDisk() && !artifactChapterOnDisk()) return
        // Likewise none when upscaling and grayscale are both off and nothing is on disk.
        if (!SrCore.settings.upscaleEnabled && !SrCore.settings.bwEnabled && !batchChapterOnDisk() && !artifactChapterOnDisk()) return
        val key = "$sessionChapterId:$pageIndex"
        if (!pollKeys.add(key)) return
        scope.launch(Dispatchers.IO) {
            try {
                var ok = false
                // 60 tries 800 ms apart cover about 48 seconds; after that the poll ends with only
                // a debug log.
                for (i in 0 until 60) {
                    if (!sessionActive) return@launch
                    val bmp = getCached(pageIndex)
                    if (bmp != null && !bmp.isRecycled) {
                        // onReady runs on the IO dispatcher, not the main thread.
                        onReady(bmp)
                        ok = true
                        break
                    }
                    delay(800)
                }
                if (!ok) {
                    try {
                        debugLog("enhance: poll miss p=$pageIndex")
                    } catch (_: Throwable) {}
                }
            } finally {
                // Runs on success, timeout and cancellation alike, so a later poll for the page
                // can start.
                pollKeys.remove(key)
            }
        }
    }

    /** 15 秒内是否调度过实时 SR。 */
    fun realtimeActiveRecently(): Boolean =
        sessionActive && SrUiState.scope.value > 0 &&
            (android.os.SystemClock.elapsedRealtime() - lastRealtimeRequestAt) < 15000L

    /**
     * The JvmName annotations on pendingScopeRestore keep its accessors from clashing with these
     * two methods.
     */
    fun setPendingScopeRestore(pendingScopeRestore: Int?) { this.pendingScopeRestore = pendingScopeRestore }
    fun getPendingScopeRestore(): Int? = pendingScopeRestore
    fun getLastRealtimeRequestAt(): Long = lastRealtimeRequestAt
    fun setLastRealtimeRequestAt(lastRealtimeRequestAt: Long) { this.lastRealtimeRequestAt = lastRealtimeRequestAt }

    /** scope 变更：0 → 取消处理并回到当前页原图；其他 → 按新设置对当前页重跑。 */
    fun onScopeChanged(newScope: Int) {
        // Scope 0 stops manager processing and shows the last registered page's disk artifact if
        // present, otherwise its original.
        if (newScope == 0) {
            SrCore.manager.cancelProcessingJobs()
            revertCurrentToOriginal()
            return
        }
        // With a batch, only the page-change handling runs; settings are not applied and no
        // realtime job starts.
        if (sessionHasBatch) {
            onPageChanged(currentPageIdx, sessionPageList.size)
            return
        }
        // 实时 SR：应用设置后对当前浏览页重跑
        SrCore.applySettings(sessionBookId)
        onPageChanged(currentPageIdx, sessionPageList.size)
        // onPageChanged may already have cancelled other pages' jobs; without a session nothing is
        // rescheduled.
        if (!sessionActive) return
        // Only the current page is rescheduled and only if its original is in the LRU; if its key
        // is still in flight, scheduleInternal drops the request.
        val cur = synchronized(originals) { originals[cacheKey(sessionChapterId, currentPageIdx)] }
        if (cur != null) {
            scheduleInternal(currentPageIdx, cur, force = false)
        }
    }

    /** 设置变更：对最近登记页重排一次 SR。 */
    fun onSettingsChanged() {
        // Uses lastUserPage rather than currentPageIdx; in a chapter with a batch scheduleInternal
        // returns at once because force is false.
        val pg = lastUserPage
        if (pg < 0 || !sessionActive || SrUiState.scope.value == 0) return
        val p = synchronized(originals) { originals[cacheKey(sessionChapterId, pg)] } ?: return
        scheduleInternal(pg, p, force = false)
    }

    /** 恢复最近登记页：盘上有增强产物时点亮增强图，否则发出原图。 */
    fun revertCurrentToOriginal() {
        val pg = lastUserPage
        if (pg < 0 || !sessionActive) return
        // Computed once so the existence check and the later async read use the same settings.
        val fp = artifactFingerprint()
        if (SrCore.diskCache.hasArtifact(sessionBookId, artifactChapterKey(), fp, pg)) {
            // The disk read runs on the IO dispatcher, and the emitted bitmap is resized like
            // artifact hits in getCached.
            scope.launch(Dispatchers.IO) {
                SrCore.diskCache.getArtifact(sessionBookId, artifactChapterKey(), fp, pg)?.let {
                    SrCore.emitReady(sessionChapterId, pg, SrMoireDownscale.apply(it, viewportW, viewportH, viewportTall))
                }
            }
            return
        }
        val p = synchronized(originals) { originals[cacheKey(sessionChapterId, pg)] }
        if (p != null && !p.isRecycled) {
            // Emitting the original as a ready bitmap makes the display switch back to it.
            SrCore.emitReady(sessionChapterId, pg, p)
        }
    }

    /**
     * 翻页：scope==1 时取消其它页的 job，正在运行的不是当前页则中止引擎；
     * scope≥2 时交给 dispatcher 调度。
     */
    fun onPageChanged(centerIdx: Int, totalPages: Int) {
        // Updated for every scope; step 6 in attach and staleForPageMode in jobs read it.
        currentPageIdx = centerIdx
        if (SrUiState.scope.value == 1) {
            val centerKey = "$sessionChapterId:$centerIdx"
            // Removing through the iterator while walking a ConcurrentHashMap is allowed; a
            // cancelled job's finally block then finds no entry for itself, so the inFlight and
            // computing cleanup happens here.
            val it = pageJobs.entries.iterator()
            while (it.hasNext()) {
                val (k, job) = it.next()
                if (k != centerKey) {
                    job.cancel()
                    inFlight.remove(k)
                    // 同时清掉该页的计算态
                    synchronized(SrUiState.computingPages) {
                        // The page number is parsed from after the colon, e.g. key 12:7 gives 7; a
                        // key without a colon is parsed whole, and an unparsable one matches
                        // nothing.
                        SrUiState.computingPages.removeAll { page -> page == k.substringAfter(':', k).toIntOrNull() }
                    }
                    it.remove()
                }
            }
            // When the job currently running belongs to another page, the engine's in-flight work
            // is aborted; a null runningKey means nothing is aborted.
            if (synchronized(runningKeyLock) { runningKey }?.let { it != centerKey } == true) {
                SrCore.manager.abortInFlight()
            }
        }
        // At scope 2 or more, jobs keep running and the dispatcher is told the new centre page and
        // page count.
        if (SrUiState.scope.value >= 2) {
            SrCore.dispatcher.onPageChanged(sessionChapterId, centerIdx, totalPages)
        }
    }
}
