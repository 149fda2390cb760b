/*
 * Robolectric tests with native graphics that open library books through AppDriver and drive the
 * reader's 目录 sheet. They cover bookmarks added through the menu, then listed, jumped to and
 * deleted; the chapters of an imported folder series, opened with their own progress and status;
 * and the page grid's jump and long-press solo marking. Books and folders the run creates are
 * recorded in stored and imported, so tearDown deletes them. Helpers find the reader view in the
 * window's tree, show its menu through onToggleUi on the UI thread, and poll with until for
 * results that arrive asynchronously.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.dorvatix.AppDriver
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDatabase
import com.dorvatix.native_.PagerReaderView
import com.dorvatix.native_.ReaderViewDelegate
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The reader's 目录 sheet: its 书签, 目录 and 页面 tabs. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReaderContentsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val dao get() = MangaDatabase.getDatabase(app).mangaDao()
    private val stored = ArrayList<Long>()
    /**
     * Authorities of the tree Uris that importSeries registered. tearDown removes the folders
     * whose treeUri has one of them.
     */
    private val imported = ArrayList<String>()

    /** The run's books and imported folders leave with the test (the database is process-wide). */
    @After
    fun tearDown() = runBlocking {
        dao.deleteBooksByIds(stored)
        dao.getAllFoldersList().filter { android.net.Uri.parse(it.treeUri).authority in imported }.forEach { dao.deleteFolder(it) }
    }

    private fun store(title: String, path: File): Long =
        runBlocking { dao.insertBook(Book(title = title, filePath = path.path, fileType = "cbz", lastReadAt = 1L)) }.also { stored += it }

    private fun shown(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } } ?: emptyList())

    /**
     * The first attached ReaderViewDelegate whose onToggleUi is set, that is, a reader whose menu
     * can be toggled. Detached reader views are skipped.
     */
    private fun AppDriver.reader(): ReaderViewDelegate? =
        shown(activity.window.decorView).filterIsInstance<ReaderViewDelegate>().firstOrNull { (it as View).isAttachedToWindow && it.onToggleUi != null }

    /**
     * Polls for up to fifteen seconds, then asserts done once more so that a timeout fails with
     * the message what.
     */
    private fun until(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < until) idle()
        assertTrue(what, done())
    }

    /** Opens [title] from the library; the reader once its menu can show. */
    private fun AppDriver.open(title: String): ReaderViewDelegate {
        click(title)
        until("the reader did not open") { reader() != null }
        return reader()!!
    }

    /** A tap on the page's middle, then the menu's 目录. */
    private fun AppDriver.contents(reader: ReaderViewDelegate) {
        // Toggles the menu only when 目录 isn't already showing, because toggling a shown menu hides
        // it.
        if (!shows("目录")) activity.runOnUiThread { reader.onToggleUi!!.invoke() }
        click("目录")
    }

    /** Clicks the last clickable showing [text] (the sheet's, not the menu's under it). */
    private fun AppDriver.clickLast(text: String, long: Boolean = false) {
        find(text)
        val action = if (long) SemanticsActions.OnLongClick else SemanticsActions.OnClick
        // Substring match against the texts in each clickable node's subtree; the last match in
        // all() is taken.
        val node = all().last { n -> n.config.getOrNull(action) != null && nodes(n).any { c -> said(c).any { text in it } } }
        // The semantics action runs on the UI thread.
        activity.runOnUiThread { node.config[action].action!!.invoke() }
        idle()
    }

    @Test
    fun bookmarksListedInTheSheetJumpAndDelete() {
        val cbz = ComicFixtures.zip(File(app.cacheDir, "marked-contents.cbz"), 3)
        val driver = AppDriver.start()
        store("Marked Contents", cbz)
        val reader = driver.open("Marked Contents")
        driver.contents(reader)
        driver.clickLast("书签")
        driver.waitFor("还没有书签（阅读中点底部「书签」按钮添加当前页）")
        driver.back()
        // Two bookmarks through the menu's 书签: pages 1 and 3.
        if (!driver.shows("书签")) driver.activity.runOnUiThread { reader.onToggleUi!!.invoke() }
        driver.click("书签").waitFor("已书签")
        // goToPage is zero-based: 2 is page 3, so the two bookmarks fall on pages 1 and 3.
        driver.activity.runOnUiThread { reader.goToPage(2) }
        until("no page 3") { (reader as PagerReaderView).currentPage == 2 }
        driver.activity.runOnUiThread { reader.onToggleUi!!.invoke() }
        driver.click("书签").waitFor("已书签")
        driver.contents(reader)
        // The tab's label carries the count, so 书签 (2) confirms that both bookmarks were stored.
        driver.clickLast("书签 (2)")
        // Entries read 第 N 页 · …; this prefix matches the page-3 entry.
        driver.waitFor("第 3 页 · ")
        png(driver, "target/contents-320.png")
        driver.click("第 1 页 · ")
        until("the bookmark's tap jumps to page 1") { (reader as PagerReaderView).currentPage == 0 }
        assertFalse("the sheet closes", driver.shows("第 3 页 · "))
        driver.contents(reader)
        driver.clickLast("书签 (2)")
        // Deletes through the last 删除 button in the list, leaving one bookmark; the database count
        // must agree.
        driver.clickLast("删除")
        driver.waitFor("书签 (1)")
        assertEquals(1, runBlocking { dao.getBookmarksForBook(stored[0]) }.size)
    }

    /** A folder Series with chapter folders Ch 1 (2 pages) and Ch 2 (3 pages), imported through 导入文件夹; the library shows. */
    private fun importSeries(): Pair<AppDriver, String> {
        // nanoTime keeps each run's folder apart in the shared cache dir.
        val dir = File(app.cacheDir, "series-" + System.nanoTime())
        ComicFixtures.folder(dir.resolve("Series/Ch 1"), 2)
        ComicFixtures.folder(dir.resolve("Series/Ch 2"), 3)
        val tree = FolderDocuments.register(dir)
        imported += tree.authority!!
        val driver = AppDriver.start()
        driver.click("设置").click("本地漫画管理").click("导入文件夹")
        // The started picker is read back from the shadow activity and answered with the
        // registered tree Uri as its result.
        val picker = shadowOf(driver.activity).nextStartedActivityForResult
        shadowOf(driver.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(tree))
        driver.waitFor("添加 .nomedia 文件", 30000).click("添加").waitFor("扫描刷新")
        // The series' books are the ones whose filePath contains this import's authority.
        fun books() = runBlocking { dao.getAllBooksList() }.filter { tree.authority!! in it.filePath }
        // Each chapter folder becomes its own book, so the import is done when two are found.
        until("both chapters are in the library") { books().size == 2 }
        stored += books().map { it.id }
        // Two backs return from the settings screens to the library.
        driver.back().back()
        return driver to tree.authority!!
    }

    /** The status line (未读, 阅读中 or 已读完) of [chapter]'s cell in 目录. */
    private fun AppDriver.status(chapter: String): String? {
        find(chapter)
        // Unlike clickLast, this requires a text equal to chapter rather than one containing it.
        // The last clickable cell found is the sheet's.
        val cell = all().last { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && nodes(n).any { chapter in said(it) } }
        // Returns the first of the three status words among the cell's texts, or null if the cell
        // shows none.
        return nodes(cell).flatMap { said(it) }.firstOrNull { it in setOf("未读", "阅读中", "已读完") }
    }

    @Test
    fun theContentsTabListsTheChaptersOfAnImportedFolderAndOpensOne() {
        val (driver, authority) = importSeries()
        val reader = driver.open("Ch 1")
        driver.contents(reader)
        driver.waitFor("目录 (2章)").waitFor("Ch 1")
        driver.clickLast("Ch 2")
        // Only Ch 2 has three pages, so a three-page pageList shows that chapter 2 is open.
        until("chapter 2 opens with its three pages") { (driver.reader() as? PagerReaderView)?.pageList?.size == 3 }
        // Ch 2 is a book of the library: it is read as itself, under its title, to its end.
        val ch2 = driver.reader() as PagerReaderView
        driver.activity.runOnUiThread { ch2.goToPage(2) }
        driver.waitFor("已读完「Ch 2」的所有页面")
        driver.activity.runOnUiThread { ch2.onToggleUi!!.invoke() }
        driver.waitFor("3 / 3")
        assertTrue(driver.texts().contains("Ch 2"))
        driver.back()
        // Sorted by title, index 0 is Ch 1 and index 1 is Ch 2.
        fun books() = runBlocking { dao.getAllBooksList() }.filter { authority in it.filePath }.sortedBy { it.title }
        until("Ch 2's progress is its own") { books()[1].readPages == 3 }
        assertTrue("Ch 1 stays where it was", books()[0].readPages <= 1)
        // Ch 1's 目录 shows each chapter's own status, as the library does.
        val ch1 = if (driver.reader() != null) driver.reader()!! else driver.open("Ch 1")
        driver.contents(ch1)
        driver.waitFor("目录 (2章)")
        until("Ch 2 read to its end") { driver.status("Ch 2") == "已读完" }
        assertEquals("阅读中", driver.status("Ch 1"))
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp")
    fun aChapterTheLibraryNoLongerHoldsLeavesItsParentsProgressAsItWas() {
        val (driver, authority) = importSeries()
        // Removes Ch 2 from the library through the 仅移除记录 choice; its folder stays, because 目录
        // still opens it below.
        driver.longClick("Ch 2").click("删除").click("仅移除记录")
        driver.click("确认删除 (1)")
        fun books() = runBlocking { dao.getAllBooksList() }.filter { authority in it.filePath }
        until("Ch 2 left the library") { books().size == 1 }
        val reader = driver.open("Ch 1")
        // Opening Ch 1 saves its first page, so readPages becomes 1 before the switch to the
        // chapter.
        until("Ch 1's first page is saved") { books().single().readPages == 1 }
        driver.contents(reader)
        driver.clickLast("Ch 2")
        until("chapter 2 opens with its three pages") { (driver.reader() as? PagerReaderView)?.pageList?.size == 3 }
        val ch2 = driver.reader() as PagerReaderView
        driver.activity.runOnUiThread { ch2.goToPage(2) }
        // The chapter's page is kept under its own path; the parent's progress stays its own.
        until("Ch 2 read to its end") { runBlocking { dao.getAllProgressForBook(books().single().id) }.any { it.completed } }
        val ch1 = books().single()
        // Ch 1 keeps 1 of 2 pages read, untouched by Ch 2 reaching its end.
        assertEquals("Ch 1 stays at its own page", 1 to 2, ch1.readPages to ch1.totalPages)
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp")
    fun thePageGridJumpsAndALongPressMarksAPageShownAlone() {
        val cbz = ComicFixtures.zip(File(app.cacheDir, "grid-contents.cbz"), 3)
        val driver = AppDriver.start()
        store("Grid Contents", cbz)
        val reader = driver.open("Grid Contents") as PagerReaderView
        driver.contents(reader)
        driver.waitFor("长按页面可标记「单独显示」（不参与双页合并）")
        driver.clickLast("第 3 页")
        until("the grid's tap jumps to page 3") { reader.currentPage == 2 }
        driver.contents(reader)
        // The page menu's close button (ScreenContentLambda kind 16) closes it with nothing marked.
        val question = "将此页标记为「单独显示」？标记后该页不参与双页合并，跨页表实时重排（仅本书当前章生效）。"
        // A long press on page 2's cell opens the page menu asking whether to mark it.
        driver.clickLast("第 2 页", long = true)
        driver.waitFor(question).clickLast("关闭")
        until("the page menu closes") { !driver.shows(question) }
        driver.clickLast("第 2 页", long = true)
        driver.waitFor(question)
        driver.clickLast("单独显示")
        // Solo pages are stored zero-based under the file's path, so page 2 is stored as [1].
        until("page 2 is stored as shown alone") { runBlocking { dao.getSoloPages(cbz.path) } == listOf(1) }
        driver.waitFor("清除标记 (1)")
        assertEquals("the pager pairs without it", setOf(1), reader.singlePages)
        png(driver, "target/contents-400.png")
    }

    /** Draws the sheet's window (the last window opened) to [path]. */
    private fun png(driver: AppDriver, path: String) {
        idle()
        val global = Class.forName("android.view.WindowManagerGlobal")
        // Reads the private mViews list of the WindowManagerGlobal instance by reflection; the
        // last view in it is drawn.
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>
        val window = views.last() as View
        // The bitmap takes the window's laid-out size. The class's native graphics mode is what
        // makes the drawing produce real pixels.
        val image = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(image))
        File(path).outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
