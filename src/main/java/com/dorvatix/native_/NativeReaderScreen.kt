package com.dorvatix.native_

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Bitmap
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.dorvatix.data.Book
import com.dorvatix.data.BookCropStore
import com.dorvatix.data.MangaDatabase
import com.dorvatix.data.ReaderConfig
import com.dorvatix.data.ReaderScope
import com.dorvatix.data.mapReadBackgroundToColor
import com.dorvatix.native_.curl.CurlDoublePageView
import com.dorvatix.native_.curl.CurlReaderView
import com.dorvatix.native_.curl.isCurlEnabled
import com.dorvatix.sr.SrPipeline
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActionCallback
import unnamed.ReaderActions
import unnamed.ReaderMessages
import unnamed.AppState
import unnamed.ComposeLambdaBlock
import unnamed.DiskAtlasIndex
import unnamed.PagerWebtoonViewBinder
import unnamed.nativeReaderKeyHandler
import unnamed.ReaderSharedState
import unnamed.FileEntry
import unnamed.PageListProcessor
import unnamed.PageView
import unnamed.PanelGuideSheet
import unnamed.ReaderPageActions
import unnamed.ReaderSession
import unnamed.ReaderSessionCoroutine
import unnamed.ReaderSettingsApplier
import unnamed.ReaderSettingsPanel
import unnamed.ReaderState
import unnamed.ReaderSwitchMaskKicker
import unnamed.Request2
import unnamed.SystemBarsHider

