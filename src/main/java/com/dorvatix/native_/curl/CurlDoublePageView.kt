/*
 * Shows a book as page-curl spreads: a SpreadTable maps each spread to one or two pages, a
 * CurlPageLoader fills a CurlBitmapCache, and the Compose content draws from that cache and
 * animates the turns. setup builds the table, binds the loader, listens for remote page-count
 * growth and renders. The content reports each finished turn through onSpreadChanged, which moves
 * the current spread, protects its pages in the cache and preloads around it. Taps and loaded
 * pages reach the content only as increments of observed int counters. release cancels the scope
 * and replaces it and the loader with fresh ones, keeping the cache.
 */
package com.dorvatix.native_.curl

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import com.dorvatix.native_.DefaultNavigation
import com.dorvatix.native_.NavigationAction
import com.dorvatix.native_.ReaderViewDelegate
import com.dorvatix.native_.RemotePageSupply
import com.dorvatix.native_.SpreadTable
import com.dorvatix.native_.ViewerNavigation
import com.dorvatix.native_.buildNavigation
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import unnamed.FileEntry
import unnamed.ReaderSession

/**
 * Page curl over double pages: each turn flips a spread of two pages (see [SpreadTable]); the first
 * doublePageStart - 1 pages and the pages set to show alone take a spread of their own.
 */
class CurlDoublePageView(context: Context) : FrameLayout(context), ReaderViewDelegate {

    /**
     * Passed as cacheVersion and incremented on every page load and on goToPage, so the content
     * redraws from the cache.
     */
    private val reloadTrigger = mutableIntStateOf(0)
    /**
     * Each increment asks the content to animate one turn forward; the backward counter below
     * works the same way.
     */
    private val tapForwardTrigger = mutableIntStateOf(0)
    private val tapBackwardTrigger = mutableIntStateOf(0)
    private val composeView = ComposeView(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    /**
     * The loader writes this cache and the Compose content reads it.
     */
    private val cache = CurlBitmapCache(maxSize = 12)
    /**
     * With SupervisorJob, a failing load does not cancel its siblings; release cancels this scope
     * along with the loader built on it.
     */
    private var scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    private var loader = CurlPageLoader(context, cache, scope)
    private val flipSound = CurlFlipSound(context)

    private var engine: ReaderSession? = null
    private var treePath: String = ""
    private var pageList: List<FileEntry> = emptyList()
    var table = SpreadTable.single(0)
        private set
    private val currentSpreadState = mutableIntStateOf(0)
    val currentSpread: Int get() = currentSpreadState.intValue
    /**
     * Falls back to 0 for an empty book, where the table has no spread to index.
     */
    val currentPage: Int get() = if (table.slotCount == 0) 0 else table.firstPage(currentSpread)
    private var isRtl = false

    override var onToggleUi: (() -> Unit)? = null
    override var onPageChanged: ((Int) -> Unit)? = null
    override var onPageCountChanged: ((Int) -> Unit)? = null
    var onChapterEnd: ((forward: Boolean) -> Unit)? = null
    var remotePageSupply: RemotePageSupply? = null

    /** First page that pairs with the next (ReaderConfig doublePageStart); the pages before stand alone. */
    var doublePageStart = 2
    /** Pages set to show alone. */
    var singlePages: Set<Int> = emptySet()
    /** Swaps the two pages of each spread (ReaderConfig doublePageReverse). */
    var rtlPageOrder by mutableStateOf(false)
    var pageBgColor: Int = Color.WHITE
    var scaleMode = 1
    var zoomStart = 0
    // Set while the spread shows (阅读设置's 仿真翻页 rows): the content follows at once.
    var curlContentAreaOnly by mutableStateOf(false)
    var curlShadowAlpha by mutableFloatStateOf(0.20f)
    var spineShadowAlpha by mutableFloatStateOf(0.09f)
    var curlBackContentAlpha by mutableFloatStateOf(0.1f)
    var paperBackPresetId = -1
    var paperBgOn = false
    var paperBgConcentration = 100
    val curlZoomState = CurlZoomState()

    private var navigation: ViewerNavigation = DefaultNavigation
    private var clickFlipType = 1
    private var clickFlipInvertH = false

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // In RTL the zones swap meaning: a NEXT zone turns back and a PREV zone turns forward.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            if (width == 0 || height == 0) return false
            when (navigation.getAction(e.x / width, e.y / height)) {
                NavigationAction.PREV -> if (isRtl) forwardTap() else backwardTap()
                NavigationAction.NEXT -> if (isRtl) backwardTap() else forwardTap()
                NavigationAction.MENU -> onToggleUi?.invoke()
            }
            return true
        }

