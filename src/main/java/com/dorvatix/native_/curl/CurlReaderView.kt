/*
 * Hosts a page-curl reader inside a FrameLayout by wrapping a ComposeView and passing it the page
 * count, current page and display settings, while a page loader and the composition share one
 * bitmap cache. setup must run first: it stores the session, path and page list, binds the loader,
 * subscribes to remote page-count growth and renders the composition. Integer state counters act
 * as one-way signals: reloadTrigger asks the composition to redraw after cache changes or
 * preloads, and the two tap triggers ask it to flip. Touches reach the children, then a gesture
 * detector for tap zones and double-tap zoom, then a tracker that reports chapter end on a swipe
 * at the last page. release cancels the coroutine scope and leaves a fresh scope and loader in
 * place for a later setup.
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
 * The owner sets onToggleUi, onPageChanged and onPageCountChanged; this class invokes them from
 * taps, page changes and page-count growth.
 */
class CurlReaderView(context: Context) : FrameLayout(context), ReaderViewDelegate {

    /**
     * Only a change in these counters matters, so each increment is a signal to CurlReaderContent,
     * not a count.
     */
    private val reloadTrigger = mutableIntStateOf(0)
    private val tapForwardTrigger = mutableIntStateOf(0)
    private val tapBackwardTrigger = mutableIntStateOf(0)
    private val composeView: ComposeView = ComposeView(context).apply {
        layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    /**
     * The same instance goes to the loader and to CurlReaderContent, and holds up to maxSize 12.
     */
    private val cache = CurlBitmapCache(maxSize = 12)
    /**
     * A var because release cancels it and puts a new one in its place; SupervisorJob keeps one
     * failed child job from cancelling its siblings.
     */
    private var scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    /**
     * Rebuilt in release along with scope, since this loader was built with the scope that release
     * cancels.
     */
    private var loader = CurlPageLoader(context, cache, scope)

    private var engine: ReaderSession? = null
    private var treePath: String = ""
    private var pageList: List<FileEntry> = emptyList()
    /**
     * Compose int state, so the composition re-reads the index; writes in this class go through
     * the currentPage setter, which also resets zoom.
     */
    private val currentPageState = mutableIntStateOf(0)

    // 페이지가 바뀌면 화면 확대도 초기화한다.
    private var currentPage: Int
        get() = currentPageState.intValue
        set(value) {
            currentPageState.intValue = value
            curlZoomState.reset()
        }
    private var isRtl = false
    override var onToggleUi: (() -> Unit)? = null
    override var onPageChanged: ((Int) -> Unit)? = null
    override var onPageCountChanged: ((Int) -> Unit)? = null
    var onChapterEnd: ((forward: Boolean) -> Unit)? = null
    /**
     * Read by setup, which hands it to the loader and subscribes to its onPageCountGrow list, so
     * it has to be set before setup.
     */
    var remotePageSupply: RemotePageSupply? = null

    // 페이지 배경색. CurlReaderContent 로 전달.
    var pageBgColor: Int = Color.parseColor("#FFFFFF")
    // 가로 화면 확대 여부. CurlReaderContent 로 전달.
    var landscapeZoom by mutableStateOf(false)
    // 이미지 페이지에서 적용할 scaleType 프리셋 인덱스. CurlReaderContent 로 전달.
    var scaleMode by mutableIntStateOf(1)
    // "보기 시작 위치" 프리셋 인덱스. CurlReaderContent 로 전달.
    var zoomStart by mutableIntStateOf(0)
    // 더블탭 화면 확대 사용 여부. off 면 더블탭이 확대로 이어지지 않는다. CurlReaderContent 로 전달.
    var doubleTapZoom by mutableStateOf(true)

    /**
     * Written by the double-tap handler, reset by the currentPage setter and read by the last-page
     * swipe check; the composition receives it only while doubleTapZoom is on.
     */
    val curlZoomState = CurlZoomState()

    // 책 본문 영역에만 렌더할지. CurlReaderContent 로 전달.
    var curlContentAreaOnly by mutableStateOf(false)
    // 책장을 넘길 때 생기는 그림자의 진하기.
    var curlShadowAlpha by mutableFloatStateOf(0.20f)
    // 뒷면 종이 톤 프리셋 id.
    var paperBackPresetId by mutableIntStateOf(-1)
    // 뒷면 종이 톤을 켤지.
    var paperBgOn by mutableStateOf(false)
    // 뒷면 종이 톤 진하기. 0~100 (기본 100).
    var paperBgConcentration by mutableIntStateOf(100)
    // 책장 뒷면 본문의 투명도. CurlReaderContent 로 전달.
    var curlBackContentAlpha by mutableFloatStateOf(0.1f)

    /**
     * Gets every event from dispatchTouchEvent; tap positions are divided by the view size into
     * 0..1 fractions before the navigation map picks an action.
     */
    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // Before layout the size is 0 and the division would give non-finite fractions, so the
            // tap is left unhandled.
            if (width == 0 || height == 0) return false
            val nx = e.x / width
            val ny = e.y / height
            when (navigation.getAction(nx, ny)) {
                // In RTL mode the PREV and NEXT zones are swapped: a tap the map calls PREV flips
                // forward.
                NavigationAction.PREV -> if (isRtl) forwardTap() else backwardTap()
                NavigationAction.NEXT -> if (isRtl) backwardTap() else forwardTap()
                NavigationAction.MENU -> onToggleUi?.invoke()
            }
            return true
        }