/**
 * The reader screen of route reader/{id}?jump=&startPage=: opens the book's pages (or the chapter
 * that [jump] names) in the reader view that the reading mode chooses: the webtoon strip, the pager
 * (left-to-right, right-to-left, top-to-bottom, single or double pages) or the page curl. A tap on
 * the menu zone shows the title bar; every page turn is saved as the chapter's progress.
 * [startPage] below 0 resumes at the saved page. [onViewsCreated] gets the webtoon view and the
 * pager view once both exist (the binder PagerWebtoonViewBinder is such a callback).
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun NativeReaderScreen(
    bookId: Long,
    jump: String?,
    startPage: Int,
    onBack: () -> Unit,
    onChapterEnd: (Boolean) -> Unit = ::unitForFlag,
    onViewsCreated: (View, View) -> Unit = ::noopViewPair,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val session = remember { ReaderSession(context) }
    val dao = remember { MangaDatabase.getDatabase(context).mangaDao() }
    val prefs = remember { context.getSharedPreferences("manga_reader", Context.MODE_PRIVATE) }
    val config = remember(bookId) { session.configState.apply { value = ReaderConfig.load(context, bookId) } }
    val mode = remember(bookId) { mutableStateOf(readerStateOf(ReaderScope.readModeOrdinal(prefs, bookId), config.value)) }
    val book = remember { mutableStateOf<Book?>(null) }
    val page = remember(::initialPageState)
    val menu = remember(::initialMenuState)
    val sheet = remember(::initialSheetState)
    val chooser = remember { mutableStateOf(false) }
    val srPanel = remember { mutableStateOf(false) }
    // 逐格阅读: its settings sheet and the reader's 开启逐格阅读 switch.
    val panelSheet = remember { mutableStateOf(false) }
    val readerSheet = remember { mutableStateOf(false) }
    val contents = remember { mutableStateOf(false) }
    val panelGuideOn = remember { mutableStateOf(false) }
    val mask = remember { mutableStateOf(false) }
    val maskBitmap = remember { mutableStateOf<Bitmap?>(null) }
    val webtoon = remember { mutableStateOf<WebtoonReaderView?>(null) }
    val pager = remember { mutableStateOf<PagerReaderView?>(null) }
    val singlePages = remember { mutableStateOf<Set<Int>>(emptySet()) }
    val remote = remember { mutableStateOf<RemotePageSupply?>(null) }
    // PagerWebtoonViewBinder's states: the bound views, the webtoon's probed page size, the
    // pages as (book path, page) for the long press, and the page a long press keeps.
    val boundViews = remember { listOf(mutableStateOf<View?>(null), mutableStateOf<View?>(null)) }
    val probed = remember { listOf(mutableStateOf(0), mutableStateOf(0)) }
    val pageCount = remember { mutableStateOf(0) }
    val pageList = remember { ArrayList<Any?>() }
    val pressed = remember { mutableIntStateOf(-1) }
    // The page count the view shows: more than the opened pages once a remote book's count grows.
    val shownCount = remember { mutableIntStateOf(0) }
    val opened by produceState<Pair<String, List<FileEntry>>?>(null, bookId, jump) {
        val (tree, pages) = ReaderActions.open(context, session, dao, book, bookId, jump, startPage, menu, page, mode.value, remote, scope) ?: return@produceState
        value = withContext(Dispatchers.IO) {
            val split = config.value.tallSplitEnabled
            val screen = context.resources.displayMetrics
            @Suppress("UNCHECKED_CAST") val shown = PageListProcessor.processPages(pages, split, split, screen.heightPixels, screen.widthPixels,
                session, tree, true, false, TALL_RATIOS[config.value.tallSplitSensitivity]) as List<FileEntry>
            singlePages.value = dao.getSoloPages(tree).toSet()
            page.intValue = if (startPage >= 0) startPage else dao.getProgress(bookId, tree)?.lastPage ?: 0
            tree to shown
        }
        pageList.clear()
        value?.let { (tree, pages) -> pages.mapTo(pageList) { tree to Request2(it.id, it.path.substringAfterLast('.', "").lowercase()) } }
        pageCount.value = pageList.size
    }
    val savePermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) (pager.value?.onPageLongPress as? DiskAtlasIndex)?.save(pressed.intValue)
    }
    val views = remember {
        val w = WebtoonReaderView(context)
        val p = PagerReaderView(context)
        webtoon.value = w
        pager.value = p
        PagerWebtoonViewBinder(boundViews[0], boundViews[1], pager, webtoon, onChapterEnd, session, probed[0], probed[1], pageCount, page,
            config, prefs, pageList, context, savePermission, scope, pressed).invoke(w, p)
        onViewsCreated(w, p)
        listOf(w, p)
    }
    // 横屏时自动使用条漫 (while 横屏时自动使用双页 is off) scrolls the paging modes in landscape; 自动进入条漫模式
    // opens a book left on the automatic mode whose pages are strips (taller than 条漫分割's ratio) as 条漫.
    val landscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    val automatic = ReaderScope.readModeOrdinal(prefs, bookId) < 0
    val strips by produceState(false, opened, config.value.autoWebtoon && automatic, config.value.tallSplitSensitivity) {
        val (tree, pages) = opened ?: return@produceState
        value = config.value.autoWebtoon && automatic &&
            withContext(Dispatchers.IO) { ShownPages.strips(session, tree, pages, TALL_RATIOS[config.value.tallSplitSensitivity]) }
    }
    val webtoonMode = mode.value == ReaderState.WEBTOON || mode.value == ReaderState.WEBTOON_GAP || strips ||
        landscape && config.value.landscapeAutoWebtoon && !config.value.autoDoubleLandscape
    // 横屏时自动使用双页 as the sheet shows it: in landscape a single layout (拆分双页 off) shows 双页, or 双页+起始页.
    val layout = if (config.value.pageLayout == ReaderConfig.PageLayout.SINGLE && config.value.autoDoubleLandscape && landscape && !config.value.doublePageSplit)
        (if (config.value.autoDoubleLayout == 1) ReaderConfig.PageLayout.DOUBLE_SHIFTED else ReaderConfig.PageLayout.DOUBLE) else config.value.pageLayout
    val doublePage = layout != ReaderConfig.PageLayout.SINGLE
    // 拆分双页 and 双页智能配对 as the sheet sets them: the pages cut in halves, the wide pages that stand alone.
    val smart = doublePage && config.value.doubleMergeSmart
    val shownPages by produceState<ShownPages?>(null, opened, config.value.doublePageSplit, smart, mode.value == ReaderState.RTL,
        config.value.doublePageSplit && config.value.doublePageReverse) {
        val (tree, pages) = opened ?: return@produceState
        value = withContext(Dispatchers.IO) { ShownPages.of(session, tree, pages, config.value.doublePageSplit, smart, mode.value == ReaderState.RTL, config.value.doublePageReverse) }
    }
    // 仿真翻页 where isCurlEnabled allows it (not top to bottom, 拆分双页 or tile mode); the pager otherwise.
    // A book of its own (目录's chapter) gets a curl view of its own: the curl views keep their pictures by page index.
    val curl = isCurlEnabled(config.value.isFlipAnimation, config.value.isPageCurlAnimation, webtoonMode, mode.value == ReaderState.VERT,
        config.value.doublePageSplit, config.value.tileModeEnabled)
    val view: FrameLayout = remember(webtoonMode, curl, doublePage, shownPages?.tree) {
        when {
            webtoonMode -> views[0]
            !curl -> views[1]
            doublePage -> CurlDoublePageView(context)
            else -> CurlReaderView(context)
        }
    }
    // 开启逐格阅读: PageView shows the pages panel by panel in place of the pager.
    val panelView = remember(panelGuideOn.value) { if (panelGuideOn.value) PageView(context) else null }
    val background = mapReadBackgroundToColor(config.value.readBackground)

    DisposableEffect(config.value) { createSettingsEffect(session, this) }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    DisposableEffect(lifecycle) {
        val observer = LifecycleEventObserver(::updateSettings)
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
    // 页面布局 and 合并起始页 (双页+起始页 only) take effect at once; 双页 pairs from the first page.
    val start = if (layout == ReaderConfig.PageLayout.DOUBLE_SHIFTED) config.value.doublePageStart else 1
    val lastShown = remember { arrayOfNulls<ShownPages>(1) }
    // 固定裁剪（本书）: the book's crop (BookCropStore) cuts the pages from the opening on and as the sheet changes it.
    val crop = remember(bookId) { mutableStateOf(BookCropStore.load(context, bookId)) }
    LaunchedEffect(view, crop.value) { crop.value.run { pager.value?.setFixedCrop(left, top, right, bottom); (view as? CurlReaderView)?.setFixedCrop(left, top, right, bottom); (view as? WebtoonReaderView)?.setFixedCrop(left, right) } }
    LaunchedEffect(view, shownPages, mode.value, doublePage, start) {
        val now = shownPages ?: return@LaunchedEffect
        val (tree, pages) = now.tree to now.pages
        // Pages cut or joined again (拆分双页): the picture shown stays in view.
        lastShown[0]?.takeIf { it.tree == tree && it.pages != pages }?.pages?.getOrNull(page.intValue)
            ?.let { was -> page.intValue = pages.indexOfFirst { it.id == was.id }.coerceAtLeast(0) }
        lastShown[0] = now
        mask.value = view in views
        val delegate = view as ReaderViewDelegate
        delegate.onToggleUi = { menu.value = !menu.value }
        delegate.onPageCountChanged = { shownCount.intValue = it; save(scope, dao, bookId, jump, tree, page.intValue, maxOf(pages.size, it)) }
        delegate.onPageChanged = { p -> srFollowPage(view, p, maxOf(pages.size, shownCount.intValue)); runPageCallback({ save(scope, dao, bookId, jump, tree, it, maxOf(pages.size, shownCount.intValue)) }, page, menu, p) }
        if (view is PagerReaderView) {
            view.doublePageCover = start - 1
            view.singlePages = singlePages.value + now.wide
            view.setDoublePage(doublePage)
            view.onChapterEnd = onChapterEnd
        }
        (view as? WebtoonReaderView)?.onChapterEnd = onChapterEnd
        (view as? CurlReaderView)?.onChapterEnd = onChapterEnd
        (view as? CurlDoublePageView)?.let { it.onChapterEnd = onChapterEnd; it.doublePageStart = start; it.singlePages = singlePages.value + now.wide }
        delegate.setClickFlipInvert(config.value.clickFlipInvertH)
        attachRemote(view, remote.value)
        delegate.setup(session, tree, pages, page.intValue, webtoonMode, config.value.clickFlipType.ordinal,
            mode.value == ReaderState.RTL, mode.value == ReaderState.VERT)
        ReaderSwitchMaskKicker(webtoonMode, mask, webtoon, pager, maskBitmap).kick()
    }
    // 点击翻页区域 and 对调左右 changed in the sheet act on the next tap.
    LaunchedEffect(view, config.value.clickFlipType, config.value.clickFlipInvertH) {
        (view as ReaderViewDelegate).setClickFlipInvert(config.value.clickFlipInvertH)
        view.setClickFlipTypeLive(config.value.clickFlipType.ordinal)
    }
    // 反转双页 and 仿真翻页's 翻页仅限画面区域, 背面透出程度, 翻页阴影浓度 and 书脊阴影浓度, as the sheet sets them.
    LaunchedEffect(view, config.value) {
        val c = config.value
        (view as? PagerReaderView)?.doublePageReverse = c.doublePageReverse
        (view as? CurlReaderView)?.run { curlContentAreaOnly = c.isCurlContentAreaOnly; curlBackContentAlpha = c.curlBackContentAlpha; curlShadowAlpha = c.curlShadowAlpha }
        (view as? CurlDoublePageView)?.run {
            rtlPageOrder = c.doublePageReverse; curlContentAreaOnly = c.isCurlContentAreaOnly
            curlBackContentAlpha = c.curlBackContentAlpha; curlShadowAlpha = c.curlShadowAlpha; spineShadowAlpha = c.spineShadowAlpha
        }
    }
    // 条漫点击翻页距离: the book's own distance (PerBookConfigApplier) or the chip's, at once when the chip changes it.
    DisposableEffect(prefs) {
        val follow = SharedPreferences.OnSharedPreferenceChangeListener { p, _ ->
            webtoon.value?.tapScrollRatio = p.getFloat("book_${bookId}_webtoon_tap_scroll_ratio", p.getFloat("webtoon_tap_scroll_ratio", 0.8f))
        }
        follow.onSharedPreferenceChanged(prefs, null)
        prefs.registerOnSharedPreferenceChangeListener(follow)
        onDispose { prefs.unregisterOnSharedPreferenceChangeListener(follow) }
    }
    LaunchedEffect(opened, book.value) {
        val (tree, pages) = opened ?: return@LaunchedEffect
        val requests = pages.map { Request2(it.id, it.path.substringAfterLast('.', "").lowercase()) }
        val sr = ReaderSessionCoroutine(tree, context, requests, mutableStateOf(true), book, page, null)
        (sr as suspend CoroutineScope.() -> Unit).invoke(this)
    }
    LaunchedEffect(config.value, mode.value, view) {
        val apply = ReaderSettingsApplier(background.value.toLong(), pager, config, webtoon, mode, null)
        ReaderLook.applyFilter(view, config.value)
        (view as? CurlReaderView)?.doubleTapZoom = config.value.isDoubleTapZoom
        (apply as suspend CoroutineScope.() -> Unit).invoke(this)
    }
    LaunchedEffect(webtoonMode, config.value.autoFlipInterval, opened) {
        val tree = opened?.first ?: return@LaunchedEffect
        ReaderPageActions(false, page.intValue, context, dao, tree, singlePages)
            .autoFlip(webtoonMode, config, mutableStateOf(true), webtoon, pager)
    }
    DisposableEffect(view) {
        // MainActivity turns pages with the volume keys through these while the reader shows, as
        // 音量键翻页 and 翻转音量键 (阅读设置 → 翻页与操作) say.
        ReaderSharedState.forwardAction = { turn(view, page.intValue, true) }
        ReaderSharedState.backwardAction = { turn(view, page.intValue, false) }
        ReaderSharedState.volumeKeysEnabled = prefs.getBoolean("reader_volume_keys", false)
        ReaderSharedState.volumeKeysInverted = prefs.getBoolean("reader_volume_keys_inverted", false)
        onDispose {
            ReaderSharedState.volumeKeysEnabled = false
            ReaderSharedState.forwardAction = null
            ReaderSharedState.backwardAction = null
            if (view !in views) (view as ReaderViewDelegate).release()
        }
    }
    // 音量键翻页: 菜单显示时不拦截 (MainActivity leaves the volume keys alone while paused).
    DisposableEffect(menu.value) { ReaderSharedState.volumeKeysPaused = menu.value; onDispose { ReaderSharedState.volumeKeysPaused = false } }
    PanelViewEffects(panelView, view, opened, config.value, mode.value, session, remote.value, page,
        { tree, p, total -> runPageCallback({ save(scope, dao, bookId, jump, tree, it, total) }, page, menu, p) }, { menu.value = !menu.value }) { onChapterEnd(true) }
    DisposableEffect(Unit) { onDispose { SrPipeline.endSession(); views.forEach { (it as ReaderViewDelegate).release() } } }
    // 画质增强 关闭: the pager and the strip decode their pages again, plain: the one shown and those turned to.
    val srOff = com.dorvatix.sr.SrUiState.scope.intValue == com.dorvatix.sr.SrUiState.SCOPE_OFF
    LaunchedEffect(srOff) { if (srOff) (view as? PagerReaderView)?.reloadAll() ?: (view as? WebtoonReaderView)?.run { bitmapCache.snapshot().keys.forEach(::recyclePage) } }
    // Closing a Komga book commits its read progress to the server.
    DisposableEffect(Unit) { onDispose { remote.value?.let { supply -> CoroutineScope(Dispatchers.IO).launch { supply.close() } } } }
    // Hardware keys go to the mapped actions (KeyBindings) while the reader shows.
    val keyHandler = remember { nativeReaderKeyHandler(bookId, session, scope, context as Activity, prefs, dao, page, mode, menu, sheet, config, pageList) }
    DisposableEffect(keyHandler) {
        if (keyHandler != null) AppState.keyHandler = keyHandler
        onDispose { if (keyHandler != null && AppState.keyHandler === keyHandler) AppState.keyHandler = null }
    }

    Box(Modifier.fillMaxSize().background(background)) {
        key(view, panelView) {
            if (panelView != null) AndroidView(factory = { panelView }, modifier = Modifier.fillMaxSize())
            else AndroidView(factory = { view }, modifier = Modifier.fillMaxSize(), update = ::ignoreLayout)
        }
        if (mask.value) Box(Modifier.fillMaxSize().background(background))
        val pages = shownPages?.pages ?: opened?.second.orEmpty()
        ReaderOverlays(config.value, page, maxOf(pages.size, shownCount.intValue), menu.value)
        if (menu.value) {
            // The written buttons that no first-commit piece offers: back, the title, the page counter and 阅读模式.
            Surface(Modifier.fillMaxWidth().align(Alignment.TopCenter)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    TextButton(onClick = onBack) { Text("\u8fd4\u56de") }
                    Text(book.value?.displayTitle.orEmpty(), Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis)
                    if (pages.isNotEmpty()) Text("${page.intValue + 1} / ${maxOf(pages.size, shownCount.intValue)}")
                    TextButton(onClick = { chooser.value = !chooser.value }) { Text("\u9605\u8bfb\u6a21\u5f0f", maxLines = 1) }
                }
            }
            Column(Modifier.fillMaxWidth().align(Alignment.BottomCenter)) {
                // 阅读模式: the reading-mode chooser (ComposeLambdaBlock kind 7); a choice is kept for the book.
                if (chooser.value) {
                    BackHandler { chooser.value = false }
                    Surface(Modifier.fillMaxWidth()) {
                        FlowRow {
                            readingModeChooser(mode.value) { ordinal ->
                                mode.value = ReaderState.entries[ordinal]
                                ReaderScope.write(context, bookId, ReaderScope.READ_MODE_KEY, ordinal)
                                chooser.value = false
                            }.invoke(this, currentComposer, 0)
                        }
                    }
                }
                // The continue-reading card: 收藏, 跳页 and 阅读完成 for the open book.
                ReaderContinueCard(book, pages, page, config, { (view as ReaderViewDelegate).goToPage(it) }, onBack)
                // The reader bar (DorvaTixContent): 目录, 书签, 画质增强, 逐格阅读, 对比 and 设置.
                ReaderMenuBar(book, opened?.first, page, mask, menu, contents, srPanel, panelGuideOn, panelSheet, readerSheet, background)
            }
        }
        // Back closes the panel or sheet that shows over the reader before it leaves the reader.
        if (srPanel.value) {
            val close = { srPanel.value = false }
            BackHandler(onBack = close)
            unnamed.DebugFlags.SrPanel(bookId, opened?.first?.let { "$it#${page.intValue}" }, close, close, book.value?.filePath, currentComposer, 0)
        }
        if (panelSheet.value) {
            val tree = remember { derivedStateOf { listOfNotNull(opened?.first) } }
            BackHandler { panelSheet.value = false }
            PanelGuideSheet(bookId, config, panelGuideOn, book, tree) { panelSheet.value = false }
        }
        // 阅读设置: the reading-mode, general and filter pages (ReaderSettingsKt.ReaderScreenContent).
        if (readerSheet.value) {
            BackHandler { readerSheet.value = false }
            unnamed.ReaderSettingsSheet(bookId, config, mode, crop) { readerSheet.value = false }
        }
        // 目录: the contents sheet (bookmarks, chapters, pages); a chapter opens in the reader's route.
        if (contents.value) {
            BackHandler { contents.value = false }
            val tree = opened?.first
            val shown = book.value
            // A page marked 单独显示 leaves the double-page pairing at once.
            val marks = singlePages.value + shownPages?.wide.orEmpty()
            LaunchedEffect(marks) { (view as? PagerReaderView)?.let { if (it.singlePages != marks) { it.singlePages = marks; it.rebuildSlots() } } }
            if (tree != null && shown != null) {
                val openChapter = unnamed.LocalReaderNavigation.current
                ReaderContentsSheet(shown, tree, pages.size, page.intValue, singlePages, { (view as ReaderViewDelegate).goToPage(it) },
                    { chapter -> openChapterAsItsBook(scope, dao, bookId, chapter, openChapter) }) { contents.value = false }
            }
        }
        // The sheet writes the settings to the preferences; closing it (back too: its own BackHandler) reloads them.
        if (sheet.value) {
            ReaderSettingsPanel.showReaderSettings(ActionCallback<Unit> {
                sheet.value = false
                config.value = ReaderConfig.load(context, bookId)
                mode.value = readerStateOf(ReaderScope.readModeOrdinal(prefs, bookId), config.value)
            }, currentComposer, 0)
        }
        ReaderMessages(book, pages.isNotEmpty() && page.intValue == maxOf(pages.size, shownCount.intValue) - 1)
    }
}

/** The reading mode of a stored "readMode" ordinal; -1 (automatic) follows the config's scroll mode. */
internal fun readerStateOf(ordinal: Int, config: ReaderConfig): ReaderState =
    ReaderState.entries.getOrNull(ordinal) ?: when (config.scrollMode) {
        ReaderConfig.ScrollMode.VERTICAL -> ReaderState.VERT
        ReaderConfig.ScrollMode.HORIZONTAL_RIGHT -> ReaderState.RTL
        ReaderConfig.ScrollMode.HORIZONTAL_LEFT -> ReaderState.FLIP
    }

