/*
 * Renders a four-page book of solid-colour pictures in the reader, changes rows of the reader's
 * settings sheet and checks each effect by drawing views into bitmaps and sampling pixels. open
 * writes and imports the pictures. sheet, tab and slide act on Compose semantics nodes through
 * their OnClick and SetProgress actions. settle pushes pending state through layout, so pixel and
 * window see the current frame. AmbiencePlayer is stopped after each test so a sound started by
 * one test doesn't carry into the next.
 */
package com.dorvatix.native_

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dorvatix.AppDriver
import com.dorvatix.reader
import com.dorvatix.waitUntil
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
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
import unnamed.root
import androidx.compose.runtime.snapshots.Snapshot

/**
 * The reader's 滤镜 and 常规 rows change the shown page while reading: a book of four 400x600
 * pictures (red, grey, blue inside wide white borders, green) imported through 导入文件夹, each row
 * changed in the bar's 设置, the window drawn and its pixels read.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReaderLookTest {
    @After
    fun tearDown() {
        // AmbiencePlayer is reached without an instance, so its playing state would otherwise
        // outlive the test that started it.
        AmbiencePlayer.stop()
    }

    private fun picture(rgb: Int, border: Int): ByteArray {
        val img = BufferedImage(400, 600, BufferedImage.TYPE_INT_RGB)
        // Pixels inside the border inset take rgb and the rest are white. With border 100 the
        // 400x600 picture keeps a 200x400 coloured middle; with border 0 it is filled entirely.
        for (x in 0 until 400) for (y in 0 until 600) img.setRGB(x, y, if (x in border until 400 - border && y in border until 600 - border) rgb else 0xFFFFFF)
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    /** Imports the book (设置 -> 本地漫画管理 -> 导入文件夹), after [before] on the settings pages, and opens it. */
    private fun open(title: String, before: AppDriver.() -> Unit = {}): AppDriver {
        // A fresh directory per call, named by nanoTime, so the books of different calls are
        // imported separately.
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "look-" + System.nanoTime())
        val book = dir.resolve(title).apply { mkdirs() }
        // The names 001.png to 004.png keep page order. Only the third picture (index 2) gets the
        // 100-pixel white border that 裁剪白边 later crops.
        listOf(RED, GREY, 0x2850DC, 0x28DC50).forEachIndexed { i, rgb -> book.resolve("%03d.png".format(i + 1)).writeBytes(picture(rgb, if (i == 2) 100 else 0)) }
        val app = AppDriver.importing(dir, before)
        app.click(title)
        // Returns only once the reader reports its current page ready, so the first pixel read
        // sees page 1.
        waitUntil("the first page shows") { app.reader()?.isCurrentPageReady() == true }
        return app
    }

    /** The bar's 设置, then the sheet's tab [tab]. */
    internal fun AppDriver.sheet(tab: String): AppDriver = apply {
        // 目录 shows only while the reader's bar is open; otherwise the toggle callback opens the
        // bar, since 设置 is reached from it.
        if (!shows("目录")) activity.runOnUiThread { reader()!!.onToggleUi!!.invoke() }
        click("设置").tab(tab)
    }

    internal fun AppDriver.slide(text: String, value: Float) {
        find(text)
        val shown = all()
        // Takes the first node with a SetProgress action at or after the node whose text holds
        // [text], so the slider right under that label is chosen.
        val slider = shown.drop(shown.indexOfFirst { text in said(it) }).first { it.config.getOrNull(SemanticsActions.SetProgress) != null }
        // The value is given in the row's own units, e.g. 40 for 图片亮度 or 0.5 for 背面透出程度.
        activity.runOnUiThread { slider.config[SemanticsActions.SetProgress].action!!.invoke(value) }
        idle()
    }

    /** Lets the program run and lays out what changed, as a device's frames do. */
    internal fun AppDriver.settle() = repeat(3) {
        idle()
        // sendApplyNotifications publishes pending snapshot writes for recomposition.
        // measureAndLayoutForTest then lays out the Compose root found under the decor view, when
        // there is one.
        activity.runOnUiThread { Snapshot.sendApplyNotifications(); root(activity.window.decorView)?.measureAndLayoutForTest() }
    }

    /** Clicks the sheet's tab [name] (the top bar's 阅读模式 comes first). */
    internal fun AppDriver.tab(name: String): AppDriver = apply {
        find("滤镜")
        // Waits for 滤镜 so the sheet is open, then takes the last node naming the tab, because the
        // top bar's 阅读模式 label comes before the sheet's.
        val node = all().last { name in said(it) }
        // Walks up from the text node to the nearest ancestor that can be clicked, because the
        // text node itself may have no click action.
        val target = generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        activity.runOnUiThread { target.config[SemanticsActions.OnClick].action!!.invoke() }
        idle()
    }

    /** The window as drawn; written to target/[name].png when named. */
    private fun AppDriver.window(name: String? = null): Bitmap {
        settle()
        val decor = activity.window.decorView
        val image = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(image))
        // The target directory must already exist, or opening the output stream throws.
        if (name != null) File("target/$name.png").outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return image
    }

    /** The colour of the reader's middle (or at [x] of its width) as its holder draws it (under the sheet), or as the window shows it. */
    internal fun AppDriver.pixel(inWindow: Boolean = false, x: Float = 0.5f): Int {
        // By default samples the reader's horizontal middle. [x] picks a fraction of its width,
        // e.g. 0.25 of a two-page spread falls on the left page.
        val view = reader() as View
        if (inWindow) {
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            // The window point is the view's location plus half its size. The mask drops the alpha
            // byte, so results compare with 0xRRGGBB constants.
            return window().getPixel(at[0] + view.width / 2, at[1] + view.height / 2) and 0xFFFFFF
        }
        settle()
        // The holder's bitmap uses the holder's own coordinates, so the reader's left and top
        // offsets place the sample point.
        val holder = view.parent as View
        val image = Bitmap.createBitmap(holder.width, holder.height, Bitmap.Config.ARGB_8888)
        activity.runOnUiThread { holder.draw(Canvas(image)) }
        return image.getPixel(view.left + (view.width * x).toInt(), view.top + view.height / 2) and 0xFFFFFF
    }

    /**
     * Splits 0xRRGGBB into red, green and blue, e.g. 0xDC2828 gives 220, 40, 40.
     */
    private fun Int.channels() = listOf(this shr 16 and 255, this shr 8 and 255, this and 255)

    @Test
    fun filterRowsAndThePageNumberChangeTheShownPageAtOnce() {
        val app = open("Filter Comic")
        assertEquals(RED, app.pixel())
        assertTrue("显示页码 shows the number under the page", app.shows("1 / 4"))
        app.sheet("滤镜")
        app.click("灰度模式")
        val grey = app.pixel().channels()
        // Grey means all three channels are equal, whatever the level.
        assertTrue("灰度模式: $grey", grey.distinct().size == 1)
        app.click("灰度模式")
        assertEquals(RED, app.pixel())
        app.click("反色")
        // Inversion maps each channel c to 255 - c, so 0xDC2828 becomes 0x23D7D7, which is
        // 0xFFFFFF minus RED.
        assertEquals(0xFFFFFF - RED, app.pixel())
        app.click("反色")
        app.click("图片亮度")
        app.slide("图片亮度（默认 0）", 40f)
        val brighter = app.pixel().channels()
        // A channel already at 255 cannot rise further, so it passes by being equal to 255.
        assertTrue("图片亮度 +40: $brighter", brighter.zip(RED.channels()).all { (a, b) -> a > b || a == 255 })
        app.click("图片亮度")
        app.click("对比度")
        app.slide("对比度（默认 100）", 150f)
        val (r, g, _) = app.pixel().channels()
        // At contrast 150, red (220) must rise above 0xDC and green (40) must fall below 0x28.
        assertTrue("对比度 150: red $r, green $g", r > 0xDC && g < 0x28)
        app.click("对比度")
        app.click("伽马")
        app.slide("伽马（默认 100）", 200f)
        // Gamma is checked only by the channel sum rising above 220 + 40 + 40 = 300.
        assertTrue("伽马 200 lightens", app.pixel().channels().sum() > RED.channels().sum())
        app.click("伽马")
        // Each row was clicked a second time after its check, and with all of them off the page
        // shows plain RED again.
        assertEquals(RED, app.pixel())
        app.click("纸张纹理")
        // Polled rather than read once, because the tint may show only after later frames.
        waitUntil("纸张纹理 tints the page") { app.pixel() != RED }
        app.window("reader-paper-320")
        app.click("纸张纹理")
        waitUntil("the texture goes") { app.pixel() == RED }
        app.back()
        // 显示页码 is switched off in the 常规 tab, and the sheet and bar are closed before checking
        // that 1 / 4 is gone.
        app.sheet("常规").click("显示页码")
        app.back()
        activityMenuClosed(app)
        assertFalse("显示页码 off", app.shows("1 / 4"))
    }

    private fun activityMenuClosed(app: AppDriver) {
        // Closes the reader's bar when it shows 目录, so later taps and pixel reads reach the page.
        if (app.shows("目录")) app.activity.runOnUiThread { app.reader()!!.onToggleUi!!.invoke() }
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp")
    fun ditherOrientationFlashAndAmbienceFollowTheirRows() {
        // The media player shadow reports a 2000 ms sound with no preparation delay, so 下雨 can
        // start playing.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
        // The [before] block switches 墨水屏模式 on the settings pages ahead of the import, so the book
        // opens with it already set.
        val app = open("Sound Comic") { click("阅读设置"); toggleAfter("墨水屏模式"); back() }
        app.sheet("阅读模式").click("锁定横屏")
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, app.activity.requestedOrientation)
        app.click("竖屏")
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, app.activity.requestedOrientation)
        app.back()
        app.sheet("滤镜")
        app.click("灰阶抖动")
        // Dithering is checked only by the middle sample having equal channels.
        waitUntil("灰阶抖动 turns the red page into grey levels") { app.pixel().channels().distinct().size == 1 }
        app.click("灰阶抖动")
        waitUntil("the red page comes back") { app.pixel() == RED }
        app.back()
        app.sheet("常规")
        app.click("下雨")
        waitUntil("氛围音 plays 下雨") { AmbiencePlayer.playing && AmbiencePlayer.currentSound == "rain" }
        assertTrue(AmbiencePlayer.player!!.isLooping)
        app.click("翻页时闪烁")
        app.slide("持续时间", 1500f)
        app.back()
        activityMenuClosed(app)
        val pager = app.reader() as PagerReaderView
        // A tap at 90% of the width turns to the next page. With 翻页时闪烁 at 1500 the window first
        // shows white, then page 2's grey once the flash ends.
        app.activity.runOnUiThread { pager.onTap(pager.width * 0.9f, pager.height / 2f) }
        idle()
        assertEquals("a white flash on the turn", 0xFFFFFF, app.pixel(inWindow = true))
        waitUntil("the flash ends on the grey page") { app.pixel(inWindow = true) == GREY }
        app.back()
        // Leaving the reader must stop the sound and release the player.
        waitUntil("leaving the reader stops the sound") { !AmbiencePlayer.playing && AmbiencePlayer.player == null }
        app.click("Sound Comic")
        // Reopening the book restarts the saved 下雨 sound without touching the sheet.
        waitUntil("a book opened with 下雨 set plays it") { AmbiencePlayer.playing && AmbiencePlayer.currentSound == "rain" }
    }

    /** The scale of the shown page's image. */
    private fun AppDriver.shownScale(): Float {
        window()
        val rv = (reader() as PagerReaderView).viewPager.getChildAt(0) as ViewGroup
        // Among the pager's item holders, the page in view is the image whose left edge plus its
        // holder's left lies nearest zero.
        val ssv = (0 until rv.childCount).map { (rv.getChildAt(it) as ViewGroup).getChildAt(0) as PagerSSIV }.minBy { kotlin.math.abs(it.left + (it.parent as View).left) }
        // scale times source height over view height is 1 when the image exactly fills the view's
        // height, e.g. scale 4/3 of a 600-high source in an 800-high view.
        return ssv.scale * ssv.sHeight / ssv.height
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp")
    fun fitHeightFillsTheHeight() {
        val app = open("Tall Comic")
        app.sheet("阅读模式").click("适应高度")
        app.back()
        activityMenuClosed(app)
        waitUntil("适应高度 fills the height") { kotlin.math.abs(app.shownScale() - 1f) < 0.01f }
        app.window("reader-fit-height-400")
        // 裁剪白边: the blue page's 200x400 middle, enlarged to the height too.
        app.sheet("阅读模式").click("裁剪白边")
        app.back()
        activityMenuClosed(app)
        val pager = app.reader() as PagerReaderView
        // Two taps at 90% of the width move from page 0 to page 2, the bordered picture, settling
        // after each tap.
        repeat(2) { app.activity.runOnUiThread { pager.onTap(pager.width * 0.9f, pager.height / 2f) }; app.settle() }
        waitUntil("the cropped page fills the height") { pager.currentPage == 2 && kotlin.math.abs(app.shownScale() - 1f) < 0.01f }
        app.window("reader-fit-height-trimmed-400")
    }

    companion object {
        /**
         * Colours of the first and second pictures, compared with masked pixel reads.
         */
        const val RED = 0xDC2828
        const val GREY = 0x808080
    }
}
