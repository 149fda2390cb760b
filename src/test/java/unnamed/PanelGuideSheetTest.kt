/*
 * Robolectric tests that put a one-page cbz in the library, open it through AppDriver, change
 * options on the reader's sheets, and check both the ReaderConfig stored for that book's id and
 * what the sheet shows when the book is opened again. storeBook records each inserted id in
 * stored, so tearDown removes it. openMenu searches the window's view tree for the PagerReaderView
 * until its onToggleUi callback is set, then calls it on the UI thread to show the menu. openSheet
 * and every test start from there.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dorvatix.AppDriver
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDatabase
import com.dorvatix.data.ReaderConfig
import com.dorvatix.native_.PagerReaderView
import java.awt.image.BufferedImage
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The reader's 逐格阅读 sheet (the reader's menu → 逐格阅读): its settings reach the reader the next time the book opens. */
@RunWith(RobolectricTestRunner::class)
class PanelGuideSheetTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private val dao get() = MangaDatabase.getDatabase(context).mangaDao()
    /**
     * Ids of the books this test inserted; tearDown deletes just these rows.
     */
    private val stored = ArrayList<Long>()

    @After
    fun tearDown() {
        runBlocking { dao.deleteBooksByIds(stored) }
    }

    private fun storeBook(title: String): Long {
        val cbz = File(context.cacheDir, "$title.cbz")
        ZipOutputStream(FileOutputStream(cbz)).use { zip ->
            zip.putNextEntry(ZipEntry("001.png"))
            ImageIO.write(BufferedImage(4, 6, BufferedImage.TYPE_INT_RGB), "png", zip)
            zip.closeEntry()
        }
        // The row points at the cbz just written. Its id is recorded in stored and returned, so
        // tests can load this book's ReaderConfig.
        return runBlocking { dao.insertBook(Book(title = title, filePath = cbz.path, fileType = "cbz", lastReadAt = 1L)) }.also { stored += it }
    }

    /**
     * Depth-first search of the view tree: returns the first PagerReaderView met, or null when
     * there is none under v.
     */
    private fun pager(v: View): PagerReaderView? =
        v as? PagerReaderView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { pager(g.getChildAt(it)) } }

    /** Opens [title] from the library, shows the reader's menu and opens its 逐格阅读 sheet. */
    private fun openSheet(title: String): AppDriver = openMenu(title).click("逐格阅读").waitFor("开启逐格阅读")

    /** Opens [title] from the library and shows the reader's menu. */
    private fun openMenu(title: String): AppDriver {
        val app = AppDriver.start().click(title)
        val until = System.currentTimeMillis() + 10000
        var view: PagerReaderView? = null
        // Polls for up to ten seconds until a PagerReaderView is found and its onToggleUi is set,
        // because the menu can't be shown before that callback exists.
        while (view?.onToggleUi == null && System.currentTimeMillis() < until) {
            idle()
            view = pager(app.activity.window.decorView)
        }
        // If the deadline passed without a ready reader, a !! throws here and the test fails.
        app.activity.runOnUiThread { view!!.onToggleUi!!.invoke() }
        return app
    }

    /**
     * Walks from the node showing text up through its parents, because the Selected flag may sit
     * on an enclosing chip rather than on the text itself.
     */
    private fun AppDriver.selected(text: String): Boolean =
        generateSequence(find(text)) { it.parent }.any { it.config.getOrNull(SemanticsProperties.Selected) == true }

    @Test
    fun detectionSensitivityChosenOnTheSheetIsTheReadersNextTime() {
        val id = storeBook("Panel Comic")
        openSheet("Panel Comic").click("严格")
        assertEquals(2, ReaderConfig.load(context, id).panelGuideSensitivity)
        assertTrue("the reopened reader's sheet shows 严格", openSheet("Panel Comic").selected("严格"))
    }

    @Test
    fun presetSavedOnTheSheetPutsItsSettingsBack() {
        val id = storeBook("Preset Comic")
        val app = openSheet("Preset Comic").click("坐标法").click("预设管理")
        app.type("预设名称", "夜读").click("保存当前设置").waitFor("夜读")
        app.click("识别设置").click("宽松")
        assertEquals(0, ReaderConfig.load(context, id).panelGuideSensitivity)
        // Applying the preset brings back sensitivity 1, the value at save time: after 宽松 set 0,
        // 应用 restores 1, which the sheet shows as 标准.
        app.click("应用")
        assertEquals(1, ReaderConfig.load(context, id).panelGuideSensitivity)
        assertTrue(app.selected("标准"))
    }

    @Test
    fun clickZonesTurnedOffOnTheReaderSettingsSheetAreTheReadersNextTime() {
        val id = storeBook("Zone Comic")
        val app = openMenu("Zone Comic").click("设置").waitFor("点击翻页区域")
        assertTrue(app.shows("下一页"))
        app.click("关闭").waitFor("点击翻页已关闭")
        assertEquals(ReaderConfig.ClickFlipType.NO, ReaderConfig.load(context, id).clickFlipType)
        assertTrue(openMenu("Zone Comic").click("设置").shows("点击翻页已关闭"))
    }
}