/** One page on or back in [view], whose current page is [page]. */
private fun turn(view: View, page: Int, forward: Boolean) = when (view) {
    is PagerReaderView -> if (forward) view.nextPage() else view.prevPage()
    is WebtoonReaderView -> if (forward) view.nextPage() else view.prevPage()
    else -> (view as ReaderViewDelegate).goToPage(if (forward) page + 1 else page - 1)
}

/**
 * Saves [page] of the chapter at [tree] under the book; the last page marks it read. The book's own
 * progress follows unless [jump] opened a chapter beside it (one that the library does not hold).
 */
private fun save(scope: CoroutineScope, dao: com.dorvatix.data.MangaDao, bookId: Long, jump: String?, tree: String, page: Int, total: Int) {
    scope.launch(Dispatchers.IO) {
        val now = System.currentTimeMillis()
        dao.upsertProgress(bookId, tree, page, total > 0 && page >= total - 1, now, total)
        if (jump == null || dao.getBookById(bookId)?.filePath.let { it == null || jump == it || java.io.File(jump).parent != java.io.File(it).parent }) dao.updateReadingProgress(bookId, page + 1, now)
    }
}

/**
 * Opens [chapter] from 目录: as the book the library holds at its path (its own title, progress and
 * history), or else as chapter jump of [bookId], the book it was opened from.
 */
