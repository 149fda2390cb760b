/*
 * Opens imported picture books, changes 阅读模式 and 常规 rows from the reader's sheet while reading,
 * and checks the live reader views. The checks cover page lists, right-to-left order, spread
 * layout and gap width, which view type is shown, tap scroll distances, curl properties and the
 * page-turn sound. ReaderLookTest's sheet, slide, settle and pixel helpers are reached through a
 * private instance; this file adds page navigation, spread width and raw tap helpers. A SoundPool
 * shadow records the byte length of each WAV asset played, so a turn's sound can be matched to its
 * file.
 */
package com.dorvatix.native_

import android.content.res.AssetFileDescriptor
import android.media.SoundPool
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.dorvatix.AppDriver
import com.dorvatix.native_.curl.CurlDoublePageView
import com.dorvatix.native_.curl.CurlReaderView
import com.dorvatix.reader
import com.dorvatix.waitUntil
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowSoundPool
import org.robolectric.shadows.ShadowToast
import unnamed.idle

/**
 * 阅读设置's 阅读模式 rows changed while reading show in the reader at once: 拆分双页's pictures, 反转双页,
 * 双页中缝, the 横屏 rows, 自动进入条漫模式, 对调左右, 条漫点击翻页距离, the 仿真翻页 rows and 翻页纸声; books
 * imported through 导入文件夹, the reader's pixels read as ReaderLookTest reads them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReaderModesLiveTest {
    /**
     * Used only with with(look) to reach ReaderLookTest's AppDriver extensions; that class has no
     * instance fields these calls depend on.
     */
    private val look = ReaderLookTest()

    /** A w x h picture, [left] on its left half and [right] on its right half. */
    private fun picture(w: Int, h: Int, left: Int, right: Int = left): ByteArray {
        val img = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
        // Columns below w / 2 take [left] and the rest [right]; an 800-wide picture splits at x
        // 400.
        for (x in 0 until w) for (y in 0 until h) img.setRGB(x, y, if (x < w / 2) left else right)
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    /** Five 400x600 pictures, the 3rd 800x400 (blue on the left, yellow on the right). */
    private val fivePages get() = listOf(picture(400, 600, RED), picture(400, 600, GREEN), picture(800, 400, BLUE, YELLOW),
        picture(400, 600, MAGENTA), picture(400, 600, CYAN))

    /** Imports a folder holding the book [title] of [pages] (设置 -> 本地漫画管理 -> 导入文件夹) and opens it. */
    private fun open(title: String, pages: List<ByteArray>): AppDriver {
        // A fresh directory per call, so each test imports only its own book.
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "modes-" + System.nanoTime())
        val book = dir.resolve(title).apply { mkdirs() }
        // The names 001.png onward keep the list's order as the page order.
        pages.forEachIndexed { i, bytes -> book.resolve("%03d.png".format(i + 1)).writeBytes(bytes) }
        val app = AppDriver.importing(dir)
        app.click(title)
        waitUntil("the first page shows") { app.reader()?.isCurrentPageReady() == true }
        return app
    }

    /**
     * Forwards to ReaderLookTest's sheet, which opens the bar when needed and picks the tab.
     */
    private fun AppDriver.sheet(tab: String) = with(look) { sheet(tab) }

    private fun AppDriver.pager() = reader() as PagerReaderView

    /** Turns to [page] and waits for its picture; the colour at [x] of the page's width. */
    private fun AppDriver.colourOf(page: Int, x: Float = 0.5f): Int {
        // goToPage runs on the UI thread. The wait needs the page index, a ready picture and an
        // idle ViewPager2, so the pixel is never read mid-scroll.
        activity.runOnUiThread { pager().goToPage(page) }
        waitUntil("page ${page + 1} shows") {
            pager().currentPage == page && pager().isCurrentPageReady() && pager().viewPager.scrollState == ViewPager2.SCROLL_STATE_IDLE
        }
        return with(look) { pixel(x = x) }
    }

    /** The width of the picture the pager shows (a spread's two pages with the gap between them). */
    private fun AppDriver.shownWidth(): Int {
        // Settles first so the pager's children reflect the latest row change.
        with(look) { settle() }
        val rv = pager().viewPager.getChildAt(0) as ViewGroup
        // The item holder whose left is nearest zero is in view. Its image's source width is the
        // picture's or spread's width, e.g. two 400-wide pages with 中缝 at density 1 give 808.
        return (0 until rv.childCount).map { (rv.getChildAt(it) as ViewGroup).getChildAt(0) as PagerSSIV }
            .minBy { kotlin.math.abs((it.parent as View).left) }.sWidth
    }

    private fun AppDriver.closeMenus() {
        back()
        // back() closes the sheet; the bar is then closed through the toggle if 目录 still shows.
        if (shows("目录")) activity.runOnUiThread { reader()!!.onToggleUi!!.invoke() }
    }

    private fun tap(view: View, x: Float) {
        val t = SystemClock.uptimeMillis()
        // A down and an up 50 ms apart at the view's vertical middle, sent straight to the view,
        // so the view's own touch handling sees a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, view.height / 2f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, view.height / 2f, 0))
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp")
    fun splitReverseAndGapShowTheRightPictures() {
        val app = open("Split Pictures", fivePages)
        app.colourOf(3)
        app.sheet("阅读模式").click("拆分双页")
        // Splitting the one wide picture into two halves grows five pages to six and moves later
        // pages up by one, so MAGENTA moves from index 3 to index 4.
        waitUntil("six pages") { app.pager().pageList.size == 6 }
        assertEquals("the 3rd page's left half", BLUE, app.colourOf(2))
        assertEquals("then its right half", YELLOW, app.colourOf(3))
        assertEquals(MAGENTA, app.colourOf(4))
        app.click("单页式（从右到左）")
        waitUntil("right to left") { app.pager().isRtl }
        // Right to left, the split picture's right half (YELLOW) comes first at index 2.
        assertEquals("right to left, the right half first", YELLOW, app.colourOf(2))
        assertEquals(BLUE, app.colourOf(3))
        // 反转双页 swaps the halves in both directions.
        app.click("反转双页（每对页面左右顺序镜像）")
        // Polled, because the swapped halves show only after the page list is rebuilt.
        waitUntil("反转双页, right to left: the left half first") { app.colourOf(2) == BLUE }
        assertEquals(YELLOW, app.colourOf(3))
        app.click("单页式（从左到右）")
        // 反转双页 swaps the halves again, so left to right the order is YELLOW then BLUE.
        waitUntil("反转双页, left to right: the right half first") { !app.pager().isRtl && app.colourOf(2) == YELLOW }
        assertEquals(BLUE, app.colourOf(3))
        app.click("拆分双页")
        waitUntil("five pages") { app.pager().pageList.size == 5 }
        assertEquals(CYAN, app.colourOf(4))
        app.click("双页")
        // secondPage(0) == 1 means the first spread pairs pages 0 and 1.
        waitUntil("double pages") { app.pager().spreadTable.secondPage(0) == 1 }
        // 反转双页 is still on, so the first spread shows GREEN (page 1) at a quarter of its width and
        // RED (page 0) at three quarters.
        waitUntil("反转双页 swaps the spread") { app.colourOf(0, 0.25f) == GREEN }
        assertEquals(RED, app.colourOf(0, 0.75f))
        app.click("反转双页（每对页面左右顺序镜像）")
        waitUntil("反转双页 off") { app.colourOf(0, 0.25f) == RED }
        assertEquals(GREEN, app.colourOf(0, 0.75f))
        val density = app.activity.resources.displayMetrics.density
        for ((chip, gap) in listOf("窄缝" to 4, "中缝" to 8, "宽缝" to 16, "贴合" to 0)) {
            app.click(chip)
            // Each chip's gap in dp is scaled by the display density and added to the 800 of two
            // 400-wide pages; 贴合 leaves exactly 800.
            waitUntil("$chip: a gap of ${gap}dp") { app.shownWidth() == 800 + (gap * density).toInt() }
        }
        // The curl view swaps its spreads too.
        app.click("仿真翻页(Beta)")
        // 反转双页 is off again at this point, so the double-page curl starts with rtlPageOrder false,
        // and turning the row on sets it.
        waitUntil("the double-page curl") { (app.reader() as? CurlDoublePageView)?.rtlPageOrder == false }
        app.click("反转双页（每对页面左右顺序镜像）")
        waitUntil("反转双页 on") { (app.reader() as CurlDoublePageView).rtlPageOrder }
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land")
    fun landscapeRowsShowDoublePagesOrTheStrip() {
        val app = open("Landscape Comic", fivePages)
        app.sheet("常规").click("横屏时自动使用双页（仅页面布局为单页时生效）")
        // In landscape this row pairs the pages of a single-page layout at once.
        waitUntil("横屏时自动使用双页 pairs the pages") { app.pager().doublePageMode && app.pager().spreadTable.secondPage(0) == 1 }
        app.click("横屏时自动使用双页（仅页面布局为单页时生效）")
        waitUntil("single pages again") { !app.pager().doublePageMode }
        app.click("横屏时自动使用条漫（翻页模式连续滚动）")
        waitUntil("横屏时自动使用条漫 scrolls") { app.reader() is WebtoonReaderView }
        app.click("横屏时自动使用条漫（翻页模式连续滚动）")
        waitUntil("the pager again") { app.reader() is PagerReaderView }
        app.back()
        app.sheet("阅读模式").click("拆分双页")
        app.back()
        app.sheet("常规").click("横屏时自动使用双页（仅页面布局为单页时生效）")
        // With 拆分双页 on, the landscape double-page row is refused with this toast and double-page
        // mode stays off.
        assertEquals("拆分双页开启时不能启用横屏自动双页，请先关闭拆分双页", ShadowToast.getTextOfLatestToast())
        assertFalse(app.pager().doublePageMode)
    }

    /** The strip once it has landed on its page (its landing reports the page, which closes the title bar). */
    private fun AppDriver.landedStrip(what: String): WebtoonReaderView {
        // Polled until the strip has no scroll setup pending and its current page is ready.
        waitUntil(what) { (reader() as? WebtoonReaderView)?.let { !it.isSetupScrollPending && it.isCurrentPageReady() } == true }
        return reader() as WebtoonReaderView
    }

    @Test
    fun stripBookOpensAsWebtoonAndTapsScrollTheChosenDistance() {
        // Pictures 400x2000, far taller than wide and alternately red and blue, open as a strip
        // without any row being changed.
        val app = open("Strip Comic", List(4) { picture(400, 2000, if (it % 2 == 0) RED else BLUE) })
        val strip = app.landedStrip("自动进入条漫模式, on for a new user, shows the strip")
        // In portrait the 横屏 rows leave the strip as it is.
        app.sheet("常规").click("横屏时自动使用条漫（翻页模式连续滚动）")
        app.click("横屏时自动使用双页（仅页面布局为单页时生效）")
        idle()
        // In portrait, the same strip view object stays after both landscape rows are switched.
        assertTrue(app.reader() === strip)
        app.closeMenus()
        // Each chip's tap scrolls by that fraction of the strip's height, e.g. on an 800-high
        // strip 半屏 gives 400, 整屏 800 and 默认 640.
        for ((chip, ratio) in listOf("半屏" to 0.5f, "整屏" to 1f, "默认" to 0.8f)) {
            app.sheet("常规").click(chip)
            app.closeMenus()
            // Waits for the previous scroll to stop, so the start offset is taken at rest.
            waitUntil("the strip settles") { strip.recycler.scrollState == 0 }
            val from = strip.recycler.computeVerticalScrollOffset()
            app.activity.runOnUiThread { strip.onTap(strip.width * 0.9f, strip.height / 2f) }
            val by = (strip.height * ratio).toInt()
            // The scroll must equal the truncated product exactly; any other distance keeps
            // waiting until the wait fails.
            waitUntil("$chip scrolls by $by") { strip.recycler.computeVerticalScrollOffset() - from == by }
        }
        app.back()
        app.click("Strip Comic")
        app.landedStrip("the strip book opens as 条漫 again")
        app.sheet("常规").click("自动进入条漫模式")
        // Switching 自动进入条漫模式 off turns this book back to the pager of its page mode.
        waitUntil("off, its mode (从左到右) again") { app.reader() is PagerReaderView }
    }

    @Test
    @Config(shadows = [AssetSoundPool::class])
    fun leftHandedTapsCurlRowsAndThePageTurnSound() {
        val app = open("Curl Comic", fivePages)
        app.sheet("阅读模式").toggleAfter("对调左右（左手模式）")
        // The row's explanation showing confirms 对调左右 is on before the sheet closes.
        app.waitFor("开启后：点右侧=上一页、点左侧=下一页")
        app.closeMenus()
        val pager = app.pager()
        app.activity.runOnUiThread { pager.goToPage(2) }
        waitUntil("on page 3") { pager.currentPage == 2 }
        // From index 2, a tap at 90% of the width goes back to index 1 while 对调左右 is on, and
        // forward to index 2 once it is off again.
        app.activity.runOnUiThread { pager.onTap(pager.width * 0.9f, pager.height / 2f) }
        waitUntil("对调左右: a tap on the right goes back") { pager.currentPage == 1 }
        app.sheet("阅读模式").toggleAfter("对调左右（左手模式）")
        app.closeMenus()
        app.activity.runOnUiThread { pager.onTap(pager.width * 0.9f, pager.height / 2f) }
        waitUntil("off: a tap on the right goes on") { pager.currentPage == 2 }
        // 翻页仅限画面区域 is on for a new user.
        app.sheet("阅读模式").click("仿真翻页(Beta)")
        // The curl rows take fractions, checked on the view within 0.01: 0.5 for back-content
        // alpha and 0.4 for shadow alpha.
        with(look) { app.slide("背面透出程度", 0.5f); app.slide("翻页阴影浓度", 0.4f) }
        val curl = app.reader() as CurlReaderView
        waitUntil("the curl rows reach the curl view") {
            curl.curlContentAreaOnly && kotlin.math.abs(curl.curlBackContentAlpha - 0.5f) < 0.01f && kotlin.math.abs(curl.curlShadowAlpha - 0.4f) < 0.01f
        }
        app.closeMenus()
        tap(curl, curl.width * 0.9f)
        // The sound is identified by its asset's byte length, the value the shadow records on each
        // play.
        val flip = app.activity.assets.openFd("sounds/page_flip.wav").use { it.length }
        waitUntil("翻页纸声 plays page_flip.wav on the turn") { AssetSoundPool.played.lastOrNull() == flip }
        // The curl view goes on from page index 2, so one forward tap shows 4 / 5.
        app.waitFor("4 / 5")
        app.sheet("阅读模式").click("翻页纸声（落页沙沙声，可关）")
        app.closeMenus()
        // The play count before the turn; with 翻页纸声 off, the next turn must add nothing.
        val played = AssetSoundPool.played.size
        tap(curl, curl.width * 0.9f)
        app.waitFor("5 / 5")
        assertEquals("翻页纸声 off plays nothing", played, AssetSoundPool.played.size)
        app.sheet("阅读模式").click("双页")
        // A new double-page curl's spine shadow starts at 0.09. A missing view counts as 0, which
        // keeps the wait going.
        waitUntil("书脊阴影浓度's 默认9%") { kotlin.math.abs(((app.reader() as? CurlDoublePageView)?.spineShadowAlpha ?: 0f) - 0.09f) < 0.001f }
        with(look) { app.slide("书脊阴影浓度", 0.2f) }
        waitUntil("书脊阴影浓度 reaches the double-page curl") {
            kotlin.math.abs(((app.reader() as? CurlDoublePageView)?.spineShadowAlpha ?: 0f) - 0.2f) < 0.01f
        }
    }

    /** 仿真翻页, single and 双页, and 条漫: a chapter opened from 目录 shows its own pictures, not those of the chapter left. */
    @Test
    fun curlAndStripShowTheChapterOpenedFromContents() {
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "curl-chapters-" + System.nanoTime())
        // Each chapter's pictures bear the same names, in a colour of its own; Ch 4's and Ch 5's are strips (条漫 on their own).
        val colours = mapOf("Ch 1" to RED, "Ch 2" to GREEN, "Ch 3" to BLUE, "Ch 4" to MAGENTA, "Ch 5" to CYAN)
        for ((name, colour) in colours) dir.resolve(name).apply { mkdirs() }.run {
            // Ch 4 and Ch 5 get 400x2000 pictures; the others get 400x600.
            listOf("1.png", "2.png").forEach { resolve(it).writeBytes(picture(400, if (colour == MAGENTA || colour == CYAN) 2000 else 600, colour)) }
        }
        val app = AppDriver.importing(dir)
        app.click("Ch 1")
        waitUntil("the first page shows") { app.reader()?.isCurrentPageReady() == true }
        app.sheet("阅读模式").click("仿真翻页(Beta)")
        app.closeMenus()
        // Each pick leaves a chapter of another colour, and repeated file names across chapters
        // catch a view that keeps the last chapter's pictures. The expected view moves from the
        // single curl to the double-page curl, then to the strip for the tall chapters.
        for ((chapter, kind) in listOf("Ch 3" to CurlReaderView::class, "Ch 2" to CurlReaderView::class, "Ch 1" to CurlDoublePageView::class,
            "Ch 3" to CurlDoublePageView::class, "Ch 4" to WebtoonReaderView::class, "Ch 5" to WebtoonReaderView::class)) {
            // Switches to 双页 once, when the single curl still shows and a double-page curl is
            // expected.
            if (kind == CurlDoublePageView::class && app.reader() is CurlReaderView) { app.sheet("阅读模式").click("双页"); app.closeMenus() }
            if (!app.shows("目录")) app.activity.runOnUiThread { app.reader()!!.onToggleUi!!.invoke() }
            // 目录 (5章) confirms that all five chapters are listed before one is chosen.
            app.click("目录").waitFor("目录 (5章)").click(chapter)
            // The reader's view is swapped meanwhile: for a moment none is on screen.
            waitUntil("$chapter shows its own picture") {
                val view = app.reader()
                // && stops at a view of the wrong kind. runCatching turns any failure while
                // reading the pixel into "not yet", and the check at 30% of the width must match
                // the chapter's colour.
                kind.isInstance(view) && view!!.isCurrentPageReady() &&
                    runCatching { with(look) { app.pixel(x = 0.3f) } }.getOrNull() == colours[chapter]
            }
        }
    }

    /** SoundPool under the test: a sound loaded from an asset that holds a WAV is known by its size, and its plays are kept. */
    @Implements(SoundPool::class)
    class AssetSoundPool : ShadowSoundPool() {
        /**
         * Maps sound ids to the byte length of the loaded asset; ids count up from 1 in load
         * order.
         */
        private val sizes = HashMap<Int, Long>()

        @Implementation
        protected fun load(afd: AssetFileDescriptor, priority: Int): Int {
            // The first 12 bytes of a WAV file are RIFF, a size field, then WAVE. Any other asset
            // loads as id 0 and is never recorded.
            val header = afd.createInputStream().use { String(it.readNBytes(12), Charsets.US_ASCII) }
            if (!header.startsWith("RIFF") || !header.endsWith("WAVE")) return 0
            // The id is one more than the number already loaded, e.g. the first load gets 1.
            return (sizes.size + 1).also { sizes[it] = afd.length }
        }

        @Implementation
        override fun _play(soundId: Int, left: Float, right: Float, priority: Int, loop: Int, rate: Float, playerIId: Int): Int {
            // An unknown id, such as 0, adds nothing to played; the shadow's own play handling
            // still runs.
            sizes[soundId]?.let { played += it }
            return super._play(soundId, left, right, priority, loop, rate, playerIId)
        }

        companion object {
            /**
             * Shared by every shadow instance and not cleared in this file, so tests compare its
             * last entry, or its size before a turn.
             */
            val played = ArrayList<Long>()
        }
    }

    companion object {
        /**
         * Picture colours; each channel is 0x28 or 0xDC, so every colour differs from the others
         * in at least one channel.
         */
        const val RED = 0xDC2828
        const val GREEN = 0x28DC50
        const val BLUE = 0x2850DC
        const val YELLOW = 0xDCDC28
        const val MAGENTA = 0xDC28DC
        const val CYAN = 0x28DCDC
    }
}
