package com.dorvatix.sr

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.dorvatix.AppDriver
import com.dorvatix.native_.PagerReaderView
import com.dorvatix.native_.ReaderViewDelegate
import com.dorvatix.native_.WebtoonReaderView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import java.awt.image.BufferedImage
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import unnamed.FolderDocuments
import unnamed.idle

/**
 * The lanczos_engine stand-in (stubs/native/lanczos_engine.c) under the enhancement jobs: the
 * reader's live 画质增强 with 无损放大 2x, the queue's 整本增强 and its outputs, and the resample and
 * downscale rules.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LanczosEngineTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        SrUiState.scope.intValue = 0
        // The settings outlive the test (SrCore keeps the first test's context).
        if (!SrCore.initialized) return
        SrCore.settings.model = SRModel.QUICK_OPTIMIZE
        SrCore.settings.setAreaDownscale(false)
        SrCore.settings.setAreaDownscaleStrength(100)
    }

    private fun until(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30000
        while (!done() && System.currentTimeMillis() < deadline) idle()
        assertTrue(what, done())
    }

    private fun readerView(v: View): ReaderViewDelegate? =
        (v as? ReaderViewDelegate)?.takeIf { v.isAttachedToWindow }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { readerView(g.getChildAt(it)) } }

    /** Imports a folder holding books of [pages] 120 x 160 pages through 设置 → 本地漫画管理 → 导入文件夹. */
    private fun importBook(pages: Int, vararg titles: String): AppDriver {
        val dir = File(app.cacheDir, "lanczos-" + System.nanoTime()).apply { mkdirs() }
        for (title in titles) ZipOutputStream(File(dir, "$title.cbz").outputStream()).use { zip ->
            for (i in 1..pages) {
                val img = BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB)
                for (x in 0 until 120) for (y in 0 until 160) img.setRGB(x, y, if ((x / 10 + y / 10 + i) % 2 == 0) 0x202020 else 0xF0E0C0)
                zip.putNextEntry(ZipEntry("%03d.png".format(i)))
                ImageIO.write(img, "png", zip)
                zip.closeEntry()
            }
        }
        val tree = FolderDocuments.register(dir)
        val driver = AppDriver.start()
        driver.click("设置").click("本地漫画管理").click("导入文件夹")
        val picker = shadowOf(driver.activity).nextStartedActivityForResult
        shadowOf(driver.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(tree))
        driver.waitFor("添加 .nomedia 文件", 30000).click("添加").waitFor("扫描刷新")
        return driver.back().back()
    }

    /** The reader's enhancement controls: shows the reader's menu and clicks [label] on it. */
    private fun readerControl(driver: AppDriver, label: String): AppDriver {
        var reader: ReaderViewDelegate? = null
        val deadline = System.currentTimeMillis() + 30000
        while (reader?.onToggleUi == null && System.currentTimeMillis() < deadline) { idle(); reader = readerView(driver.activity.window.decorView) }
        assertTrue("no reader: " + driver.texts(), reader?.onToggleUi != null)
        if (!driver.shows(label)) driver.activity.runOnUiThread { reader!!.onToggleUi!!.invoke() }
        return driver.click(label)
    }

    /** A tap on the scrim above the enhancement panel closes it. */
    private fun closePanel(driver: AppDriver) {
        val scrim = driver.all().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.top == 0f }.maxBy { it.boundsInRoot.height }
        driver.activity.runOnUiThread { scrim.config[SemanticsActions.OnClick].action!!.invoke() }
        until("panel open") { !driver.shows("处理引擎") }
    }

    /** Draws the activity's window into target/[name]. */
    private fun png(driver: AppDriver, name: String) {
        repeat(20) { idle() }
        val root = driver.activity.window.decorView
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        File("target").mkdirs()
        File("target/$name").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The reader's page view, once its current page is shown at [width] pixels wide. */
    private fun pageShownAt(driver: AppDriver, width: Int): Bitmap {
        var page: Bitmap? = null
        until("page not at $width px") {
            val pager = readerView(driver.activity.window.decorView) as? PagerReaderView
            page = pager?.bitmapCache?.get(pager.currentPage)
            page?.width == width
        }
        return page!!
    }

    @Test
    fun liveEnhancementWithLosslessUpscaleShowsThePageAtTwiceItsSize() {
        val driver = importBook(3, "Lanczos Live")
        driver.click("Lanczos Live")
        assertEquals(120, pageShownAt(driver, 120).width)
        // A model whose engine (sr_engine) is not built: the panel's own message.
        readerControl(driver, "画质增强").waitFor("处理引擎").click("CUGAN 2x 保守").waitFor("画质增强组件加载失败，功能不可用")
        driver.click("无损放大 2x")
        assertEquals(SRModel.LANCZOS_2X, SrCore.settings.model)
        until("the message stays") { !driver.shows("画质增强组件加载失败，功能不可用") }
        closePanel(driver)
        readerControl(driver, "画质增强").click("仅当前页")
        closePanel(driver)
        assertEquals(320, pageShownAt(driver, 240).height)
        // Each page turned to is enhanced in its turn; 关闭 stops it.
        val pager = readerView(driver.activity.window.decorView) as PagerReaderView
        driver.activity.runOnUiThread { pager.goToPage(1) }
        until("no page 2") { pager.currentPage == 1 }
        assertEquals(320, pageShownAt(driver, 240).height)
        // The menu hides on a tap of the page: the page alone, drawn from its doubled bitmap.
        until("menu shown") { !driver.shows("目录") }
        png(driver, "lanczos-live.png")
        // 关闭: every page shows plain, the one shown and those enhanced earlier when turned to.
        readerControl(driver, "画质增强").click("关闭")
        closePanel(driver)
        assertEquals(160, pageShownAt(driver, 120).height)
        driver.activity.runOnUiThread { pager.goToPage(0) }
        until("no page 1") { pager.currentPage == 0 }
        repeat(50) { idle() }
        assertEquals(160, pageShownAt(driver, 120).height)
    }

    /** The strip's page [idx] once the strip holds it [width] pixels wide. */
    private fun stripPageAt(driver: AppDriver, idx: Int, width: Int) = until("strip page $idx not at $width px") {
        (readerView(driver.activity.window.decorView) as? WebtoonReaderView)?.bitmapCache?.get(idx)?.width == width
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp")
    fun currentPageEnhancementFollowsTheStripOffShowsItPlainAndTheNextBookEnhancesAtOnce() {
        val driver = importBook(3, "Strip One", "Strip Two")
        driver.click("Strip One")
        pageShownAt(driver, 120)
        readerControl(driver, "阅读模式").click("条漫")
        stripPageAt(driver, 0, 120)
        readerControl(driver, "画质增强").click("无损放大 2x").click("仅当前页")
        closePanel(driver)
        stripPageAt(driver, 0, 240)
        // The page scrolled to is enhanced in its turn.
        val strip = readerView(driver.activity.window.decorView) as WebtoonReaderView
        driver.activity.runOnUiThread { strip.recycler.scrollBy(0, 600) }
        until("no page 2") { strip.currentPage == 1 }
        stripPageAt(driver, 1, 240)
        // 关闭: the page shown and the one enhanced before it show plain at once.
        readerControl(driver, "画质增强").click("关闭")
        closePanel(driver)
        stripPageAt(driver, 1, 120)
        stripPageAt(driver, 0, 120)
        // The next book: 仅当前页 enhances the page it is chosen on; the model already running stays,
        // so the page under way is not handed back as started under an older one.
        driver.back().click("Strip Two")
        pageShownAt(driver, 120)
        val pager = readerView(driver.activity.window.decorView) as PagerReaderView
        driver.activity.runOnUiThread { pager.goToPage(1) }
        until("no page 2") { pager.currentPage == 1 }
        val version = SrCore.manager.currentModelVersion()
        readerControl(driver, "画质增强").click("仅当前页")
        closePanel(driver)
        assertEquals(320, pageShownAt(driver, 240).height)
        assertEquals(version, SrCore.manager.currentModelVersion())
        // Its strip too, until 关闭.
        readerControl(driver, "阅读模式").click("条漫")
        stripPageAt(driver, 1, 240)
        readerControl(driver, "画质增强").click("关闭")
        closePanel(driver)
        stripPageAt(driver, 1, 120)
    }

    /**
     * In 条漫 with 仅当前页: the page reached by 跳页 comes 2x; tapped on to the strip's end, its last
     * page, shorter than the screen, becomes the current page (the count, 书库's 已读完) and comes 2x.
     */
    private fun jumpAndTapToTheEnd(driver: AppDriver, title: String) {
        driver.click(title)
        pageShownAt(driver, 120)
        readerControl(driver, "阅读模式").click("条漫")
        stripPageAt(driver, 0, 120)
        readerControl(driver, "画质增强").click("无损放大 2x").click("仅当前页")
        closePanel(driver)
        val strip = readerView(driver.activity.window.decorView) as WebtoonReaderView
        readerControl(driver, "跳页").type("1 - 12", "10").click("确定")
        until("no page 10") { strip.currentPage == 9 }
        stripPageAt(driver, 9, 240)
        while (strip.recycler.canScrollVertically(1)) {
            driver.activity.runOnUiThread { strip.onTap(strip.width * 0.9f, strip.height / 2f) }
            until("the strip settles") { strip.recycler.scrollState == RecyclerView.SCROLL_STATE_IDLE }
        }
        stripPageAt(driver, 11, 240)
        driver.activity.runOnUiThread { strip.onToggleUi!!.invoke() }
        driver.waitFor("12 / 12").back()
        until("书库 does not show $title 已读完") { driver.texts().let { it.getOrNull(it.indexOf(title) + 1) == "已读完" } }
    }

    @Test
    fun thePageJumpedToAndTheStripsShortLastPageBecomeCurrentAndComeEnhanced() {
        jumpAndTapToTheEnd(importBook(12, "Strip Jump One", "Strip Jump Two"), "Strip Jump One")
        RuntimeEnvironment.setQualifiers("w400dp-h800dp")
        jumpAndTapToTheEnd(AppDriver.start(), "Strip Jump Two")
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp")
    fun wholeBookEnhancementRunsThroughTheQueueOpensAndIsCleared() {
        val driver = importBook(3, "Lanczos Batch")
        driver.longClick("Lanczos Batch").click("多选").waitFor("已选 1 本")
        driver.click("批量增强").click("整本增强（含未读章，占用更多存储）")
        // The system starts the service the queue asked for; without a model chosen, the code's
        // fallback (the first model whose engine is there) is 无损放大 2x.
        until("no service started") { shadowOf(app).peekNextStartedService() != null }
        Robolectric.buildService(SrBatchService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        fun done() = SrCore.diskCache.getCompletedBatchChapters().filter { it.bookTitle == "Lanczos Batch" }
        until("the batch did not finish") { done().isNotEmpty() }
        driver.click("设置").click("增强队列").waitFor("3 页 · 无损放大 2x").waitFor("进行中 / 排队中（0 章）")
        val done = done().single()
        png(driver, "lanczos-queue.png")
        assertEquals(3, done.pageCount)
        for (i in 0 until 3) assertEquals(240, SrCore.diskCache.getBatchPage(done.bookTitle, done.chapterKey, i)!!.width)
        // A tap on the finished chapter opens it in the reader on its enhanced pages.
        driver.click("Lanczos Batch")
        assertEquals(320, pageShownAt(driver, 240).height)
        png(driver, "lanczos-batch-reader.png")
        readerControl(driver, "画质增强").click("离线增强").click("清除本书自动保存产物")
        until("outputs left") { done().isEmpty() }
        assertEquals("已清除本书自动保存产物", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theResampleAndTheAreaDownscaleKeepTheirSizesAndPatterns() {
        SrCore.init(app)
        // 8 x 2: black on the left half, white on the right; it doubles to 16 x 4, the far
        // columns keep their colour and the edge stays between columns 7 and 8.
        val halves = Bitmap.createBitmap(IntArray(16) { if (it % 8 < 4) Color.BLACK else Color.WHITE }, 8, 2, Bitmap.Config.ARGB_8888)
        val up = LanczosProcessor(SRModel.LANCZOS_2X).process(halves, 2)
        assertEquals(16 to 4, up.width to up.height)
        assertEquals(Color.BLACK, up.getPixel(0, 3))
        assertEquals(Color.WHITE, up.getPixel(15, 0))
        assertTrue(Color.red(up.getPixel(7, 1)) < 128 && Color.red(up.getPixel(8, 1)) > 128)
        // A half-transparent colour keeps its colour and alpha.
        val tint = Bitmap.createBitmap(IntArray(12) { 0x80FF0000.toInt() }, 4, 3, Bitmap.Config.ARGB_8888)
        assertEquals(setOf(0x80FF0000.toInt()), LanczosProcessor(SRModel.LANCZOS_2X).process(tint, 2).let { b -> IntArray(48) { b.getPixel(it % 8, it / 8) }.toSet() })

        // A one-pixel checkerboard shown at half its size: the area mean is an even grey.
        val checker = Bitmap.createBitmap(IntArray(64) { if ((it % 8 + it / 8) % 2 == 0) Color.BLACK else Color.WHITE }, 8, 8, Bitmap.Config.ARGB_8888)
        // 降低摩尔纹 off, or a view the page nearly fills: the page as it was.
        assertSame(checker, SrMoireDownscale.apply(checker, 4, 4, false))
        SrCore.settings.setAreaDownscale(true)
        assertSame(checker, SrMoireDownscale.apply(checker, 7, 7, false))
        val grey = SrMoireDownscale.apply(checker, 4, 4, false)
        assertEquals(4 to 4, grey.width to grey.height)
        assertEquals(setOf(Color.rgb(128, 128, 128)), IntArray(16) { grey.getPixel(it % 4, it / 4) }.toSet())
        // Strength 0 keeps the pixel under each area's centre: the pattern, not a grey.
        SrCore.settings.setAreaDownscaleStrength(0)
        val sharp = SrMoireDownscale.apply(checker, 4, 4, false)
        assertEquals(setOf(Color.BLACK), IntArray(16) { sharp.getPixel(it % 4, it / 4) }.toSet())
        // A tall strip scales by the width alone.
        assertEquals(4 to 4, SrMoireDownscale.apply(checker, 4, 1, true).let { it.width to it.height })
    }
}