private fun openChapterAsItsBook(scope: CoroutineScope, dao: com.dorvatix.data.MangaDao, bookId: Long, chapter: String, open: (Long, String?) -> Any?) {
    scope.launch {
        val own = withContext(Dispatchers.IO) { dao.getBookByPath(chapter) }
        if (own != null) open(own.id, null) else open(bookId, chapter)
    }
}

/**
 * 画质增强 仅当前页 follows the page turned or scrolled to (SrPipeline.currentPageIdx); a page the pager
 * or the strip already holds (preloaded) is handed to SrPipeline again, as CurlPageLoader does with its cached pages.
 */
private fun srFollowPage(view: View, page: Int, total: Int) {
    SrPipeline.onPageChanged(page, total)
    val (cache, inject) = when (view) {
        is PagerReaderView -> view.bitmapCache to view::injectUpscaledBitmap
        is WebtoonReaderView -> view.bitmapCache to view::injectUpscaledBitmap
        else -> return
    }
    val shown = cache[page]?.takeUnless { it.isRecycled } ?: return
    SrPipeline.attachOrScheduleFast(page, shown)?.takeIf { it !== shown }?.let { inject(page, it) }
}

/** A page turn: the page is kept, the title bar closes and [save] stores the page. */
fun runPageCallback(save: (Int) -> Unit, page: MutableIntState, menu: MutableState<Boolean>, index: Int): Any {
    page.intValue = index
    menu.value = false
    save(index)
    return Unit
}

