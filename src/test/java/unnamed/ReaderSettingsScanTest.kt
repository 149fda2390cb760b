/*
 * Drives the whole app through AppDriver to check that settings reach the library and the reader.
 * storeBook writes a one-page cbz into the cache, inserts it into the shared database and records
 * its id, so tearDown can delete the book afterwards. One test turns on 繁体标题转简体 and re-parses the
 * library from the scan settings page, then expects ChapterParser's converted title in the
 * database and on screen. Another turns on 墨水屏模式 and 灰阶抖动, reopens the app, opens the book and
 * expects the pager's einkDither flag set. The third turns on 条漫分割 and expects a 4x40 page to show
 * as four reader pages.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dorvatix.AppDriver
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDatabase
import com.dorvatix.native_.PagerReaderView
import com.dorvatix.native_.WebtoonReaderView
import com.dorvatix.reader
import java.awt.image.BufferedImage
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The scan options (设置 → 本地漫画管理 → 本地漫画设置) and the e-ink options of 阅读设置 reach the library and the reader. */
@RunWith(RobolectricTestRunner::class)
class ReaderSettingsScanTest {

    /**
     * A getter, so each use goes through MangaDatabase.getDatabase for the current Robolectric
     * application instead of keeping a dao from an earlier one.
     */
    private val dao get() = MangaDatabase.getDatabase(RuntimeEnvironment.getApplication()).mangaDao()
    /**
     * Ids of books inserted by this test, deleted in tearDown so they do not show in the library
     * of later tests.
     */
    private val stored = ArrayList<Long>()

    @After
    fun tearDown() {
        runBlocking { dao.deleteBooksByIds(stored) }
    }

    /** A one-page cbz named [name], its page 4 pixels wide and [height] high, in the library under the title [title]. */
    private fun storeBook(name: String, title: String, height: Int = 6): Long {
        val cbz = File(RuntimeEnvironment.getApplication().cacheDir, name)
        // ImageIO writes the PNG straight into the open zip entry. use closes the zip, and with it
        // the file, before the book is inserted.
        ZipOutputStream(FileOutputStream(cbz)).use { zip ->
            zip.putNextEntry(ZipEntry("001.png"))
            ImageIO.write(BufferedImage(4, height, BufferedImage.TYPE_INT_RGB), "png", zip)
            zip.closeEntry()
        }
        // The new row's id is added to stored before it is returned, so tearDown removes it even
        // if the test fails afterwards.
        return runBlocking { dao.insertBook(Book(title = title, filePath = cbz.path, fileType = "cbz", lastReadAt = 1L)) }.also { stored += it }
    }

    /** Flips the first switch shown after [text]. */
    private fun AppDriver.toggleAfter(text: String) {
        // find(text) is called first, then the full node list is taken and cut to start at the
        // first node saying text. The switch clicked is therefore the first toggleable node at or
        // after that label.
        val shown = find(text).let { all() }.let { n -> n.drop(n.indexOfFirst { text in said(it) }) }
        click(shown.first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null })
    }

    private fun AppDriver.click(node: SemanticsNode) {
        // The click runs on the UI thread, and idle lets the resulting recomposition and writes
        // happen before the caller looks again.
        activity.runOnUiThread { node.config[SemanticsActions.OnClick].action!!.invoke() }
        idle()
    }

    @Test
    fun traditionalToSimplifiedTurnedOnRetitlesTheLibraryFromTheScanPage() {
        val name = "進擊的巨人 第01卷.cbz"
        // The stored title, raw name, differs from anything formatTitle gives, so a title equal to
        // the expected one can only come from re-parsing.
        val id = storeBook(name, "raw name")
        val app = AppDriver.start()
        app.click("设置").click("本地漫画管理").click("本地漫画设置")
        app.toggleAfter("繁体标题转简体")
        // Turning the switch on must store true under t2s_enabled in the manga_reader preferences,
        // whose default here is false.
        assertTrue(app.activity.getSharedPreferences("manga_reader", 0).getBoolean("t2s_enabled", false))
        app.click("重新解析已入库书名")
        // The dialog's confirm: the last button that says 重新解析.
        app.click(app.all().last { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && nodes(n).any { "重新解析" in app.said(it) } })
        val until = System.currentTimeMillis() + 10000
        // Waits up to 10 seconds for a toast beginning with 已重命名, which is the sign that
        // re-parsing has finished.
        while (ShadowToast.getTextOfLatestToast()?.startsWith("已重命名") != true && System.currentTimeMillis() < until) idle()
        val simplified = ChapterParser.formatTitle(name, emptyList(), true)
        // The name must change under conversion. Otherwise an unconverted title would pass the
        // next check too.
        assertFalse(simplified == ChapterParser.formatTitle(name, emptyList(), false))
        assertEquals(simplified, runBlocking { dao.getBookById(id) }!!.title)
        // A second start of the app must show the new title, so it is read from the database
        // rather than from state left in memory.
        AppDriver.start().waitFor(simplified)
    }

    /**
     * Depth-first search of the view tree, returning the first PagerReaderView found or null.
     */
    private fun pager(v: View): PagerReaderView? =
        v as? PagerReaderView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { pager(g.getChildAt(it)) } }

    @Test
    fun grayscaleDitherTurnedOnForEInkReachesTheReadersPages() {
        storeBook("dither.cbz", "Dither Comic")
        val app = AppDriver.start()
        app.click("设置").click("阅读设置")
        app.toggleAfter("墨水屏模式")
        app.toggleAfter("灰阶抖动")
        // The app is started again so the reader is opened after both switches have been stored.
        val again = AppDriver.start()
        again.click("Dither Comic")
        val until = System.currentTimeMillis() + 10000
        var view: PagerReaderView? = null
        while (view == null && System.currentTimeMillis() < until) {
            idle()
            view = pager(again.activity.window.decorView)
        }
        // einkDither on the pager is the flag the stored setting must reach.
        assertTrue("the pager dithers its pages", view!!.einkDither)
    }

    @Test
    fun tallSplitTurnedOnCutsATallPageIntoSeveralReaderPages() {
        // Height 40 with the fixed width of 4 gives the 4x40 page that the last check of this test
        // counts.
        storeBook("tall.cbz", "Tall Comic", 40)
        val app = AppDriver.start()
        app.click("设置").click("阅读设置")
        app.toggleAfter("条漫分割")
        val again = AppDriver.start()
        again.click("Tall Comic")
        // 自动进入条漫模式 (on for a new user) shows the strip book as 条漫; the title bar's 阅读模式 pages it.
        com.dorvatix.waitUntil("the strip") { (again.reader() as? WebtoonReaderView)?.let { !it.isSetupScrollPending && it.isCurrentPageReady() } == true }
        // Toggles the strip reader's UI so the title bar with 阅读模式 can be clicked.
        again.activity.runOnUiThread { again.reader()!!.onToggleUi!!.invoke() }
        again.click("阅读模式").click("单页式（从左到右）")
        val until = System.currentTimeMillis() + 10000
        var view: PagerReaderView? = null
        // Waits until a pager view exists and has an onToggleUi handler, because the handler is
        // invoked right after.
        while (view?.onToggleUi == null && System.currentTimeMillis() < until) {
            idle()
            view = pager(again.activity.window.decorView)
        }
        again.activity.runOnUiThread { view!!.onToggleUi!!.invoke() }
        // The 4x40 page is more than 3 times as high as wide (宽松, the default) and, on the 320x470 screen,
        // higher than two screens scaled to its width (940 * 4 / 320): ceil(40 / 11.75) = 4 pages.
        again.waitFor("1 / 4")
    }
}
