package com.dorvatix.native_

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import com.dorvatix.data.ReaderConfig
import kotlinx.coroutines.runBlocking
import unnamed.BookConfig
import unnamed.ReaderSharedState
import unnamed.FileEntry
import unnamed.PageView
import unnamed.ReaderSession
import unnamed.ReaderState

/**
 * 逐格阅读 while [panelView] shows in place of [pager]: the view gets the book's pages and the
 * 逐格阅读 sheet's values from [config] (again whenever they change) and loads the current [page];
 * the volume keys move through its panels. When it goes, the pager turns to the page it reached.
 */
@Composable
fun PanelViewEffects(
    panelView: PageView?, pager: View, opened: Pair<String, List<FileEntry>>?, config: ReaderConfig, mode: ReaderState,
    session: ReaderSession, remote: RemotePageSupply?, page: MutableIntState, onPage: (String, Int, Int) -> Unit,
    onMenu: () -> Unit, onEnd: () -> Unit,
) {
    LaunchedEffect(panelView, opened, config, mode) {
        val view = panelView ?: return@LaunchedEffect
        val (tree, pages) = opened ?: return@LaunchedEffect
        val decode = { i: Int -> remote?.let { runBlocking { it.loadBitmap(i) } } ?: session.loadWhole(pages[i], tree) }
        val turn = { p: Int -> onPage(tree, p, pages.size); view.startLoad(p) }
        view.bookConfig = panelBookConfig(config, mode, tree, pages, { page.intValue }, turn, onMenu, onEnd, decode)
        view.startLoad(page.intValue)
    }
    DisposableEffect(panelView) {
        val forward = ReaderSharedState.forwardAction
        val backward = ReaderSharedState.backwardAction
        if (panelView != null) {
            ReaderSharedState.forwardAction = { panelView.goNext() }
            ReaderSharedState.backwardAction = { panelView.goPrev() }
        }
        onDispose {
            if (panelView != null) {
                ReaderSharedState.forwardAction = forward
                ReaderSharedState.backwardAction = backward
                (pager as ReaderViewDelegate).goToPage(page.intValue)
            }
        }
    }
}

/**
 * What PageView reads, from the 逐格阅读 sheet's values: 显示模式 (dim or hide the other panels),
 * 切换方式 and 追焦时长, 框线粗细, 分格预览, 格进度, 滑动反转 and 点按反转, 自动旋转, 折页拼接, 跨页, and for
 * detection 引擎模式, 识别精度, 检测灵敏度 and 横向顺序 (跟随模式 follows the reader's 从右到左 mode).
 */
fun panelBookConfig(
    c: ReaderConfig, mode: ReaderState, tree: String, pages: List<FileEntry>, currentPage: () -> Int, onNavigate: (Int) -> Unit,
    onMenu: () -> Unit, onEnd: () -> Unit, decode: (Int) -> Any?,
): BookConfig {
    val rtlMode = mode == ReaderState.RTL
    val reverseOrder = c.panelGuideRtl == 1 || c.panelGuideRtl == 0 && rtlMode
    val sensitivity = floatArrayOf(0.2f, 0.5f, 0.8f)[c.panelGuideSensitivity.coerceIn(0, 2)]
    // Layouts and cropped spreads are cached per key, so the detection settings are part of it.
    val key = "$tree|${c.panelGuideEngineMode},${c.panelGuidePrecision},${c.panelGuideSensitivity},$reverseOrder,${c.panelGuideFoldJoin}"
    return BookConfig(key, pages, currentPage, onNavigate, onEnd, 0, c.panelGuideTransition, false, c.panelGuidePreview,
        c.panelGuideCrossPage, 0, 0, 0, c.panelGuideDimMode, c.panelGuideBorderWidth, 0xFFFF9800.toInt(), 0xFF000000.toInt(),
        c.panelGuideFoldJoin, c.panelGuideAutoRotate, c.panelGuideAutoRotateDir, rtlMode, c.panelGuideSlideMs, false,
        buildNavigation(c.clickFlipType.ordinal, c.clickFlipInvertH, false), c.panelGuideTapInvert, c.panelGuideSwipeInvert, onMenu,
        c.panelGuideProgress, c.panelGuideEngineMode, c.panelGuidePrecision, reverseOrder, sensitivity, c.panelGuideSensitivity == 2, decode)
}