/** Back from another screen (the settings), the super-resolution of the shown page follows the new settings. */
fun updateSettings(owner: LifecycleOwner, event: Lifecycle.Event) {
    if (event == Lifecycle.Event.ON_RESUME) SrPipeline.onSettingsChanged()
}

/**
 * Applies the session's config (immersive mode, keep-screen-on, 屏幕亮度 -100..100 as the window's 0..1) to the
 * activity the reader runs in. A change, and leaving the reader, first shows the system bars again, lets the
 * screen sleep and gives the window back its own brightness.
 */
fun createSettingsEffect(session: ReaderSession, scope: DisposableEffectScope): DisposableEffectResult {
    val activity = session.context as? Activity
    val config = session.configState.value
    activity?.runOnUiThread(SystemBarsHider(activity, config.isImmersiveMode, config.hideNavBarInReader, config.isKeepScreenOn))
    val window = activity?.window ?: return scope.onDispose { }
    val own = window.attributes.screenBrightness
    if (config.screenBrightnessEnabled) window.attributes = window.attributes.apply { screenBrightness = (config.screenBrightness + 100) / 200f }
    return scope.onDispose {
        window.attributes = window.attributes.apply { screenBrightness = own }
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        WindowCompat.getInsetsController(window, window.decorView).show(WindowInsetsCompat.Type.systemBars())
    }
}

