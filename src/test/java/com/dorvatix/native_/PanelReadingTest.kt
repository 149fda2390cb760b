package com.dorvatix.native_

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.dorvatix.AppDriver
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.FolderDocuments
import unnamed.PageView
import unnamed.idle

/**
 * 逐格阅读 from the program's start: a book imported through 设置 → 本地漫画管理 → 导入文件夹 whose pages
 * are 2x2 panels with white gutters, read panel by panel once the reader's 逐格阅读 sheet turns on
 * 开启逐格阅读.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PanelReadingTest {
    private lateinit var app: AppDriver

    /** A 240x360 page on white: 2x2 panels in [colours] (top-left, top-right, bottom-left, bottom-right). */
    private fun panels(vararg colours: Int): BufferedImage = BufferedImage(240, 360, BufferedImage.TYPE_INT_RGB).apply {
        for (x in 0 until 240) for (y in 0 until 360) {
            val col = if (x in 10 until 114) 0 else if (x in 126 until 230) 1 else -1
            val row = if (y in 10 until 174) 0 else if (y in 186 until 350) 1 else -1
            setRGB(x, y, if (col < 0 || row < 0) 0xFFFFFF else colours[row * 2 + col])
        }
    }

    /** Imports a folder book [name] of [pages] (pictures, or bytes as they are) as a user does, and opens it. */
    private fun open(name: String, vararg pages: Any) {
        val root = File(RuntimeEnvironment.getApplication().cacheDir, "panels-" + System.nanoTime())
        val dir = File(root, name).apply { mkdirs() }
        pages.forEachIndexed { i, p ->
            val file = File(dir, "%03d.png".format(i + 1))
            if (p is ByteArray) file.writeBytes(p) else ImageIO.write(p as BufferedImage, "png", file)
        }
        val tree = FolderDocuments.register(root)
        app = AppDriver.start()
        // 音量键翻页 on: the volume key goes through the panels too.
        app.activity.getSharedPreferences("manga_reader", 0).edit().putBoolean("reader_volume_keys", true).commit()
        app.click("设置").click("本地漫画管理").click("导入文件夹")
        val picker = shadowOf(app.activity).nextStartedActivityForResult
        shadowOf(app.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(tree))
        app.waitFor("添加 .nomedia 文件", 30000).back().back().back().click(name)
    }

    private fun <T : View> find(v: View, type: Class<T>): T? = if (type.isInstance(v) && v.isAttachedToWindow) type.cast(v)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    private fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError(what)
            idle()
        }
    }

    /** The reader's menu (a tap) → 逐格阅读 → 开启逐格阅读 (on or off), then the sheet's scrim closes it. */
    private fun switchPanels() {
        if (app.shows("逐格阅读")) Unit else if (find(app.activity.window.decorView, PageView::class.java) != null) tap(0.5f) else {
            var pager: PagerReaderView? = null
            until("no reader") { pager = find(app.activity.window.decorView, PagerReaderView::class.java); pager?.onToggleUi != null }
            app.activity.runOnUiThread { pager!!.onToggleUi!!.invoke() }
        }
        app.click("逐格阅读").click("开启逐格阅读")
        val scrim = app.all().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.maxBy { it.size.width * it.size.height }
        app.activity.runOnUiThread { scrim.config[SemanticsActions.OnClick].action!!.invoke() }
        idle()
    }

    private val view get() = find(app.activity.window.decorView, PageView::class.java)!!

    /** The page and the panel (its left and top as fractions of the page) that the view shows once loaded. */
    private fun shown(): Triple<Int, Float, Float> {
        until("no panels shown") { find(app.activity.window.decorView, PageView::class.java)?.let { it.pageInfo != null && it.pendingPageIndex == null && !it.transitioning } == true }
        val region = view.pageInfo.pages[view.pageIndex]
        return Triple((view.bookConfig.currentPage.invoke() as Number).toInt(), region.left, region.top)
    }

    /** A tap at [fx] of the view's width; taps 300 ms apart, as a double tap zooms instead. */
    private fun tap(fx: Float) {
        Thread.sleep(320)
        val v = view
        val t = SystemClock.uptimeMillis()
        app.activity.runOnUiThread {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.width * fx, v.height / 2f, 0))
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, v.width * fx, v.height / 2f, 0))
        }
        idle()
    }

    private fun volumeDown() {
        app.activity.runOnUiThread {
            app.activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN))
            app.activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN))
        }
        idle()
    }

    @Test
    fun tapsAndTheVolumeKeyGoThroughThePanelsAndOnToTheNextPageAndBackTapsGoBack() {
        open("Four Panels", panels(0xCC0000, 0x00AA00, 0x0000CC, 0xCC6600), panels(0x880088, 0x008888, 0x444444, 0xAA0044))
        switchPanels()
        // A tap on the middle hides the menu: while it shows, the volume keys are left to the system.
        tap(0.5f)
        assertEquals(Triple(0, 0f, 0f), shown())
        assertEquals(4, view.pageInfo.pages.size)
        tap(0.9f)
        assertEquals(0.5f, shown().second, 0.05f)
        tap(0.9f)
        volumeDown()
        assertEquals(Triple(0, 0.5f, 0.5f), shown().let { Triple(it.first, Math.round(it.second * 2) / 2f, Math.round(it.third * 2) / 2f) })
        tap(0.9f)
        assertEquals(Triple(1, 0f, 0f), shown())
        tap(0.1f)
        val back = shown()
        assertEquals(0, back.first)
        assertEquals(3, view.pageIndex)
    }

    @Test
    fun rightToLeftStartsAtTheTopRightPanel() {
        open("Manga Panels", panels(0xCC0000, 0x00AA00, 0x0000CC, 0xCC6600))
        var pager: PagerReaderView? = null
        until("no reader") { pager = find(app.activity.window.decorView, PagerReaderView::class.java); pager?.onToggleUi != null }
        app.activity.runOnUiThread { pager!!.onToggleUi!!.invoke() }
        app.click("阅读模式").click("单页式（从右到左）")
        switchPanels()
        assertEquals(Triple(0, 0.5f, 0f), shown())
        // Read right to left, a tap on the left goes on: to the top-left panel.
        tap(0.1f)
        assertEquals(Triple(0, 0f, 0f), shown())
    }

    @Test
    fun aPageWithNoGuttersShowsWholeAndTurningItOffShowsWholePagesAgain() {
        val plain = BufferedImage(240, 360, BufferedImage.TYPE_INT_RGB).apply { for (x in 0 until 240) for (y in 0 until 360) setRGB(x, y, 0x3366CC + x) }
        // The second page is no picture: the view says 页面加载失败 on it.
        open("No Gutters", plain, "not a picture".toByteArray(), panels(0xCC0000, 0x00AA00, 0x0000CC, 0xCC6600))
        switchPanels()
        tap(0.5f)
        assertEquals(Triple(0, 0f, 0f), shown())
        assertEquals(1, view.pageInfo.pages.size)
        assertTrue("the page is the detector's fallback", view.pageInfo.noGrid)
        draw("panels-whole")
        volumeDown()
        assertEquals(1, shown().first)
        assertTrue("the broken page has no picture", view.pageBitmap == null)
        draw("panels-failed")
        volumeDown()
        assertEquals(2, shown().first)
        switchPanels()
        until("the pager is back on page 3") {
            find(app.activity.window.decorView, PageView::class.java) == null
                && find(app.activity.window.decorView, PagerReaderView::class.java)?.currentPageForKick == 2
        }
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp")
    fun hidingTheOtherPanelsOnTheSheetChangesWhatIsDrawn() {
        open("Dim Panels", panels(0xCC0000, 0x00AA00, 0x0000CC, 0xCC6600))
        switchPanels()
        tap(0.5f)
        shown()
        val dimmed = draw("panels-dimmed")
        tap(0.5f)
        app.click("逐格阅读").click("隐藏其余")
        val scrim = app.all().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.maxBy { it.size.width * it.size.height }
        app.activity.runOnUiThread { scrim.config[SemanticsActions.OnClick].action!!.invoke() }
        until("the view reads 隐藏其余") { view.bookConfig?.frameMode == 1 }
        tap(0.5f)
        shown()
        val hidden = draw("panels-hidden")
        // Above the shown panel: the dimmed page, or white where the other panels are hidden.
        assertEquals(0xFFFFFFFF.toInt(), hidden.getPixel(hidden.width / 2, 10))
        assertNotEquals(0xFFFFFFFF.toInt(), dimmed.getPixel(dimmed.width / 2, 10))
    }

    /** The window drawn to target/[name].png, and the view's own drawing. */
    private fun draw(name: String): Bitmap {
        idle()
        val window = app.activity.window.decorView
        val image = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        app.activity.runOnUiThread { window.draw(Canvas(image)) }
        File("target/$name.png").outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val own = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        app.activity.runOnUiThread { view.draw(Canvas(own)) }
        return own
    }
}
