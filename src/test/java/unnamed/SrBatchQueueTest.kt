package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import com.dorvatix.AppDriver
import com.dorvatix.native_.ReaderViewDelegate
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDatabase
import com.dorvatix.sr.SRQueueItem
import com.dorvatix.sr.SrBatchService
import com.dorvatix.sr.SrCore
import java.awt.image.BufferedImage
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The enhancement queue page (the settings row 增强队列): queuing the shelf's books, their progress
 * while the batch runs, pause and resume, taking chapters out, and clearing the outputs and caches;
 * from the program's start, the books the library's 批量增强 sends, and a finished chapter opening
 * in the reader.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A tall screen: the whole page shows without scrolling.
@Config(qualifiers = "h1280dp")
class SrBatchQueueTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dao by lazy { MangaDatabase.getDatabase(app).mangaDao() }
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        // The shelf holds this test's books only.
        runBlocking(Dispatchers.IO) { MangaDatabase.getDatabase(app).clearAllTables() }
        SrCore.init(app)
        SrCore.queueStore.clear()
        SrCore.diskCache.clearBatch()
        SrCore.diskCache.clearRealtime()
        if (SrBatchService.paused) SrBatchService.togglePaused()
    }

    @After
    fun tearDown() {
        // A batch left running ends on the emptied queue.
        if (!SrCore.initialized) return
        SrCore.queueStore.clear()
        if (SrBatchService.paused) SrBatchService.togglePaused()
        val deadline = System.currentTimeMillis() + 15000
        while (SrBatchService.isRunning && System.currentTimeMillis() < deadline) Thread.sleep(50)
    }

    /** A cbz of [pages] 120 x 120 pages, stored as a book of the shelf; [read] marks it as read. */
    private fun book(title: String, pages: Int, read: Boolean = false): Book {
        val cbz = File(app.cacheDir, "$title.cbz")
        ZipOutputStream(cbz.outputStream()).use { zip ->
            for (i in 1..pages) {
                zip.putNextEntry(ZipEntry("%03d.png".format(i)))
                ImageIO.write(BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB), "png", zip)
                zip.closeEntry()
            }
        }
        return runBlocking {
            val id = dao.insertBook(Book(title = title, filePath = cbz.path, fileType = "cbz", totalPages = pages, readPages = if (read) 1 else 0))
            dao.getBookById(id)!!
        }
    }

    /** Opens the page as the settings row 增强队列 does. */
    private fun open() {
        ComposeMainDispatcher.reset()
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        (activity as ComponentActivity).setContent { RowPages.show(16, {}, currentComposer) }
    }

    // What the page's windows (dialogs included) show, and clicks on them.
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>
        return views.filterIsInstance<View>().ifEmpty { listOf(activity.window.decorView) }
    }

    private fun all(): List<SemanticsNode> = windows().mapNotNull { root(it)?.semanticsOwner?.unmergedRootSemanticsNode }.flatMap { nodes(it) }

    /** What [node] itself shows or says: its texts and content descriptions. */
    private fun said(node: SemanticsNode): List<String> = texts(node) + node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun texts(): List<String> = all().flatMap { said(it) }

    private fun waitFor(until: () -> Boolean, what: () -> String) {
        val deadline = System.currentTimeMillis() + 15000
        while (!until()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError(what() + "; shown: " + texts())
            idle()
        }
    }

    private fun waitUntil(until: () -> Boolean) = waitFor(until) { "condition not met" }

    private fun waitFor(text: String) = waitFor({ texts().any { text in it } }) { "\"$text\" not shown" }

    /** Clicks the clickable around the first [label]; with [row], the innermost one on the line that shows [row]. */
    private fun click(label: String, row: String? = null) {
        waitFor(label)
        val clickables = all().filter { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && nodes(n).any { c -> said(c).any { label in it } } }
        val node = if (row == null) clickables.first() else {
            waitFor(row)
            val line = all().first { n -> said(n).any { row in it } }.boundsInRoot
            clickables.last { it.boundsInRoot.top < line.bottom && it.boundsInRoot.bottom > line.top }
        }
        activity.runOnUiThread { node.config[SemanticsActions.OnClick].action!!.invoke() }
        idle()
    }

    private fun queuedTitles() = SrCore.queueStore.load().map { it.bookTitle }

    @Test
    fun theShelfScanQueuesTheBooksNotEnhancedYet() {
        book("Queue Alpha", 2, read = true)
        book("Queue Beta", 3)
        open()
        click("把书架里未增强的书全部加入队列")
        waitFor("本未增强的书")
        click("整本（含未读章）")
        waitUntil { queuedTitles().containsAll(listOf("Queue Alpha", "Queue Beta")) }
        waitFor("Queue Beta")
        waitFor("0/3 页")
        waitUntil { ShadowToast.getTextOfLatestToast()?.startsWith("已加入队列") == true }
        // The batch service is asked to start on the queue.
        assertEquals(SrBatchService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun readChaptersOnlyQueuesTheBooksAlreadyRead() {
        book("Read Gamma", 2, read = true)
        book("Unread Delta", 2)
        open()
        click("把书架里未增强的书全部加入队列")
        click("仅已读章节")
        waitFor("Read Gamma")
        assertTrue(queuedTitles().contains("Read Gamma"))
        assertFalse(queuedTitles().contains("Unread Delta"))
    }

    @Test
    fun aShelfWithNothingLeftToEnhanceOnlySaysSo() {
        // Every book of the shelf is queued already.
        book("Queued Epsilon", 2)
        runBlocking {
            SrCore.queueStore.save(dao.getVisibleBooks().first().map { SRQueueItem(it.id, it.displayTitle, it.filePath, SRQueueItem.chapterKey(it.id, it.filePath), 2) })
        }
        open()
        click("把书架里未增强的书全部加入队列")
        waitFor({ ShadowToast.getTextOfLatestToast() == "书架里的书都增强过或已在队列中" }) { "no toast" }
        assertFalse(texts().any { "本未增强的书" in it })
    }

    @Test
    fun theQueueShowsTheBatchsProgressAndPausesAndResumes() {
        val book = book("Progress Zeta", 12)
        open()
        click("把书架里未增强的书全部加入队列")
        click("整本（含未读章）")
        waitFor("0/12 页")
        // An earlier run left the first five pages enhanced.
        val key = SRQueueItem.chapterKey(book.id, book.filePath)
        val page = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888)
        for (i in 0 until 5) SrCore.diskCache.putBatchPage("Progress Zeta", key, i, page)
        click("暂停")
        waitFor("继续")
        assertTrue(SrBatchService.paused)
        // The system starts the service the page asked for; it resumes at page 5 and waits.
        Robolectric.buildService(SrBatchService::class.java).create().startCommand(0, 1)
        waitFor("5/12 页")
        click("继续")
        assertFalse(SrBatchService.paused)
        // The chapter runs through and leaves the queue.
        waitFor("进行中 / 排队中（0 章）")
        waitUntil { !SrBatchService.isRunning }
        assertTrue(SrCore.queueStore.load().isEmpty())
    }

    @Test
    fun chaptersLeaveTheQueueOneByOneOrAllAtOnce() {
        book("Cancel Eta", 2)
        book("Cancel Theta", 2)
        open()
        click("把书架里未增强的书全部加入队列")
        click("整本（含未读章）")
        waitFor("Cancel Theta")
        click("取消", row = "Cancel Eta")
        waitUntil { "Cancel Eta" !in queuedTitles() }
        assertTrue("Cancel Theta" in queuedTitles())
        click("清空队列")
        waitFor("进行中 / 排队中（0 章）")
        assertTrue(SrCore.queueStore.load().isEmpty())
    }

    @Test
    fun theOutputsAndTheRealtimeCacheAreClearedFromThePage() {
        // Two finished chapters, as the batch service stamps them, and a page of the real-time cache.
        val page = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888)
        for ((title, key) in listOf("Finished Iota" to "b9_1", "Finished Kappa" to "b10_1")) {
            SrCore.diskCache.putBatchPage(title, key, 0, page)
            SrCore.diskCache.putBatchMetadata(title, key, 1, 9L, "/books/$title.cbz", "lanczos_2x")
        }
        SrCore.diskCache.put("sr_1_0", page)
        open()
        waitFor("已完成（2 章）")
        // A finished chapter's delete button removes its output alone.
        click("删除", row = "Finished Kappa")
        waitFor("已完成（1 章）")
        assertEquals(listOf("Finished Iota"), SrCore.diskCache.getCompletedBatchChapters().map { it.bookTitle })
        click("清空", row = "批量产物")
        waitFor("已完成（0 章）")
        assertTrue(SrCore.diskCache.getCompletedBatchChapters().isEmpty())
        click("清空", row = "实时缓存")
        waitFor("实时 0 张")
        assertFalse(SrCore.diskCache.contains("sr_1_0"))
    }

    private fun readerView(v: View): ReaderViewDelegate? =
        (v as? ReaderViewDelegate)?.takeIf { v.isAttachedToWindow }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { readerView(g.getChildAt(it)) } }

    @Test
    fun theLibrarysBatchEnhanceFillsTheQueuePage() {
        val driver = AppDriver.start()
        book("Route Alpha", 2)
        driver.longClick("Route Alpha").click("多选").waitFor("已选 1 本")
        driver.click("批量增强").click("整本增强（含未读章，占用更多存储）")
        // The queue's message (BatchEnqueueAction kind 1, DownloadActionHandler 2).
        waitUntil { ShadowToast.getTextOfLatestToast() == "已加入队列：1 章 2 页，空闲时自动逐章处理" }
        driver.click("设置").click("增强队列")
        driver.waitFor("进行中 / 排队中（1 章）").waitFor("Route Alpha").waitFor("0/2 页")
        assertEquals(listOf("Route Alpha"), queuedTitles())
    }

    @Test
    fun aFinishedChapterOpensInTheReader() {
        val finished = book("Route Beta", 2)
        val key = SRQueueItem.chapterKey(finished.id, finished.filePath)
        SrCore.diskCache.putBatchPage("Route Beta", key, 0, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        SrCore.diskCache.putBatchMetadata("Route Beta", key, 2, finished.id, finished.filePath, "lanczos_2x")
        val driver = AppDriver.start()
        driver.click("设置").click("增强队列").waitFor("已完成（1 章）")
        driver.click("Route Beta")
        // The reader route opens on the chapter: its menu shows the book's title and pages.
        val reader = (1..500).firstNotNullOf { idle(); readerView(driver.activity.window.decorView)?.takeIf { it.onToggleUi != null } }
        driver.activity.runOnUiThread { reader.onToggleUi!!.invoke() }
        driver.waitFor("1 / 2")
        assertTrue(driver.shows("Route Beta"))
    }
}