/** The upscaled image of [page] when super-resolution has one; handed to [view] as well. */
fun peekSrImage(view: WebtoonReaderView, page: Int): Bitmap? =
    SrPipeline.peekSr(page)?.also { view.injectUpscaledBitmap(page, it) }

/** Waits for the upscaled image of [page], shows it in [view] and then calls [onReady]. */
fun pollSrResult(view: WebtoonReaderView, page: Int, onReady: () -> Unit): Any {
    SrPipeline.pollForResult(page) { bmp -> view.post { view.injectUpscaledBitmap(page, bmp); onReady() } }
    return Unit
}

/** 条漫分割's 分割判定 ratios (height over width), by tallSplitSensitivity. */
private val TALL_RATIOS = floatArrayOf(3f, 4.5f, 6.5f)

fun initialPageState(): MutableIntState = mutableIntStateOf(0)

fun initialZoomState(): MutableFloatState = mutableFloatStateOf(1f)

/** Whether the title bar shows. */
fun initialMenuState(): MutableState<Boolean> = mutableStateOf(false)

/** Whether the settings sheet shows. */
fun initialSheetState(): MutableState<Boolean> = mutableStateOf(false)

// Callbacks that do nothing; they return Unit as an object for the dispatchers that hand them on.
fun emptyPage(page: Int): Any = Unit

fun unitForIndex(index: Int): Any = Unit

fun unitForFlag(flag: Boolean): Any = Unit

fun ignoreLayout(view: FrameLayout): Any = Unit

fun noopViewPair(first: View, second: View): Any = Unit

/** The reading-mode chooser's chips for [mode]; a chip hands its ReaderState ordinal to [onChoose]. */
@Suppress("UNCHECKED_CAST")
private fun readingModeChooser(mode: ReaderState, onChoose: (Int) -> Unit): Function3<Any?, Composer, Int, Any?> =
    ComposeLambdaBlock(mode, onChoose, 7.toByte()) as Function3<Any?, Composer, Int, Any?>
