/*
 * Imports books of 400x600 pictures, changes reader rows from the bar's sheet while reading, and
 * checks their effect. The checks cover decoded page bitmaps, the image view's scale and
 * placement, strip layout and window attributes, often again after leaving and reopening a book.
 * open writes the books and opens the first. sheet, slide and closeSheet drive the Compose sheet
 * through its semantics actions. shown draws the window before reading the pager's page in view.
 * AmbiencePlayer is stopped after each test because the first test starts a sound.
 */
package com.dorvatix.native_

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.dorvatix.AppDriver
import com.dorvatix.reader
import com.dorvatix.waitUntil
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import unnamed.AmbiencePlayer
import unnamed.idle

/**
 * Rows of the reader bar's 设置 that act on the page and the window, changed while reading: 固定裁剪（本书）,
 * 双击放大, 侧边留白, 屏幕亮度, 沉浸式模式 / 隐藏导航栏 / 保持屏幕常亮, and 氛围音量's default; a book of four
 * 400x600 pictures imported through 导入文件夹.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReaderRowsLiveTest {
    @After
    fun tearDown() {
        AmbiencePlayer.stop()
    }

    /** Imports the books [titles] (设置 -> 本地漫画管理 -> 导入文件夹) and opens the first. */
    private fun open(vararg titles: String): AppDriver {
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "rows-" + System.nanoTime())
        for (title in titles) {
            val book = dir.resolve(title).apply { mkdirs() }
            // Only the 400x600 size matters here; the crop and margin checks read sizes and
            // positions, never colours.
            for (i in 1..4) ImageIO.write(BufferedImage(400, 600, BufferedImage.TYPE_INT_RGB), "png", book.resolve("%03d.png".format(i)))
        }
        val app = AppDriver.importing(dir)
        // All titles are imported together, and then only the first is opened.
        return app.reopen(titles[0])
    }

    private fun AppDriver.reopen(title: String): AppDriver = apply {
        click(title)
        // Returns once the current page is ready, so the cached bitmap and the image view can be
        // read.
        waitUntil("the first page shows") { reader()?.isCurrentPageReady() == true }
    }

    /** The bar's 设置, then the sheet's tab [tab] (the top bar's 阅读模式 comes first). */
    private fun AppDriver.sheet(tab: String): AppDriver = apply {
        if (!shows("目录")) activity.runOnUiThread { reader()!!.onToggleUi!!.invoke() }
        click("设置").find("滤镜")
        val node = all().last { tab in said(it) }
        // Walks up from the last node naming the tab, since the top bar's 阅读模式 comes first, to the
        // nearest ancestor that can be clicked.
        val target = generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        activity.runOnUiThread { target.config[SemanticsActions.OnClick].action!!.invoke() }
        idle()
    }

    /** Closes the sheet and the title bar. */
    private fun AppDriver.closeSheet() {
        back()
        // back() closes the sheet; the bar is closed through the toggle if 目录 still shows.
        if (shows("目录")) activity.runOnUiThread { reader()!!.onToggleUi!!.invoke() }
    }

    private fun AppDriver.slide(text: String, value: Float) {
        find(text)
        val shown = all()
        // Takes the first slider at or after the node whose text holds [text].
        val slider = shown.drop(shown.indexOfFirst { text in said(it) }).first { it.config.getOrNull(SemanticsActions.SetProgress) != null }
        activity.runOnUiThread { slider.config[SemanticsActions.SetProgress].action!!.invoke(value) }
        idle()
    }

    /** The image view of the page in view, after the window is drawn (to target/[name].png when named). */
    private fun AppDriver.shown(name: String? = null): PagerSSIV {
        idle()
        val decor = activity.window.decorView
        val image = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        // Drawing the decor view on the UI thread brings the frame up to date before the pager's
        // children are read.
        activity.runOnUiThread { decor.draw(Canvas(image)) }
        if (name != null) File("target/$name.png").outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val rv = (reader() as PagerReaderView).viewPager.getChildAt(0) as ViewGroup
        // The item holder whose left is nearest zero holds the page in view.
        return (0 until rv.childCount).map { (rv.getChildAt(it) as ViewGroup).getChildAt(0) as PagerSSIV }.minBy { kotlin.math.abs((it.parent as ViewGroup).left) }
    }

    @Test
    fun fixedCropCutsEachEdgeAtOnceAndAfterReopening() {
        val app = open("Crop Comic")
        app.sheet("阅读模式").click("固定裁剪（本书）")
        for (edge in listOf("裁上边", "裁下边", "裁左边", "裁右边")) app.slide(edge, 0.12f)
        val pager = app.reader() as PagerReaderView
        // The size of the current page's cached bitmap, or null before it is decoded.
        fun size() = pager.bitmapCache[pager.currentPage]?.let { it.width to it.height }
        // Cutting 12% at each edge keeps 76%: 400 x 0.76 = 304 and 600 x 0.76 = 456.
        waitUntil("the page is cut 12 % at each edge: ${size()}") { size() == 304 to 456 }
        app.closeSheet()
        app.back()
        app.reopen("Crop Comic")
        val again = app.reader() as PagerReaderView
        // The crop stays with the book, so the bitmap decoded after reopening is already cut.
        assertEquals("cut after reopening", 304 to 456, again.bitmapCache[again.currentPage]!!.let { it.width to it.height })
        // 氛围音量 starts at its 默认60%.
        assertEquals(0.6f, AmbiencePlayer.volume)
        // The shadow reports a 2000 ms sound, so 下雨 can start and its volume row can show.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
        app.sheet("常规").click("下雨").find("氛围音量（默认60%）")
        // The volume row must show its value as 60%.
        assertTrue(app.texts().contains("60%"))
    }

    @Test
    fun fixedCropCutsOnlyTheSidesInWebtoonOnTwoBooks() {
        val app = open("Strip One", "Strip Two")
        fun size() = (app.reader() as? WebtoonReaderView)?.let { s -> s.bitmapCache[s.currentPage]?.let { it.width to it.height } }
        // Per book, 12% of 400 off each side leaves 304 and 20% leaves 240; in 条漫 the height stays
        // 600.
        for ((title, cut, width) in listOf(Triple("Strip One", 0.12f, 304), Triple("Strip Two", 0.2f, 240))) {
            if (title == "Strip Two") app.reopen(title)
            // 条漫 is chosen before 固定裁剪（本书） each time, so the cut is set while the strip shows.
            app.sheet("阅读模式").click("条漫").click("固定裁剪（本书）")
            app.slide("裁左边", cut)
            app.slide("裁右边", cut)
            waitUntil("$title: 条漫 cuts the sides only (裁上边, 裁下边 at 5 %): ${size()}") { size() == width to 600 }
            app.closeSheet()
            app.back()
        }
        app.reopen("Strip One")
        // Strip One keeps its own 12% cut, not Strip Two's later 20%.
        waitUntil("after reopening, its own cut: ${size()}") { size() == 304 to 600 }
    }

    /** A double tap at 90 % of the width (the next-page zone), as one quick gesture. */
    private fun AppDriver.doubleTap() {
        val pager = reader() as PagerReaderView
        val (x, y) = pager.width * 0.9f to pager.height / 2f
        val t = SystemClock.uptimeMillis()
        activity.runOnUiThread {
            // Four events at 0, 30, 100 and 130 ms share one down time and are sent in one
            // UI-thread block, so no idling falls between them.
            for ((at, action) in listOf(0L to MotionEvent.ACTION_DOWN, 30L to MotionEvent.ACTION_UP, 100L to MotionEvent.ACTION_DOWN, 130L to MotionEvent.ACTION_UP))
                pager.dispatchTouchEvent(MotionEvent.obtain(t, t + at, action, x, y, 0))
        }
        idle()
    }

    @Test
    fun doubleTapZoomsWhenOnAndTurnsTwoPagesWhenOff() {
        val app = open("Tap Comic")
        val fitted = app.shown().scale
        app.doubleTap()
        // Gives a zoom animation 600 ms of real time before polling begins.
        Thread.sleep(600)
        waitUntil("双击放大 zooms in") { app.shown().scale > fitted * 1.1f }
        // The double tap at the next-page zone zooms without turning the page.
        assertEquals(0, (app.reader() as PagerReaderView).currentPage)
        app.sheet("阅读模式").click("双击放大")
        app.closeSheet()
        app.doubleTap()
        val pager = app.reader() as PagerReaderView
        // With 双击放大 off, the same gesture counts as two next-page taps, from index 0 to index 2.
        waitUntil("a double tap is two taps: page 3") { pager.currentPage == 2 }
        Thread.sleep(600)
        // After the same wait as before, the scale must still equal the fitted scale within 0.01.
        assertEquals("no zoom", fitted, app.shown().scale, 0.01f)
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp")
    fun sideMarginIsAPercentOfTheWidthAndThePageFitsInside() {
        val app = open("Margin Comic")
        // A 20% margin on a 400-wide screen is 80 on each side, so the page spans x 80 to 320.
        app.sheet("阅读模式").slide("侧边留白", 20f)
        app.closeSheet()
        // Maps the image's source left and right edges at y 0 to view x coordinates.
        fun edges() = app.shown().let { v -> listOf(v.sourceToViewCoord(PointF(0f, 0f))!!.x, v.sourceToViewCoord(PointF(v.sWidth.toFloat(), 0f))!!.x) }
        waitUntil("20 % of 400 a side: ${edges()}") { edges().zip(listOf(80f, 320f)).all { (a, b) -> kotlin.math.abs(a - b) < 1f } }
        app.back()
        app.reopen("Margin Comic")
        // Rounded, because the positions after reopening may be off by a fraction.
        assertEquals("after reopening", listOf(80f, 320f), edges().map { Math.round(it).toFloat() })
        app.shown("reader-margin-400")
        // 条漫 too: the strip's pages 240 wide between margins of 80.
        app.activity.runOnUiThread { app.reader()!!.onToggleUi!!.invoke() }
        app.click("阅读模式").click("条漫")
        fun strip() = (app.reader() as? WebtoonReaderView)?.recycler?.getChildAt(0)?.let { it.left to it.width }
        // In 条漫 the first child's left is 80 and its width is 400 - 2 x 80 = 240.
        waitUntil("the strip's page inside the margins: ${strip()}") { strip() == 80 to 240 }
    }

    /** Whether the window asks to show the status bar (and with [nav] the navigation bar too). */
    private fun AppDriver.statusBarShown(nav: Boolean = false): Boolean {
        val controller = activity.window.insetsController!!
        // Reads getRequestedVisibleTypes by reflection and checks that every bar type asked for is
        // among the types the window requests visible.
        val types = controller.javaClass.getMethod("getRequestedVisibleTypes").invoke(controller) as Int
        val bars = WindowInsets.Type.statusBars() or (if (nav) WindowInsets.Type.navigationBars() else 0)
        return types and bars == bars
    }

    @Test
    fun screenBrightnessAndTheBarRowsActOnTheWindowAtOnce() {
        val app = open("Window Comic")
        val window = app.activity.window
        fun keptOn() = window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0
        assertTrue(keptOn())
        assertFalse("沉浸式模式 hides the bars", app.statusBarShown())
        app.sheet("滤镜").click("屏幕亮度")
        app.slide("屏幕亮度（默认 0）", -60f)
        // Slider value -60 gives window brightness 0.2 and 80 gives 0.9, each checked within
        // 0.001.
        assertEquals(0.2f, window.attributes.screenBrightness, 0.001f)
        app.slide("屏幕亮度（默认 0）", 80f)
        assertEquals(0.9f, window.attributes.screenBrightness, 0.001f)
        app.back()
        // A new user's defaults: 画面缩放 适应屏幕, 无缝续读下一卷 on (as the chapter end reads it), 隐藏导航栏 off.
        assertEquals(0, (app.reader() as PagerReaderView).imageScaleMode)
        assertTrue(com.dorvatix.data.ReaderConfig.load(app.activity, 0).seamlessNextVolume)
        app.sheet("常规").click("沉浸式模式")
        // Switching 沉浸式模式 off must request both the status bar and the navigation bar.
        assertTrue("沉浸式模式 off shows both bars", app.statusBarShown(nav = true))
        app.click("保持屏幕常亮")
        // Switching 保持屏幕常亮 off clears FLAG_KEEP_SCREEN_ON, and switching it back on sets it again
        // while both bar rows are off.
        assertFalse(keptOn())
        app.click("保持屏幕常亮")
        assertTrue("保持屏幕常亮 with both bar rows off", keptOn())
        app.closeSheet()
        app.back()
        // -1 is the window's no-override brightness, restored on leaving; the saved 0.9 comes back
        // on reopening.
        assertEquals("leaving gives the window its brightness back", -1f, window.attributes.screenBrightness)
        assertFalse(keptOn())
        app.reopen("Window Comic")
        assertEquals(0.9f, window.attributes.screenBrightness, 0.001f)
    }
}
