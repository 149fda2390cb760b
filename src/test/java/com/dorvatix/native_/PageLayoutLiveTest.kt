package com.dorvatix.native_

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dorvatix.AppDriver
import com.dorvatix.native_.curl.CurlReaderView
import com.dorvatix.reader
import com.dorvatix.waitUntil
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import unnamed.ComicFixtures
import unnamed.idle

/**
 * 阅读设置 changed while reading shows at once: 页面布局 双页 (the wide 3rd page alone while
 * 双页智能配对 is on), 双页+起始页 with its 合并起始页, 拆分双页, 点击翻页区域 and 仿真翻页.
 */
@RunWith(RobolectricTestRunner::class)
class PageLayoutLiveTest {
    /** Imports a folder holding a book of five pictures, the 3rd twice as wide as high, opens it and opens 设置 in the reader's bar. */
    private fun openSettings(title: String): AppDriver {
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "layout-" + System.nanoTime())
        ComicFixtures.folder(dir.resolve(title), 5)
        ImageIO.write(BufferedImage(24, 12, BufferedImage.TYPE_INT_RGB), "png", dir.resolve("$title/003.png"))
        val app = AppDriver.importing(dir)
        app.click(title)
        waitUntil("the reader opens") { (app.reader() as? PagerReaderView)?.pageList?.size == 5 }
        app.activity.runOnUiThread { app.reader()!!.onToggleUi!!.invoke() }
        app.click("设置").waitFor("阅读模式（切换模式后如遇问题请返回书架重进）")
        // The title bar closes; the sheet's own 阅读模式 tab is then the one shown.
        app.activity.runOnUiThread { app.reader()!!.onToggleUi!!.invoke() }
        return app
    }

    private fun AppDriver.spreads(): List<List<Int>> {
        idle()
        val table = (reader() as PagerReaderView).spreadTable
        return List(table.slotCount) { s -> listOf(table.firstPage(s), table.secondPage(s)).filter { it >= 0 } }
    }

    private fun AppDriver.waitSpreads(expected: List<List<Int>>) = waitUntil("spreads $expected") { spreads() == expected }

    @Test
    fun doublePagesPairAroundTheWidePageAndTheStartPageShiftsThem() {
        val app = openSettings("Layout Comic")
        app.click("双页").waitSpreads(listOf(listOf(0, 1), listOf(2), listOf(3, 4)))
        app.click("双页+起始页").waitSpreads(listOf(listOf(0), listOf(1), listOf(2), listOf(3, 4)))
        val slider = app.all().first { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null && it.config.getOrNull(SemanticsActions.SetProgress) != null }
        app.activity.runOnUiThread { slider.config[SemanticsActions.SetProgress].action!!.invoke(3f) }
        app.waitFor("第 3 页起合并（前 2 页单独显示）")
        // With 双页智能配对 off the wide page pairs too, from the 3rd page on.
        app.click("常规").click("双页智能配对")
        app.waitSpreads(listOf(listOf(0), listOf(1), listOf(2, 3), listOf(4)))
        // Back on the first tab (its page composed again), 单页 still applies at once.
        app.click("阅读模式").click("单页").waitSpreads(List(5) { listOf(it) })
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp")
    fun splitShowsTheWidePagesHalvesInReadingOrderAndKeepsCurlAway() {
        val app = openSettings("Split Comic")
        val pager = app.reader() as PagerReaderView
        app.activity.runOnUiThread { pager.goToPage(3) }
        waitUntil("on page 4") { pager.currentPage == 3 }
        app.click("拆分双页")
        fun halves() = (app.reader() as PagerReaderView).pageList.map { it.splitMode }
        waitUntil("the 3rd page as its left and right halves") { halves() == listOf(0, 0, 1, 2, 0, 0) }
        app.activity.runOnUiThread { app.reader()!!.onToggleUi!!.invoke() }
        // Page 4 stays in view, now the 5th of six.
        app.waitFor("5 / 6")
        app.click("单页式（从右到左）")
        waitUntil("right to left, the right half first") { halves() == listOf(0, 0, 2, 1, 0, 0) }
        app.click("双页")
        assertEquals("拆分双页开启时不能使用双页合并，请先关闭拆分双页", ShadowToast.getTextOfLatestToast())
        app.click("仿真翻页(Beta)")
        idle()
        assertTrue("拆分双页 keeps the pager", app.reader() is PagerReaderView)
        app.click("拆分双页")
        waitUntil("仿真翻页 once 拆分双页 is off") { app.reader() is CurlReaderView }
        app.click("单页式（从上到下）")
        waitUntil("top to bottom turns in the pager") { (app.reader() as? PagerReaderView)?.isVerticalPager == true }
    }

    @Test
    fun kindleZonesTurnThePageAtATapInTheMiddle() {
        val app = openSettings("Kindle Comic")
        app.click("Kindle")
        app.back()
        val pager = app.reader() as PagerReaderView
        Thread.sleep(320)
        val t = SystemClock.uptimeMillis()
        app.activity.runOnUiThread {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, pager.width / 2f, pager.height / 2f, 0))
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, pager.width / 2f, pager.height / 2f, 0))
        }
        waitUntil("a tap in the middle turns to page 2") { pager.currentPage == 1 }
        assertTrue((pager as View).isAttachedToWindow)
    }
}
