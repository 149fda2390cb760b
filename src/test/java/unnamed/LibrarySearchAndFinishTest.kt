/*
 * Drives the whole app under Robolectric with native graphics through AppDriver: the library's
 * search field, marking a book read and reopening it, the reader card's favourite, jump and read
 * actions, and the more button. Every test starts the app itself, and the @Before step first
 * empties the database the app shares with the tests. book writes a cbz fixture and inserts its
 * row, while importLibrary goes through the settings screens with the folder picker answered in
 * code. Checks poll with waitUntil and waitFor because Compose and database work finish
 * asynchronously, and png writes the top window to a file.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dorvatix.AppDriver
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDatabase
import com.dorvatix.reader
import com.dorvatix.waitUntil
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** 书库's search field and list agree; 阅读完成 then 继续阅读 opens the book at its last page; the more button. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LibrarySearchAndFinishTest {

    /**
     * Set by each test through AppDriver.start(); book and importLibrary use app.activity, so they
     * may only run after it.
     */
    private lateinit var app: AppDriver
    /**
     * Read again on each use from the application's database, the same one the running app writes,
     * so rows inserted here show in the library.
     */
    private val dao get() = MangaDatabase.getDatabase(org.robolectric.RuntimeEnvironment.getApplication()).mangaDao()

    /**
     * Runs before each test and deletes every book row, so books left by other test classes in the
     * process do not show in the list.
     */
    @org.junit.Before
    fun emptyLibrary() = runBlocking { dao.deleteBooksByIds(dao.getAllBooksList().map { it.id }) }

    /**
     * With the defaults, book("Alpha Book") writes a 4-page cbz and stores readPages 0; passing
     * lastReadAt sets readPages to 1. The returned copy carries the id that insertBook gave back.
     */
    private fun book(title: String, pages: Int = 4, lastReadAt: Long? = null): Book {
        val cbz = ComicFixtures.zip(File(app.activity.cacheDir, "$title.cbz"), pages)
        val b = Book(title = title, filePath = cbz.path, fileType = "cbz", totalPages = pages, readPages = if (lastReadAt != null) 1 else 0, lastReadAt = lastReadAt)
        return runBlocking { b.copy(id = dao.insertBook(b)) }
    }

    /** Imports ComicFixtures.library as a user does: 设置 → 本地漫画管理 → 导入文件夹. */
    private fun importLibrary() {
        // The nanoTime suffix gives each import its own directory under the cache.
        val tree = FolderDocuments.register(ComicFixtures.library(File(app.activity.cacheDir, "lib-" + System.nanoTime())))
        app.click("设置").click("本地漫画管理").click("导入文件夹")
        // The click on 导入文件夹 started a picker for a result; receiveResult answers it as if the
        // user had picked tree.
        val picker = shadowOf(app.activity).nextStartedActivityForResult
        shadowOf(app.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(tree))
        // The .nomedia offer appears only after the import has run; the three back presses then
        // leave it and the settings screens.
        app.waitFor("添加 .nomedia 文件", 30000)
        repeat(3) { app.back() }
    }

    /**
     * Text of the first editable node; "(no field)" makes a missing field fail the assertEquals
     * with a readable value.
     */
    private fun field(): String =
        app.all().firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text } ?: "(no field)"

    /**
     * Waits until the last title is on screen, every title is among the texts and `not` is absent.
     * For example, shows("Alpha Book", not = "Beta Book") passes only once the filter has dropped
     * Beta Book.
     */
    private fun shows(vararg titles: String, not: String? = null) =
        waitUntil("shown ${titles.toList()} without $not: ${app.texts()}") { app.shows(titles.last()) && titles.all { it in app.texts() } && (not == null || not !in app.texts()) }

    @Test
    fun resetAndClosingTheSearchShowAllBooksWithAnEmptyField() {
        app = AppDriver.start()
        book("Alpha Book")
        book("Beta Book")
        shows("Alpha Book", "Beta Book")
        app.click("搜索书名、标签…")
        app.type("搜索", "zzz")
        // "zzz" matches neither title, so the empty-result message is shown.
        app.waitFor("没有满足筛选条件的漫画")
        app.click("重置筛选")
        shows("Alpha Book", "Beta Book")
        // 重置筛选 must clear the typed text as well as the list filter.
        assertEquals("", field())
        app.type("搜索", "Alpha")
        shows("Alpha Book", not = "Beta Book")
        // Closing the search (the search box again) shows all books; it opens again empty.
        app.click("搜索书名、标签…")
        shows("Alpha Book", "Beta Book")
        app.click("搜索书名、标签…")
        // The reopened field must be empty, not keep "Alpha".
        assertEquals("", field())
    }

    @Test
    fun continueReadingAfterMarkingReadOpensTheFinishedBookAtItsLastPage() {
        app = AppDriver.start()
        importLibrary()
        // Vol 2's row is found by title so that its id can be read back later.
        val done = runBlocking { dao.getAllBooksList() }.first { it.title == "Vol 2" }
        app.longClick("Vol 2")
        app.click("多选")
        app.click("阅读完成")
        // readPages reaching 4, the fixture's page count, is how the finished state shows in the
        // database.
        waitUntil("marked read") { runBlocking { dao.getBookById(done.id) }?.readPages == 4 }
        app.click("继续阅读")
        waitUntil("reader opened") { app.reader() != null }
        // Shows the reader's menu on the UI thread; its indicator reads "4 / 4" only if the book
        // opened at its last page.
        app.activity.runOnUiThread { app.reader()!!.onToggleUi!!.invoke() }
        app.waitFor("4 / 4")
        app.back()
        app.waitFor("已读完")
        // Leaving the reader must not lower readPages.
        assertEquals(4, runBlocking { dao.getBookById(done.id) }!!.readPages)
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp")
    fun theReadersCardMakesTheBookAFavouriteThatTheFavouritesChipLists() {
        app = AppDriver.start()
        importLibrary()
        val fav = runBlocking { dao.getAllBooksList() }.first { it.title == "Vol 2" }
        // Opens Vol 2, shows the menu, waits for the page text `shown`, runs `first` and takes a
        // screenshot before clicking action. It then waits for the row: readPages 4 for 阅读完成,
        // otherwise isFavorite true for 收藏 and false for 取消收藏.
        fun card(action: String, shown: String, first: () -> Unit = {}) {
            app.click("Vol 2")
            waitUntil("reader opened") { app.reader() != null }
            app.activity.runOnUiThread { app.reader()!!.onToggleUi!!.invoke() }
            app.waitFor(shown)
            first()
            png("target/reader-card.png")
            app.click(action)
            waitUntil("$action done") { runBlocking { dao.getBookById(fav.id) }!!.let { if (action == "阅读完成") it.readPages == 4 else it.isFavorite == (action == "收藏") } }
            app.back()
        }
        card("收藏", "1/4")
        // This 收藏 is the library's chip: Vol 2 is listed, Cats is not.
        app.click("收藏")
        shows("Vol 2", not = "Cats")
        // The card's 阅读完成 marks the book read: it opens again at its last page.
        card("阅读完成", "1/4") {
            // 跳页 goes to the typed page.
            app.click("跳页")
            app.type("1 - 4", "3")
            app.click("确定")
            // currentPage counts from zero, so the typed page 3 is index 2 and shows as "3/4".
            waitUntil("jumped") { app.reader()!!.let { r -> (r as? com.dorvatix.native_.PagerReaderView)?.currentPage == 2 } }
            app.activity.runOnUiThread { app.reader()!!.onToggleUi!!.invoke() }
            app.waitFor("3/4")
        }
        // After 阅读完成, Vol 2 opens at 4/4; once it is unfavourited, the still active chip shows
        // only the empty-result message.
        card("取消收藏", "4/4")
        waitUntil("left 收藏: ${app.texts()}") { app.shows("没有满足筛选条件的漫画") && "Vol 2" !in app.texts() }
    }

    private fun png(path: String) {
        // The private mViews list of WindowManagerGlobal holds the root view of every window, and
        // the last one is drawn. Five idles first let pending layout and drawing settle.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>
        repeat(5) { idle() }
        val root = views.last() as android.view.View
        val image = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(image))
        File(path).outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun theMoreButtonIsDrawnWholeAndOpensItsMenu() {
        app = AppDriver.start()
        app.waitFor("搜索书名、标签…")
        // The more button is the rightmost clickable node less than 300 px from the top whose
        // nodes all have empty said text.
        val more = app.all().filter { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && nodes(n).all { app.said(it).isEmpty() } && n.boundsInRoot.top < 300
        }.maxBy { it.boundsInRoot.left }
        val density = app.activity.resources.displayMetrics.density
        // It must be at least 40 dp each way; at density 2 that is 80 px.
        assertTrue("more button ${more.size}", more.size.width >= 40 * density && more.size.height >= 40 * density)
        png("target/library-more-button.png")
        // Calls the click action directly on the UI thread; the menu's 下载队列 and 暗色模式 must then
        // show.
        app.activity.runOnUiThread { more.config[SemanticsActions.OnClick].action!!.invoke() }
        app.waitFor("下载队列")
        app.waitFor("暗色模式")
    }
}
