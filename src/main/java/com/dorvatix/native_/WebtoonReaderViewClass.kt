package com.dorvatix.native_

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageDecoder
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvatix.sr.SrCore
import com.dorvatix.sr.SrPipeline
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.FileLoader
import com.github.penfeizhou.animation.webp.WebPDrawable
import java.io.File
import java.nio.ByteBuffer
import java.util.Collections
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AnimKind
import unnamed.FileEntry
import unnamed.ReaderSession
import unnamed.crop

/**
 * Webtoon reader: all pages stacked top to bottom in one vertical RecyclerView, each page as wide
 * as the view. Taps and volume keys scroll by most of a screen; pinch zooms the strip.
 */
class WebtoonReaderView(context: Context) : FrameLayout(context), ReaderViewDelegate {

    data class AnimFlag(val pageIdx: Int, val kind: AnimKind)

    val recycler = RecyclerView(context)
    private val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    var adapter: PageAdapter? = null

    var engine: ReaderSession? = null
    var treePath: String = ""
    var pageList: List<FileEntry> = emptyList()
    var remotePageSupply: RemotePageSupply? = null
    var currentPage = 0
    val currentPageForKick: Int get() = currentPage

    override var onToggleUi: (() -> Unit)? = null
    override var onPageChanged: ((Int) -> Unit)? = null
    override var onPageCountChanged: ((Int) -> Unit)? = null
    var onChapterEnd: ((Boolean) -> Unit)? = null
    var onAnimDetected: ((Int) -> Unit)? = null
    var onProbedSizes: ((Int, Int) -> Unit)? = null

    // Display settings.
    var pageBgColor: Int = Color.WHITE
        set(value) { field = value; setBackgroundColor(value); adapter?.notifyDataSetChanged() }
    /** 侧边留白: the margin on each side in percent of the width. */
    var imageMarginH = 0
        set(value) { field = value; (value * (if (width > 0) width else resources.displayMetrics.widthPixels) / 100).let { recycler.setPadding(it, 0, it, 0) } }
    var gapEnabled = false
        set(value) { field = value; adapter?.notifyDataSetChanged() }
    var trimWhiteBorder = false
        set(value) {
            if (field == value) return
            field = value
            bitmapCache.evictAll()
            adapter?.notifyDataSetChanged()
            preloadAround(currentPage)
        }
    /** 固定裁剪（本书）: the share of each page's width cut on the left and on the right (条漫 cuts no top or bottom). */
    var cropL = 0f
    var cropR = 0f
    var trimThreshold = 220
    var trimWhiteRatio = 0.9f
    var tileModeEnabled = false
    /** Share of the view height that a tap or volume key scrolls. */
    var tapScrollRatio = 0.8f
    var scale = DEFAULT_RATE
        private set

    // Pages and animations.
    val bitmapCache = BitmapCache(byBytes = true)
    val webtoonAnimDrawables = LinkedHashMap<Int, Drawable>()
    val animFailed: MutableSet<Int> = Collections.synchronizedSet(HashSet())
    val animInflight: MutableSet<Int> = Collections.synchronizedSet(HashSet())
    @Volatile var pageAnimFlags: List<AnimFlag> = emptyList()
    var animatedCount = 0
    private val loading: MutableSet<Int> = Collections.synchronizedSet(HashSet())

    // Landing on the start page: until the first scroll settles, page changes are not reported.
    var isSetupScrollPending = false
    internal var pendingReleaseListener: ScrollReleaseListener? = null
    var pendingTimeoutRunnable: Runnable? = null
    var pendingAnchorSp = -1
    var anchorLanded = false
    private var settleUntil = 0L

    private var scope = newScope()
    private var navigation: ViewerNavigation = DefaultNavigation
    private var clickFlipType = 1
    private var clickFlipInvertH = false

    private fun newScope() = CoroutineScope(
        SupervisorJob() + Dispatchers.Main + PageLoadExceptionHandler(CoroutineExceptionHandler, "WebtoonRV")
    )

    fun isSettleWindowActive(): Boolean = android.os.SystemClock.uptimeMillis() < settleUntil