        // 더블탭으로 확대/복원. doubleTapZoom 이 꺼져 있으면 처리하지 않는다.
        override fun onDoubleTap(e: MotionEvent): Boolean {
            if (!doubleTapZoom || width == 0 || height == 0) return false
            // Toggles zoom: above 1.5 it resets; otherwise it zooms to 2x around the tapped point,
            // taken as a fraction of the view and clamped to 0..1.
            if (curlZoomState.scale.floatValue > 1.5f) {
                curlZoomState.reset()
            } else {
                curlZoomState.originX.floatValue = (e.x / width).coerceIn(0f, 1f)
                curlZoomState.originY.floatValue = (e.y / height).coerceIn(0f, 1f)
                curlZoomState.scale.floatValue = 2f
            }
            return true
        }

        private fun forwardTap() {
            // At the last page a forward tap reports chapter end instead of signaling a flip; with
            // 10 pages and currentPage 9 it calls onChapterEnd(true). An empty list always
            // signals.
            if (pageList.isNotEmpty() && currentPage >= pageList.size - 1) onChapterEnd?.invoke(true)
            else tapForwardTrigger.intValue++
        }

        private fun backwardTap() {
            // Mirror of forwardTap: on page 0 of a non-empty list it calls onChapterEnd(false)
            // instead of signaling.
            if (pageList.isNotEmpty() && currentPage <= 0) onChapterEnd?.invoke(false)
            else tapBackwardTrigger.intValue++
        }
    })

    // 마지막 페이지에서 왼쪽 스와이프를 누적하기 위한 직전 위치(-x).
    private var lastEndAttemptRaw = 0f

    // 한 스와이프당 한 번만 발화하도록 하는 가드. 다음 ACTION_DOWN 에서 풀린다.
    private var endAttemptFired = false

    // 마지막 페이지에서 누적된 왼쪽 스와이프 거리(px). 28dp 를 넘으면 onChapterEnd(true).
    private var endAttemptAccum = 0f

    /**
     * Children see the event first and their result is ignored, then the gesture detector, then
     * the last-page swipe tracker; returning true keeps the rest of the gesture coming to this
     * view.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        super.dispatchTouchEvent(ev)
        gestureDetector.onTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                endAttemptFired = false
                endAttemptAccum = 0f
                // Stores -x so a leftward finger move gives a positive delta.
                lastEndAttemptRaw = -ev.x
            }
            // Counts leftward travel only on the last page without zoom; rightward moves subtract
            // from the total.
            MotionEvent.ACTION_MOVE -> {
                if (ev.pointerCount > 1) {
                    // 두 손가락 이상(줌 핀치 등)이 끼면 기준선만 재설정하고 누적하지 않는다.
                    lastEndAttemptRaw = -ev.x
                } else if (!endAttemptFired && pageList.isNotEmpty() && currentPage >= pageList.size - 1 &&
                    curlZoomState.scale.floatValue <= 1f) {
                    // 확대 상태(scale>1)에서는 넘기기 제스처가 아니라 패닝이므로 제외
                    endAttemptAccum += (-ev.x) - lastEndAttemptRaw
                    lastEndAttemptRaw = -ev.x
                    // 28dp 를 px 로 변환
                    val commitPx = resources.displayMetrics.density * 28f
                    // With density 2.0, commitPx is 56; moving from x=300 to x=240 adds 60, which
                    // passes 56, so onChapterEnd(true) fires and endAttemptFired blocks a repeat
                    // until the next ACTION_DOWN.
                    if (endAttemptAccum > commitPx) {
                        endAttemptFired = true
                        onChapterEnd?.invoke(true)
                    }
                } else {
                    // Tracking the position here means distance covered while the conditions were
                    // false is never counted later.
                    lastEndAttemptRaw = -ev.x
                }
            }
        }
        // 항상 이벤트를 소비한다.
        return true
    }

    /**
     * Replaced by applyNavigation whenever the click-flip type or horizontal inversion changes.
     */
    private var navigation: ViewerNavigation = DefaultNavigation
    /**
     * setup rebuilds navigation only when its clickFlip differs from this value, so with clickFlip
     * 1 and no inversion DefaultNavigation stays in use.
     */
    private var clickFlipType = 1
    private var clickFlipInvertH = false

    private fun applyNavigation() {
        // Built with pan always false.
        navigation = buildNavigation(clickFlipType, clickFlipInvertH, pan = false)
    }

    /**
     * Replaces the composition content; plain fields such as pageList.size and pageBgColor are
     * read at this call, so setup and page-count growth call it again.
     */
    private fun renderCompose() {
        // The onPageChanged lambda plays the flip sound, updates currentPage (resetting zoom),
        // moves the loader's current page and the cache protection to the new page, preloads
        // around it with a callback that bumps reloadTrigger, then notifies the owner.
        composeView.setContent {
            CurlReaderContent(
                totalPages = pageList.size,
                currentPage = currentPage,
                isLeftToRight = isRtl,
                readerBgColor = pageBgColor,
                bitmapCache = cache,
                enableZoom = landscapeZoom,
                dstBgColor = scaleMode,
                pageFit = zoomStart,
                effect = if (doubleTapZoom) curlZoomState else null,
                backContentAlpha = curlBackContentAlpha,
                shadowAlpha = curlShadowAlpha,
                paperBackPresetId = paperBackPresetId,
                paperTransparent = paperBgOn,
                paperOpacity = paperBgConcentration,
                tapTrigger = reloadTrigger,
                tapForwardTrigger = tapForwardTrigger,
                tapBackwardTrigger = tapBackwardTrigger,
                onPageChanged = { page ->
                    flipSound.play()
                    currentPage = page
                    loader.setCurrentPage(page)
                    cache.protectThreeLayers(page)
                    loader.preloadAround(page, pageList.size) {
                        reloadTrigger.intValue++
                    }
                    if (page == 0) onChapterEnd?.invoke(false)
                    onPageChanged?.invoke(page)
                },
                isTablet = curlContentAreaOnly,
            )
        }
    }

    /**
     * Stores the session and pages before binding the loader; navigation is rebuilt only if
     * clickFlip changed.
     */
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
        currentPage = startPage
        isRtl = rtl
        if (clickFlipType != clickFlip) {
            clickFlipType = clickFlip
            applyNavigation()
        }

        onPageCountChanged?.invoke(pageList.size)

        loader.bind(engine, treePath, pages, remotePageSupply)
        loader.setCurrentPage(startPage)

        // Removes the listener from a previous setup before adding a new one, so repeated setup
        // calls don't stack listeners.
        growListener?.let { remotePageSupply?.onPageCountGrow?.remove(it) }

        // 원격 공급자가 페이지 수를 늘리면 빈 항목을 덧붙여 슬롯 수를 갱신한다.
        val listener: (Int) -> Unit = { newCount ->
            if (newCount > pageList.size) {
                // Only a larger count changes anything. Slot type is the lowercased path
                // extension, with cbz mapped to zip; a path ending .CBZ with 10 pages and newCount
                // 13 appends entries for indices 10, 11 and 12.
                val ext = treePath.substringAfterLast('.', "").lowercase(Locale.ROOT)
                val type = if (ext == "cbz") "zip" else ext
                val current = pageList
                val added = (current.size until newCount).map { index ->
                    FileEntry(index, type, "", index, 0, "", index, 208)
                }
                // A new list is built, then the loader is rebound to it and the composition
                // re-rendered so totalPages sees the new size.
                pageList = current + added
                loader.bind(engine, treePath, pageList, remotePageSupply)
                onPageCountChanged?.invoke(pageList.size)
                renderCompose()
                loader.preloadAround(currentPage, pageList.size) { reloadTrigger.intValue++ }
            }
        }
        remotePageSupply?.onPageCountGrow?.add(listener)
        growListener = listener

        renderCompose()
        // pages.size equals pageList.size here, since pageList was just set to pages.
        loader.preloadAround(startPage, pages.size) { reloadTrigger.intValue++ }
    }

    override fun goToPage(page: Int) {
        // Out-of-range indices are ignored, as is any index when the list is empty.
        if (page !in pageList.indices) return
        currentPage = page
        loader.setCurrentPage(page)
        // Signals a redraw right away, and again through the preload callback.
        reloadTrigger.intValue++
        loader.preloadAround(page, pageList.size) { reloadTrigger.intValue++ }
    }

    override fun isCurrentPageReady(): Boolean {
        // Ready only when the cache holds a bitmap for currentPage that has not been recycled.
        val bitmap = cache.get(currentPage)
        return bitmap != null && !bitmap.isRecycled
    }

    override fun trimMemory(level: Int) {
        // 보호 슬롯은 지우지 않는다.
        cache.trimNonProtected(level)
    }

    /**
     * The listener from the latest setup, kept so the next setup or release can unregister it.
     */
    private var growListener: ((Int) -> Unit)? = null

    /**
     * Unregisters growth, releases the sound and cancels loader work before the scope, then swaps
     * in a new scope and loader.
     */
    override fun release() {
        // 페이지 수 증가 리스너 등록 해제
        growListener?.let { remotePageSupply?.onPageCountGrow?.remove(it) }
        growListener = null
        flipSound.release()
        loader.cancelAll()
        scope.cancel()
        scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
        loader = CurlPageLoader(context, cache, scope)
        // Drops the current composition; the next setup sets content again through renderCompose.
        composeView.disposeComposition()
    }

    // 페이지가 넘어갈 때 재생하는 효과음.
    private val flipSound = CurlFlipSound(context)

    /**
     * Only stores options on the loader; the cache is not cleared, so pages already decoded keep
     * their old look.
     */
    fun setTrimWhiteBorder(trim: Boolean, threshold: Int = 220, whiteRatio: Float = 0.9f) {
        loader.trimWhiteBorder = trim
        loader.trimThreshold = threshold
        loader.trimWhiteRatio = whiteRatio
    }

    /**
     * Like setTrimWhiteBorder, stores settings without clearing the cache; applyEinkDitherNow is
     * the variant that re-decodes.
     */
    fun setEinkDither(enabled: Boolean, algorithm: Int, levels: Int, endpointPassthrough: Int = 0) {
        loader.einkDither = enabled
        loader.einkDitherAlgorithm = algorithm
        loader.einkDitherLevels = levels
        loader.einkEndpointPassthrough = endpointPassthrough
    }

    /** 화면 표시 중 e-ink 디더 ON/OFF·알고리즘/톤 변경 시 캐시 무효화 + 재decode. */
    fun applyEinkDitherNow(enabled: Boolean, algorithm: Int, levels: Int, endpointPassthrough: Int = 0) {
        // Returns early when all four values match, so a repeated call keeps the cache.
        if (loader.einkDither == enabled && loader.einkDitherAlgorithm == algorithm && loader.einkDitherLevels == levels && loader.einkEndpointPassthrough == endpointPassthrough) return
        loader.einkDither = enabled
        loader.einkDitherAlgorithm = algorithm
        loader.einkDitherLevels = levels
        loader.einkEndpointPassthrough = endpointPassthrough
        // Clears every cached page, then signals a redraw and re-decodes around the current page.
        cache.clear()
        reloadTrigger.intValue++
        loader.preloadAround(currentPage, pageList.size) { reloadTrigger.intValue++ }
    }

    /** 종이 질감 변경 시 캐시와 굽기 기록을 비우고 재decode. */
    fun applyPaperTextureNow() {
        cache.clear()
        // Also clears the loader's bake tracking along with the cache.
        loader.clearBakeTracking()
        reloadTrigger.intValue++
        loader.preloadAround(currentPage, pageList.size) { reloadTrigger.intValue++ }
    }

    fun setFixedCrop(l: Float, t: Float, r: Float, b: Float) {
        // Exact float comparison: an unchanged crop returns before the cache is cleared.
        if (loader.cropL == l && loader.cropT == t && loader.cropR == r && loader.cropB == b) return
        loader.cropL = l; loader.cropT = t; loader.cropR = r; loader.cropB = b
        // 크롭 변경은 캐시된 모든 페이지를 무효화 — 클리어+재디코드.
        cache.clear()
        reloadTrigger.intValue++
        loader.preloadAround(currentPage, pageList.size) { reloadTrigger.intValue++ }
    }

    fun setPanNavigation(pan: Boolean) {}

    /**
     * Hands bitmaps into the cache; drainLiveBitmaps takes them back out through cache.drainAll.
     */
    override fun adoptBitmaps(bitmaps: Map<Int, Bitmap>) { cache.adopt(bitmaps) }

    override fun drainLiveBitmaps(): Map<Int, Bitmap> = cache.drainAll()

    override fun setClickFlipTypeLive(type: Int) {
        // Skips the navigation rebuild when the type is unchanged.
        if (clickFlipType == type) return
        clickFlipType = type
        applyNavigation()
    }

    override fun setClickFlipInvert(invert: Boolean) {
        // Skips the navigation rebuild when inversion is unchanged.
        if (clickFlipInvertH == invert) return
        clickFlipInvertH = invert
        applyNavigation()
    }

    init {
        // Runs after every property initializer above, so composeView already exists; focusable
        // flags let the view take focus, including in touch mode.
        addView(composeView)
        isFocusable = true
        isFocusableInTouchMode = true
    }

}
