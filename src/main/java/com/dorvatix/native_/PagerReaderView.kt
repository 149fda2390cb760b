package com.dorvatix.native_

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageDecoder
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.FileLoader
import com.github.penfeizhou.animation.webp.WebPDrawable
import com.dorvatix.native_.curl.SpreadMapping
import com.dorvatix.sr.SrCore
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import unnamed.AnimKind
import unnamed.FileEntry
import unnamed.ReaderSession

/**
 * Page-by-page reader: a ViewPager2 whose items are the slots of [spreadTable] (one page, or two in
 * double-page mode). Left-to-right and top-to-bottom keep the page order; right-to-left reverses
 * the adapter, so slot s sits at adapter position slotCount - 1 - s.
 */
class PagerReaderView(context: Context) : FrameLayout(context), ReaderViewDelegate {

    data class AnimFlag(val pageIdx: Int, val kind: AnimKind)

    val viewPager = ViewPager2(context)
    var pagerAdapter: PagerAdapter? = null

    var engine: ReaderSession? = null
    var treePath: String = ""
    var pageList: List<FileEntry> = emptyList()
    var remotePageSupply: RemotePageSupply? = null

    var currentPage = 0
    var isRtl = false
    var isVerticalPager = false
    var doublePageMode = false
    var spreadTable = SpreadTable.single(0)

    /** Pages that always take a slot of their own in double-page mode. */
    var singlePages: Set<Int> = emptySet()
        set(value) { field = value; if (doublePageMode) rebuildSlots() }

    /** Pages at the start that stand alone in double-page mode (the cover). */
    var doublePageCover = 1

    var isScrolling = false
    var setupAnchoring = false
    var layoutSwitchPending = false
    var lastSelectedPosition = -1
    var pendingLandingSplitHalfRight = false
    var currentHalfRight = false
    val currentPageForKick: Int get() = currentPage

    override var onToggleUi: (() -> Unit)? = null
    override var onPageChanged: ((Int) -> Unit)? = null
    override var onPageCountChanged: ((Int) -> Unit)? = null
    var onChapterEnd: ((Boolean) -> Unit)? = null
    var onAnimDetected: ((Int) -> Unit)? = null
    var onPageLongPress: ((Int) -> Unit)? = null

    // Display settings.
    var flipAnimationEnabled = true
    /** 侧边留白: the margin on each side in percent of the width (negative values enlarge the page past the sides). */
    var imageMarginH = 0
    /** 双击放大: off, a double tap is two taps (ReaderSettingsApplier sets it; PagerSSIV keeps from zooming). */
    var doubleTapZoom = true
    var centerGapType = 0
    /** 反转双页: each spread shows its two pages the other way round. */
    var doublePageReverse = false
        set(value) { if (field != value) { field = value; pagerAdapter?.notifyDataSetChanged() } }
    var imageScaleMode = 0
    var landscapeZoom = false
    var zoomStart = 0
    var pageBgColor: Int = Color.WHITE
        set(value) { field = value; setBackgroundColor(value); pagerAdapter?.notifyDataSetChanged() }
    var tileModeEnabled = false
    var trimWhiteBorder = false
    var trimThreshold = 220
    var trimWhiteRatio = 0.9f
    var einkDither = false
    var einkDitherAlgorithm = 0
    var einkDitherLevels = 16
    var einkEndpointPassthrough = 0
    var cropL = 0f
    var cropT = 0f
    var cropR = 0f
    var cropB = 0f

    // Page loading state, shared with PagerReaderViewLoadPageJob.
    val bitmapCache = BitmapCache()
    val inflightLoads = ConcurrentHashMap<Int, Long>()
    val loadJobs = ConcurrentHashMap<Int, Job>()
    val grayRetryCounts = HashMap<Int, Int>()
    val preloadSemaphore = Semaphore(2)
    internal val pageAnimDrawables = PageAnimDrawableCache(this)
    val animRawCache = LinkedHashMap<Int, ByteArray>()
    @Volatile var pageAnimFlags: List<AnimFlag> = emptyList()
    var animatedCount = 0
    val scannedDims = HashMap<Int, IntArray>()
    var scannedDirty = false
    val tileFileCache = HashMap<Int, File>()