    /** For a short while after landing, layout shifts of pages above do not count as page changes. */
    fun startSettleWindow() {
        settleUntil = android.os.SystemClock.uptimeMillis() + SETTLE_WINDOW_MS
        onPageChanged?.invoke(currentPage)
        preloadAround(currentPage)
    }

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean = onTap(e.x, e.y)
    })

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(d: ScaleGestureDetector): Boolean {
            setZoom(scale * d.scaleFactor)
            return true
        }
    })

    /** Zooms the strip, within MIN_RATE..MAX_SCALE_RATE. */
    fun setZoom(rate: Float) {
        scale = rate.coerceIn(MIN_RATE, MAX_SCALE_RATE)
        recycler.scaleX = scale
        recycler.scaleY = scale
    }

    /** A tap at view coordinates (x, y): back zones scroll up, forward zones down. */
    fun onTap(x: Float, y: Float): Boolean {
        if (width == 0 || height == 0) return false
        when (navigation.getAction(x / width, y / height)) {
            NavigationAction.PREV -> prevPage()
            NavigationAction.NEXT -> nextPage()
            NavigationAction.MENU -> onToggleUi?.invoke()
        }
        return true
    }

    private var srJob: Job? = null

    /** While shown, upscaled pages from the super-resolution pipeline replace the decoded ones. */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        srJob = scope.launch { SrCore.readyEvents.collect(SrReadyCollector<Unit>(this@WebtoonReaderView)) }
    }

    override fun onDetachedFromWindow() {
        srJob?.cancel()
        srJob = null
        super.onDetachedFromWindow()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(ev)
        gestureDetector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    init {
        recycler.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        recycler.layoutManager = layoutManager
        recycler.clipToPadding = false
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                if (isSetupScrollPending || isSettleWindowActive()) return
                // At the strip's end the last page, shown whole, is the current one however short it is.
                val first = layoutManager.findLastCompletelyVisibleItemPosition().takeIf { it == pageList.lastIndex && !rv.canScrollVertically(1) }
                    ?: layoutManager.findFirstVisibleItemPosition()
                if (first == RecyclerView.NO_POSITION || first == currentPage) return
                currentPage = first
                onPageChanged?.invoke(first)
                preloadAround(first)
            }
        })
        addView(recycler)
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
        // Another book's pages (目录's chapter) may bear the same names: the pictures kept by position are the old book's.
        if (treePath != this.treePath) {
            bitmapCache.evictAll()
            synchronized(webtoonAnimDrawables) {
                webtoonAnimDrawables.values.forEach { (it as? Animatable)?.stop() }
                webtoonAnimDrawables.clear()
            }
            pageAnimFlags = emptyList()
            animFailed.clear()
            animatedCount = 0
        }
        this.treePath = treePath
        pageList = pages
        clickFlipType = clickFlip
        applyNavigation()
        val sp = startPage.coerceIn(0, (pages.size - 1).coerceAtLeast(0))
        currentPage = sp
        val a = PageAdapter()
        adapter = a
        recycler.adapter = a
        onPageCountChanged?.invoke(pages.size)
        landOn(sp)
    }

    /**
     * Scrolls to page sp and holds page reports back until the scroll is idle (ScrollReleaseListener)
     * or, failing that, a timeout (ScrollFinalizeTimeoutRunnable) releases them.
     */
    private fun landOn(sp: Int) {
        pendingReleaseListener?.let { recycler.removeOnScrollListener(it) }
        pendingTimeoutRunnable?.let { recycler.removeCallbacks(it) }
        isSetupScrollPending = true
        anchorLanded = false
        pendingAnchorSp = sp
        layoutManager.scrollToPositionWithOffset(sp, 0)
        val released = Ref.BooleanRef()
        val listener = ScrollReleaseListener(released, this, sp)
        val timeout = ScrollFinalizeTimeoutRunnable(released, this, Ref.IntRef(), listener, sp)
        pendingReleaseListener = listener
        pendingTimeoutRunnable = timeout
        recycler.addOnScrollListener(listener)
        recycler.postDelayed(timeout, 500L)
    }

    /** Scrolls down by most of a screen; at the end of the strip the chapter ends. */
    fun nextPage() {
        if (!recycler.canScrollVertically(1)) {
            if (pageList.isNotEmpty()) onChapterEnd?.invoke(true)
            return
        }
        recycler.smoothScrollBy(0, (height * tapScrollRatio).toInt())
    }

    /** Scrolls up by most of a screen; at the top the chapter ends backward. */
    fun prevPage() {
        if (!recycler.canScrollVertically(-1)) {
            if (pageList.isNotEmpty()) onChapterEnd?.invoke(false)
            return
        }
        recycler.smoothScrollBy(0, -(height * tapScrollRatio).toInt())
    }

    override fun goToPage(page: Int) {
        if (page !in pageList.indices) return
        currentPage = page
        layoutManager.scrollToPositionWithOffset(page, 0)
        onPageChanged?.invoke(page)
        preloadAround(page)
    }

    fun preloadAround(center: Int) {
        if (pageList.isEmpty()) return
        remotePageSupply?.onFocus(center)
        val list = listOf(center, center + 1, center + 2, center - 1, center + 3)
            .filter { it in pageList.indices && bitmapCache[it] == null && it !in loading }
        if (list.isEmpty()) return
        scope.launch { PreloadAround(list, this@WebtoonReaderView).run() }
    }

    /** Decodes one page into the cache and shows it. */
    suspend fun preloadOne(idx: Int) {
        val meta = pageList.getOrNull(idx) ?: return
        if (!loading.add(idx)) return
        try {
            val bmp = withContext(Dispatchers.IO) { PreloadOneBitmap(meta, this@WebtoonReaderView, idx).load()
                ?.let { if (it.width > 10 && it.height > 10) crop(it, cropL, 0f, cropR, 0f) else it } } ?: return
            // 画质增强: the page goes to SrPipeline as the pager's pages do; a result ready now is shown, a later one comes by SrCore.readyEvents.
            bitmapCache.put(idx, withContext(Dispatchers.IO) { SrPipeline.attachOrSchedule(idx, bmp) }?.takeUnless { it.isRecycled } ?: bmp)
            if (idx == currentPage) onProbedSizes?.invoke(bmp.width, bmp.height)
            adapter?.notifyItemChanged(idx)
            if (pageAnimFlags.none { it.pageIdx == idx }) {
                val before = animatedCount
                engine?.let { EnsureAnimKindTask(this, idx, adapter ?: return, meta, it).run() }
                if (animatedCount != before) onAnimDetected?.invoke(animatedCount)
            }
        } finally {
            loading.remove(idx)
        }
    }

    /** Cuts the pages' sides anew; pages of 10 px or less a side stay whole. */
    fun setFixedCrop(l: Float, r: Float) {
        if (cropL == l && cropR == r) return
        cropL = l
        cropR = r
        bitmapCache.evictAll()
        adapter?.notifyDataSetChanged()
        preloadAround(currentPage)
    }

    /** Pages of mobi-family books come from the engine's book loader. */
    suspend fun loadMobiPageAsync(meta: FileEntry): Bitmap? =
        withContext(Dispatchers.IO) { engine?.loadBitmap(meta, treePath) }

    suspend fun loadRemotePage(meta: FileEntry, idx: Int): Bitmap? {
        val rt = remotePageSupply ?: return null
        return rt.loadBitmap(meta.pageIndex.coerceIn(0, (rt.pageCount - 1).coerceAtLeast(0)))
    }

    /** Rebinds the page's row, showing what the cache now holds. */
    fun refreshPage(idx: Int) {
        if (idx in pageList.indices) adapter?.notifyItemChanged(idx)
    }

    /** Drops the page's bitmap and rebinds its row, which loads it again. */
    fun recyclePage(idx: Int) {
        bitmapCache.remove(idx)
        refreshPage(idx)
    }

    fun injectUpscaledBitmap(idx: Int, bmp: Bitmap) {
        if (idx !in pageList.indices || bmp.isRecycled) return
        bitmapCache.put(idx, bmp)
        recycler.post { adapter?.notifyItemChanged(idx) }
    }

    private fun applyNavigation() {
        navigation = buildNavigation(clickFlipType, clickFlipInvertH, pan = true)
    }

    override fun setClickFlipTypeLive(type: Int) {
        clickFlipType = type
        applyNavigation()
    }

    override fun setClickFlipInvert(invert: Boolean) {
        clickFlipInvertH = invert
        applyNavigation()
    }

    override fun isCurrentPageReady(): Boolean = bitmapCache[currentPage]?.isRecycled == false

    override fun trimMemory(level: Int) {
        val keep = (currentPage - 1)..(currentPage + 2)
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
        pendingReleaseListener?.let { recycler.removeOnScrollListener(it) }
        pendingTimeoutRunnable?.let { recycler.removeCallbacks(it) }
        synchronized(webtoonAnimDrawables) {
            webtoonAnimDrawables.values.forEach { (it as? Animatable)?.stop() }
            webtoonAnimDrawables.clear()
        }
        bitmapCache.evictAll()
        recycler.adapter = null
        adapter = null
    }

    inner class PageAdapter : RecyclerView.Adapter<PageVH>() {
        override fun getItemCount(): Int = pageList.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageVH {
            val iv = ImageView(parent.context)
            iv.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            iv.adjustViewBounds = true
            iv.scaleType = ImageView.ScaleType.FIT_CENTER
            return PageVH(iv)
        }

        override fun onBindViewHolder(holder: PageVH, position: Int) = holder.bind(position)

        override fun onViewRecycled(holder: PageVH) {
            holder.isBound = false
            holder.image.setImageDrawable(null)
        }

        /** Decodes the page's animation off the main thread once, unless it failed before. */
        fun loadAnimAsync(pos: Int) {
            if (pos in animFailed || !animInflight.add(pos)) return
            val kind = pageAnimFlags.firstOrNull { it.pageIdx == pos }?.kind ?: return
            scope.launch { LoadAnimTask(this@WebtoonReaderView, pos, this@PageAdapter, kind).run() }
        }

        fun makeAnimDrawable(raw: ByteArray, kind: AnimKind, file: File? = null): Drawable? = when (kind.name) {
            "APNG" -> if (file != null) APNGDrawable(FileLoader(file.path)) else APNGDrawable(MakeAnimLoader(ByteBuffer.wrap(raw)))
            "GIF" -> ImageDecoder.decodeDrawable(
                if (file != null) ImageDecoder.createSource(file) else ImageDecoder.createSource(ByteBuffer.wrap(raw))
            )
            else -> if (file != null) WebPDrawable(FileLoader(file.path)) else WebPDrawable(MakeAnimLoader(ByteBuffer.wrap(raw)))
        }
    }

    inner class PageVH(val image: ImageView) : RecyclerView.ViewHolder(image) {
        var isBound = false
        var boundPosition = RecyclerView.NO_POSITION

        fun bind(pos: Int) {
            isBound = true
            boundPosition = pos
            image.setBackgroundColor(pageBgColor)
            val gap = if (gapEnabled) (12 * resources.displayMetrics.density).toInt() else 0
            image.setPadding(0, 0, 0, gap)
            val anim = synchronized(webtoonAnimDrawables) { webtoonAnimDrawables[pos] }
            if (anim != null) {
                setAnim(anim, pageBgColor)
                return
            }
            val bmp = bitmapCache[pos]?.takeIf { !it.isRecycled }
            if (bmp != null) {
                image.minimumHeight = 0
                image.setImageBitmap(bmp)
            } else {
                // Placeholder height until the page is decoded.
                image.setImageDrawable(null)
                image.minimumHeight = height.coerceAtLeast(1)
                preloadAround(pos)
            }
        }

        fun setAnim(drawable: Drawable, bgColor: Int) {
            image.setBackgroundColor(bgColor)
            image.minimumHeight = 0
            image.setImageDrawable(drawable)
            (drawable as? Animatable)?.start()
        }
    }
}