        private fun forwardTap() {
            // On the last spread a forward tap ends the chapter instead of asking for a turn; with
            // no spreads it only increments the trigger.
            if (table.slotCount > 0 && currentSpread >= table.slotCount - 1) onChapterEnd?.invoke(true)
            else tapForwardTrigger.intValue++
        }

        private fun backwardTap() {
            if (table.slotCount > 0 && currentSpread <= 0) onChapterEnd?.invoke(false)
            else tapBackwardTrigger.intValue++
        }
    })

    /**
     * The Compose child gets the event first, the detector sees every event, and returning true
     * keeps the whole gesture here.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        super.dispatchTouchEvent(ev)
        gestureDetector.onTouchEvent(ev)
        return true
    }

    private fun applyNavigation() {
        navigation = buildNavigation(clickFlipType, clickFlipInvertH, pan = false)
    }

    private fun buildTable() {
        // doublePageStart counts from 1: with the default 2, page 0 stands alone and then 1+2, 3+4
        // pair; with 0 or 1 no page is a cover.
        table = SpreadTable.double(pageList.size, singlePages, (doublePageStart - 1).coerceAtLeast(0))
    }

    private fun preloadSpread(spread: Int) {
        // Skipped for out-of-range spreads, so the content may ask for the spreads around the
        // ends.
        if (spread !in 0 until table.slotCount) return
        val onLoaded: (Int) -> Unit = { reloadTrigger.intValue++ }
        // preloadAround is keyed by the first page, so the second page of a pair is requested on
        // its own; both loads increment reloadTrigger.
        loader.preloadAround(table.firstPage(spread), pageList.size, onLoaded)
        table.secondPage(spread).takeIf { it >= 0 }?.let { loader.loadPageAsync(it, false, onLoaded) }
    }

    private fun renderCompose() {
        // Fields backed by snapshot state (rtlPageOrder, the alphas, curlContentAreaOnly, the
        // spread) recompose when changed; plain fields such as table, isRtl, pageBgColor and
        // scaleMode take effect only on the next renderCompose.
        composeView.setContent {
            CurlDoublePageContent(
                spreadCount = table.slotCount,
                currentSpread = currentSpreadState.intValue,
                pageCount = pageList.size,
                table = table,
                isRtl = isRtl,
                rtlPageOrder = rtlPageOrder,
                backgroundColor = pageBgColor,
                cache = cache,
                useDefaultColor = false,
                scaleMode = scaleMode,
                zoomStart = zoomStart,
                zoomState = curlZoomState,
                fitToSpread = curlContentAreaOnly,
                backContentAlpha = curlBackContentAlpha,
                shadowAlpha = curlShadowAlpha,
                gutterShadowAlpha = spineShadowAlpha,
                paperBackPresetId = paperBackPresetId,
                paperTextureEnabled = paperBgOn,
                paperStrength = paperBgConcentration,
                cacheVersion = reloadTrigger,
                tapForwardTrigger = tapForwardTrigger,
                tapBackwardTrigger = tapBackwardTrigger,
                onAdjacentSpread = { preloadSpread(it) },
                onSpreadChanged = { spread ->
                    flipSound.play()
                    currentSpreadState.intValue = spread
                    curlZoomState.reset()
                    loader.setCurrentPage(currentPage)
                    cache.protectPages(setOf(table.firstPage(spread), table.secondPage(spread)))
                    preloadSpread(spread)
                    if (spread == 0) onChapterEnd?.invoke(false)
                    onPageChanged?.invoke(currentPage)
                },
            )
        }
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
        this.treePath = treePath
        pageList = pages
        isRtl = rtl
        clickFlipType = clickFlip
        applyNavigation()
        buildTable()
        // slotOf gives -1 when no spread holds startPage, for example when it is past the end, so
        // the book opens at spread 0.
        currentSpreadState.intValue = table.slotOf(startPage).coerceAtLeast(0)
        onPageCountChanged?.invoke(pageList.size)
        loader.bind(engine, treePath, pages, remotePageSupply)
        loader.setCurrentPage(currentPage)
        // Drops the listener of a previous setup so repeated setups don't stack listeners on the
        // supply.
        growListener?.let { remotePageSupply?.onPageCountGrow?.remove(it) }
        // The listener captures this setup's treePath and engine.
        val listener: (Int) -> Unit = { newCount -> extendPageList(treePath, engine, newCount) }
        remotePageSupply?.onPageCountGrow?.add(listener)
        growListener = listener
        renderCompose()
        preloadSpread(currentSpread)
    }

    private var growListener: ((Int) -> Unit)? = null

    /** More pages of a remote book became known: add entries for them and rebuild the spreads. */
    fun extendPageList(treePath: String, engine: ReaderSession, newCount: Int) {
        // Equal or smaller counts, such as a repeated report, change nothing.
        if (newCount <= pageList.size) return
        val ext = treePath.substringAfterLast('.', "").lowercase(Locale.ROOT)
        // The type comes from the book path's extension: "b.CBZ" gives "zip", "b.tar" gives "tar",
        // and a path without a dot gives "".
        val type = if (ext == "cbz") "zip" else ext
        val current = pageList
        pageList = current + (current.size until newCount).map { index ->
            FileEntry(index, type, "", index, 0, "", index, 208)
        }
        // Read before buildTable because currentPage depends on the table: the same page may sit
        // in a different spread afterwards.
        val page = currentPage
        buildTable()
        currentSpreadState.intValue = table.slotOf(page).coerceAtLeast(0)
        // Rebound so the loader sees the longer list.
        loader.bind(engine, treePath, pageList, remotePageSupply)
        onPageCountChanged?.invoke(pageList.size)
        renderCompose()
        preloadSpread(currentSpread)
    }

    override fun goToPage(page: Int) {
        if (page !in pageList.indices) return
        // Always a valid spread, since SpreadTable.double gives every page of the current list a
        // slot.
        currentSpreadState.intValue = table.slotOf(page)
        curlZoomState.reset()
        loader.setCurrentPage(currentPage)
        // The spread jumps without a turn animation; this increment makes the content redraw at
        // the new spread.
        reloadTrigger.intValue++
        preloadSpread(currentSpread)
    }

    override fun isCurrentPageReady(): Boolean {
        // Only the spread's first page is checked; the second may still be loading.
        val b = cache.get(currentPage)
        return b != null && !b.isRecycled
    }

    override fun trimMemory(level: Int) {
        cache.trimNonProtected(level)
    }

    /**
     * Teardown order: detach from the supply, stop sound and loads, then replace the cancelled
     * scope and the loader that holds it.
     */
    override fun release() {
        growListener?.let { remotePageSupply?.onPageCountGrow?.remove(it) }
        growListener = null
        flipSound.release()
        loader.cancelAll()
        scope.cancel()
        scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
        loader = CurlPageLoader(context, cache, scope)
        // The cache is kept, so drainLiveBitmaps can still hand its bitmaps on.
        composeView.disposeComposition()
    }

    override fun adoptBitmaps(bitmaps: Map<Int, Bitmap>) { cache.adopt(bitmaps) }

    override fun drainLiveBitmaps(): Map<Int, Bitmap> = cache.drainAll()

    override fun setClickFlipTypeLive(type: Int) {
        // An unchanged type skips rebuilding the tap zones.
        if (clickFlipType == type) return
        clickFlipType = type
        applyNavigation()
    }

    override fun setClickFlipInvert(invert: Boolean) {
        if (clickFlipInvertH == invert) return
        clickFlipInvertH = invert
        applyNavigation()
    }

    init {
        addView(composeView)
        isFocusable = true
        isFocusableInTouchMode = true
    }
}