    private var scope = newScope()
    private var navigation: ViewerNavigation = DefaultNavigation
    private var clickFlipType = 1
    private var clickFlipInvertH = false

    private fun newScope() = CoroutineScope(
        SupervisorJob() + Dispatchers.Main + PageLoadExceptionHandler(CoroutineExceptionHandler)
    )

    fun getFixedCropActive(): Boolean = cropL > 0.001f || cropT > 0.001f || cropR > 0.001f || cropB > 0.001f

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean = onTap(e.x, e.y)

        override fun onDoubleTap(e: MotionEvent): Boolean = !doubleTapZoom && onTap(e.x, e.y) && onTap(e.x, e.y)

        override fun onLongPress(e: MotionEvent) {
            onPageLongPress?.invoke(currentPage)
        }
    })

    /** A tap at view coordinates (x, y): the tap zone under it turns the page or opens the menu. */
    fun onTap(x: Float, y: Float): Boolean {
        if (width == 0 || height == 0) return false
        // Left-side zones point backward on screen; in right-to-left reading the page to the left
        // is the next one.
        val mirror = isRtl && !isVerticalPager
        when (navigation.getAction(x / width, y / height)) {
            NavigationAction.PREV -> if (mirror) nextPage() else prevPage()
            NavigationAction.NEXT -> if (mirror) prevPage() else nextPage()
            NavigationAction.MENU -> onToggleUi?.invoke()
        }
        return true
    }

    private var srJob: Job? = null

    /** While shown, upscaled pages from the super-resolution pipeline replace the decoded ones. */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        srJob = scope.launch { SrCore.readyEvents.collect(PageReadyCollector(this@PagerReaderView)) }
    }

    override fun onDetachedFromWindow() {
        srJob?.cancel()
        srJob = null
        super.onDetachedFromWindow()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    init {
        viewPager.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        viewPager.offscreenPageLimit = 1
        viewPager.registerOnPageChangeCallback(PagerPageCallback(this, context))
        addView(viewPager)
        setBackgroundColor(pageBgColor)
        isFocusable = true
        isFocusableInTouchMode = true
    }

    override fun setup(
        engine: ReaderSession,
        treePath: String,
        pages: List<FileEntry>,
        startPage: Int,
        vertical: Boolean,
        clickFlip: Int,
        rtl: Boolean,
        verticalPager: Boolean,
    ) {
        this.engine = engine
        // Pages cut or joined again (拆分双页), or another book's (目录's chapter, whose pages may bear the same
        // names): the pictures kept by position belong to the old list.
        if (pages != pageList || treePath != this.treePath) {
            loadJobs.values.forEach { it.cancel() }
            loadJobs.clear()
            inflightLoads.clear()
            bitmapCache.evictAll()
            synchronized(pageAnimDrawables) {
                pageAnimDrawables.values.forEach { (it as? Animatable)?.stop() }
                pageAnimDrawables.clear()
            }
            pageAnimFlags = emptyList()
            animatedCount = 0
        }
        this.treePath = treePath
        pageList = pages
        isRtl = rtl
        isVerticalPager = verticalPager
        viewPager.orientation =
            if (isVerticalPager) ViewPager2.ORIENTATION_VERTICAL else ViewPager2.ORIENTATION_HORIZONTAL
        clickFlipType = clickFlip
        applyNavigation()
        currentPage = startPage.coerceIn(0, (pages.size - 1).coerceAtLeast(0))
        rebuildSlots()
        onPageCountChanged?.invoke(pages.size)
        onPageChanged?.invoke(currentPage)
        preloadAround(currentPage)
        growListener = followPageCount(remotePageSupply, growListener)
    }

    private var growListener: ((Int) -> Unit)? = null

    /** Turns double-page mode on or off, keeping the current page in view. */
    fun setDoublePage(enabled: Boolean) {
        if (doublePageMode == enabled) return
        doublePageMode = enabled
        rebuildSlots()
    }

    /** Rebuilds the slot table and the adapter, and lands on the slot of the current page. */
    fun rebuildSlots() {
        layoutSwitchPending = true
        spreadTable = if (doublePageMode) SpreadTable.double(pageList.size, singlePages, doublePageCover)
        else SpreadTable.single(pageList.size)
        val adapter = PagerAdapter()
        pagerAdapter = adapter
        viewPager.adapter = adapter
        viewPager.setCurrentItem(positionOf(currentPage), false)
        layoutSwitchPending = false
    }

    /** Adapter position of the slot that shows the page; -1 when there is none. */
    fun positionOf(page: Int): Int {
        val slot = spreadTable.slotOf(page)
        if (slot < 0) return -1
        return if (isRtl) spreadTable.slotCount - 1 - slot else slot
    }

    private fun currentSlot(): Int = spreadTable.slotOf(currentPage)

    /** Next page in reading order; past the last one the chapter ends. */
    fun nextPage() {
        val slot = currentSlot()
        if (slot < 0) return
        if (slot >= spreadTable.slotCount - 1) {
            onChapterEnd?.invoke(true)
            return
        }
        goToPage(spreadTable.firstPage(slot + 1))
    }

    /** Previous page in reading order; before the first one the chapter ends backward. */
    fun prevPage() {
        val slot = currentSlot()
        if (slot < 0) return
        if (slot == 0) {
            onChapterEnd?.invoke(false)
            return
        }
        goToPage(spreadTable.firstPage(slot - 1))
    }

    override fun goToPage(page: Int) {
        if (page !in pageList.indices) return
        val pos = positionOf(page)
        if (pos < 0) return
        // Already showing that slot (for instance the second page of a spread).
        if (viewPager.currentItem == pos) return
        viewPager.setCurrentItem(pos, flipAnimationEnabled)
    }

    /** Called on slot changes by PagerPageCallback: load the new page first. */
    fun prioritizeLoad(anchor: Int) {
        val iterator = loadJobs.entries.iterator()
        while (iterator.hasNext()) {
            val e = iterator.next()
            if (!e.value.isActive) iterator.remove()
            else if (e.key < anchor - 8 || e.key > anchor + 8) {
                e.value.cancel()
                inflightLoads.remove(e.key)
                iterator.remove()
            }
        }
        loadPageAsync(anchor, false)
    }

    /** Loads the page and its neighbours (two each way, both pages of a spread). */
    fun preloadAround(center: Int) {
        if (pageList.isEmpty()) return
        remotePageSupply?.onFocus(center)
        loadPageAsync(center, false)
        for (d in listOf(1, -1, 2, -2, 3)) {
            val i = center + d
            if (i in pageList.indices) loadPageAsync(i, true)
        }
    }

    /** Preloads a page the user is about to jump to (slider preview). */
    fun preloadPreview(index: Int) {
        if (index in pageList.indices) loadPageAsync(index, true)
    }

    fun loadPageAsync(idx: Int, isPreload: Boolean) {
        if (idx !in pageList.indices) return
        if (bitmapCache[idx]?.isRecycled == false || pageAnimDrawables.containsKey(idx)) return
        if (inflightLoads.containsKey(idx)) return
        val now = SystemClock.uptimeMillis()
        inflightLoads[idx] = now
        val meta = pageList[idx]
        val job = scope.launch { PagerReaderViewLoadPageJob(isPreload, this@PagerReaderView, idx, meta, now).run() }
        loadJobs[idx] = job
    }

    /** A failed load is retried a few times, later each time; the page stays gray meanwhile. */
    fun scheduleGrayRetry(idx: Int) {
        val n = (grayRetryCounts[idx] ?: 0) + 1
        if (n > 3) return
        grayRetryCounts[idx] = n
        postDelayed({ if (idx in pageList.indices) loadPageAsync(idx, idx != currentPage) }, 400L * n)
    }

    /** Shows a loaded page in the holder that is bound to it. */
    fun notifyPageLoaded(idx: Int) {
        val p = positionOf(idx)
        if (p in 0 until (pagerAdapter?.itemCount ?: 0)) pagerAdapter?.notifyItemChanged(p, "loaded")
    }

    fun notifyAnimPage(idx: Int) {
        val p = positionOf(idx)
        if (p in 0 until (pagerAdapter?.itemCount ?: 0)) pagerAdapter?.notifyItemChanged(p, "anim")
    }

    fun collectPageDim(idx: Int, w: Int, h: Int) {
        val cur = scannedDims[idx]
        if (cur == null || cur[0] != w || cur[1] != h) {
            scannedDims[idx] = intArrayOf(w, h)
            scannedDirty = true
        }
    }

    fun flushScannedDims() {
        val eng = engine ?: return
        scannedDirty = false
        val snapshot = HashMap(scannedDims)
        val pages = pageList
        val tree = treePath
        scope.launch(Dispatchers.IO) { flushScannedDims(pages, eng, tree, snapshot) }
    }

    fun injectUpscaledBitmap(idx: Int, bmp: Bitmap) {
        if (idx !in pageList.indices || bmp.isRecycled) return
        bitmapCache.put(idx, bmp)
        post { notifyPageLoaded(idx) }
    }

    fun startAnimIfNotRunning(idx: Int) {
        val d = synchronized(pageAnimDrawables) { pageAnimDrawables[idx] } as? Animatable ?: return
        if (!d.isRunning) d.start()
    }

    fun ensureAnimKindAsync(idx: Int) {
        val eng = engine ?: return
        val meta = pageList.getOrNull(idx) ?: return
        scope.launch {
            val kind = kotlinx.coroutines.withContext(Dispatchers.IO) { resolveAnimKind(this@PagerReaderView, eng, meta) }
            if (pageAnimFlags.any { it.pageIdx == idx }) return@launch
            pageAnimFlags = pageAnimFlags + AnimFlag(idx, kind)
            if (kind != AnimKind.NONE) {
                animatedCount++
                onAnimDetected?.invoke(animatedCount)
                bitmapCache.remove(idx)
                loadPageAsync(idx, false)
            }
        }
    }

    /** Animated drawable for the bytes of an APNG, animated WebP or GIF page (or for file). */
    fun makeAnimDrawable(raw: ByteArray, kind: AnimKind, file: File? = null): Drawable? = when (kind.name) {
        "APNG" -> if (file != null) APNGDrawable(FileLoader(file.path)) else APNGDrawable(MakeAnimLoader(ByteBuffer.wrap(raw)))
        "GIF" -> ImageDecoder.decodeDrawable(
            if (file != null) ImageDecoder.createSource(file) else ImageDecoder.createSource(ByteBuffer.wrap(raw))
        )
        else -> if (file != null) WebPDrawable(FileLoader(file.path)) else WebPDrawable(MakeAnimLoader(ByteBuffer.wrap(raw)))
    }

    /** Tile mode shows a page from a pre-cut tile file when the engine has one. */
    fun obtainTileFile(idx: Int, remote: RemotePageSupply?): File? {
        if (remote != null) return null
        return tileFileCache[idx]?.takeIf { it.exists() }
    }

    fun setTrimWhiteBorder(trim: Boolean, threshold: Int, whiteRatio: Float) {
        if (trimWhiteBorder == trim && trimThreshold == threshold && trimWhiteRatio == whiteRatio) return
        trimWhiteBorder = trim
        trimThreshold = threshold
        trimWhiteRatio = whiteRatio
        reloadAll()
    }

    fun setFixedCrop(l: Float, t: Float, r: Float, b: Float) {
        if (cropL == l && cropT == t && cropR == r && cropB == b) return
        cropL = l; cropT = t; cropR = r; cropB = b
        reloadAll()
    }

    /** Applies display settings changed while reading; a null leaves that setting as it is. */
    fun applyLivePrefs(marginH: Int?, gapType: Int?, scaleMode: Int?, landscape: Boolean?, start: Int?) {
        marginH?.let { imageMarginH = it }
        gapType?.let { centerGapType = it }
        scaleMode?.let { imageScaleMode = it }
        landscape?.let { landscapeZoom = it }
        start?.let { zoomStart = it }
        pagerAdapter?.notifyDataSetChanged()
    }

    fun reloadAll() {
        bitmapCache.evictAll()
        pagerAdapter?.notifyDataSetChanged()
        preloadAround(currentPage)
    }

    private fun applyNavigation() {
        navigation = buildNavigation(clickFlipType, clickFlipInvertH, pan = false)
    }

    override fun setClickFlipTypeLive(type: Int) {
        clickFlipType = type
        applyNavigation()
    }

    override fun setClickFlipInvert(invert: Boolean) {
        clickFlipInvertH = invert
        applyNavigation()
    }

    override fun isCurrentPageReady(): Boolean {
        val b = bitmapCache[currentPage]
        return (b != null && !b.isRecycled) || pageAnimDrawables.containsKey(currentPage)
    }

    override fun trimMemory(level: Int) {
        val keep = (currentPage - 1)..(currentPage + 1)
        for (k in bitmapCache.snapshot().keys) if (k !in keep) bitmapCache.remove(k)
    }

    override fun adoptBitmaps(bitmaps: Map<Int, Bitmap>) {
        bitmaps.forEach { (i, b) -> if (!b.isRecycled) bitmapCache.put(i, b) }
    }

    override fun drainLiveBitmaps(): Map<Int, Bitmap> {
        val out = bitmapCache.snapshot().filterValues { !it.isRecycled }
        bitmapCache.evictAll()
        return out
    }

    override fun release() {
        scope.cancel()
        scope = newScope()
        loadJobs.clear()
        inflightLoads.clear()
        synchronized(pageAnimDrawables) {
            pageAnimDrawables.values.forEach { (it as? Animatable)?.stop() }
            pageAnimDrawables.clear()
        }
        bitmapCache.evictAll()
        viewPager.adapter = null
        pagerAdapter = null
    }

    /** Bitmap shown for a slot: one page, or both pages of a spread joined in reading order. */
    private fun slotBitmap(slot: Int): Bitmap? {
        val first = bitmapCache[spreadTable.firstPage(slot)]?.takeIf { !it.isRecycled } ?: return null
        val secondIdx = spreadTable.secondPage(slot)
        if (secondIdx < 0) return first
        val second = bitmapCache[secondIdx]?.takeIf { !it.isRecycled } ?: return null
        // 双页中缝: 贴合, 窄缝, 中缝, 宽缝.
        val gap = (floatArrayOf(0f, 4f, 8f, 16f).getOrElse(centerGapType) { 0f } * resources.displayMetrics.density).toInt()
        return if (isRtl != doublePageReverse) SpreadMapping.mergeBitmaps(second, first, gap, pageBgColor)
        else SpreadMapping.mergeBitmaps(first, second, gap, pageBgColor)
    }

    inner class PagerAdapter : RecyclerView.Adapter<PagerViewHolder>() {
        override fun getItemCount(): Int = spreadTable.slotCount

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerViewHolder {
            val frame = FrameLayout(parent.context)
            frame.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return PagerViewHolder(frame)
        }

        override fun onBindViewHolder(holder: PagerViewHolder, position: Int) {
            val slot = if (isRtl) spreadTable.slotCount - 1 - position else position
            holder.bind(slot)
        }
    }

    inner class PagerViewHolder(private val frame: FrameLayout) : RecyclerView.ViewHolder(frame) {
        val ssv = PagerSSIV(frame.context)
        private val animView = ImageView(frame.context)
        var loadingBar: ProgressBar? = ProgressBar(frame.context)
        private var boundSlot = -1

        init {
            frame.addView(ssv, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            frame.addView(animView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            frame.addView(loadingBar, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            animView.visibility = View.GONE
        }

        fun bind(slot: Int) {
            boundSlot = slot
            frame.setBackgroundColor(pageBgColor)
            // The image view's own padding: its size stays, so the page is fitted again inside the margin.
            val margin = imageMarginH * (if (width > 0) width else resources.displayMetrics.widthPixels) / 100
            ssv.setPadding(margin, 0, margin, 0)
            animView.setPadding(margin, 0, margin, 0)
            ssv.doubleTapZoom = doubleTapZoom
            val first = spreadTable.firstPage(slot)
            val anim = synchronized(pageAnimDrawables) { pageAnimDrawables[first] }
            if (anim != null && spreadTable.secondPage(slot) < 0) {
                setAnimDrawable(first, anim)
                return
            }
            animView.visibility = View.GONE
            val bmp = slotBitmap(slot)
            if (bmp == null) {
                ssv.recycle()
                loadingBar?.visibility = View.VISIBLE
                loadPageAsync(first, false)
                spreadTable.secondPage(slot).takeIf { it >= 0 }?.let { loadPageAsync(it, false) }
                return
            }
            loadingBar?.visibility = View.GONE
            ssv.setOnImageEventListener(ImageLoadListener(ssv, this, bmp, landscapeZoom, !isRtl))
            ssv.setImage(ImageSource.cachedBitmap(bmp))
        }

        fun setAnimDrawable(idx: Int, drawable: Drawable) {
            loadingBar?.visibility = View.GONE
            animView.visibility = View.VISIBLE
            animView.setImageDrawable(drawable)
        }

        /** Scale and place the page by the scale mode and zoom start. */
        fun applyScale(ssv: PagerSSIV, bmp: Bitmap, landscapeZoom: Boolean, forward: Boolean) {
            applyPlanScale(ssv, bmp.width, bmp.height, landscapeZoom, animate = false)
        }

        fun applySplitScale(ssv: PagerSSIV, bmp: Bitmap, showRight: Boolean) {
            val scale = ssv.height.toFloat() / bmp.height.coerceAtLeast(1)
            ssv.setScaleAndCenter(scale, android.graphics.PointF(if (showRight) bmp.width * 0.75f else bmp.width * 0.25f, bmp.height / 2f))
        }

        fun applyPlanScale(ssv: PagerSSIV, sw: Int, sh: Int, landscapeZoom: Boolean, animate: Boolean) {
            val vw = (ssv.width - ssv.paddingLeft - ssv.paddingRight).toFloat()
            val vh = (ssv.height - ssv.paddingTop - ssv.paddingBottom).toFloat()
            if (vw <= 0f || vh <= 0f || sw <= 0 || sh <= 0) return
            val mode = imageScaleMode
            val scale = if (landscapeZoom && sw > sh && ScalePlan.landscapeZoomable(mode)) vh / sh
            else ScalePlan.baseScale(mode, vw, vh, sw.toFloat(), sh.toFloat(), false)
            ssv.minScale = minOf(scale, ssv.minScale)
            // The view's own ceiling is one image pixel per screen dot (1 on a 160 dpi screen): a plan that enlarges lifts it.
            ssv.maxScale = maxOf(scale, ssv.maxScale)
            val shownW = sw * scale
            val shownH = sh * scale
            // Centre of the source shown: the aligned edge stays on screen when the page overflows.
            val bx = ScalePlan.alignX(zoomStart, isRtl)
            val by = ScalePlan.alignY(zoomStart)
            val cx = if (shownW <= vw) sw / 2f else sw / 2f + bx * (shownW - vw) / 2f / scale
            val cy = if (shownH <= vh) sh / 2f else sh / 2f + by * (shownH - vh) / 2f / scale
            if (animate) ssv.animateScaleAndCenter(scale, android.graphics.PointF(cx, cy))?.start()
            else ssv.setScaleAndCenter(scale, android.graphics.PointF(cx, cy))
        }
    }
}

/** Zoomable page image of the pager; double taps zoom while [doubleTapZoom], taps reach the reader's tap zones. */
class PagerSSIV(context: Context) : SubsamplingScaleImageView(context) {
    var doubleTapZoom = true
    private var doubled = false
    private val taps = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean { doubled = true; return true }
    })

    init {
        setMinimumScaleType(SCALE_TYPE_CUSTOM)
        setDoubleTapZoomStyle(ZOOM_FOCUS_CENTER)
    }

    /** With [doubleTapZoom] off, the second tap of a double tap comes to the view as a new first tap (after a cancel). */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        doubled = false
        taps.onTouchEvent(event)
        if (doubled && !doubleTapZoom) {
            val cancel = MotionEvent.obtain(event).apply { action = MotionEvent.ACTION_CANCEL }
            super.onTouchEvent(cancel)
            cancel.recycle()
        }
        return super.onTouchEvent(event)
    }
}
