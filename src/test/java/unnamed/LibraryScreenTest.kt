package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.dorvatix.AppDriver
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDatabase
import com.dorvatix.native_.ReaderViewDelegate
import com.dorvatix.sr.SrCore
import java.awt.image.BufferedImage
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The library screen's jobs, from the program's start: the top bar and its menu, the book detail
 * sheet, shelves, tags, batch selection, search with its history and the download queue.
 */
@RunWith(RobolectricTestRunner::class)
class LibraryScreenTest {

    private lateinit var app: AppDriver
    private fun app0() = org.robolectric.RuntimeEnvironment.getApplication()
    private val dao get() = MangaDatabase.getDatabase(app0()).mangaDao()

    /** The process keeps one database across tests: each starts from an empty library. */
    @org.junit.Before
    fun emptyLibrary() = runBlocking {
        dao.deleteBooksByIds(dao.getAllBooksList().map { it.id })
        dao.deleteBookshelvesByIds(dao.getAllBookshelvesList().map { it.id })
        dao.deleteTagsByIds(dao.getAllTagsList().map { it.id })
    }

    /** A .cbz of [pages] small pages in the cache folder, stored as a book titled [title]. */
    private fun book(title: String, pages: Int = 2, readPages: Int = 0, lastReadAt: Long? = null): Book {
        val cbz = File(app.activity.cacheDir, "$title.cbz")
        ZipOutputStream(FileOutputStream(cbz)).use { zip ->
            for (i in 1..pages) {
                zip.putNextEntry(ZipEntry("%03d.png".format(i)))
                ImageIO.write(BufferedImage(4, 6, BufferedImage.TYPE_INT_RGB), "png", zip)
                zip.closeEntry()
            }
        }
        val b = Book(title = title, filePath = cbz.path, fileType = "cbz", totalPages = pages, readPages = readPages, lastReadAt = lastReadAt)
        return runBlocking { b.copy(id = dao.insertBook(b)) }
    }

    /**
     * Lets the windows settle: the main thread runs, then each window's Compose root measures and
     * lays out what changed (a lazy grid composes new items only then; Robolectric's frames alone
     * don't always lay it out).
     */
    private fun settle() {
        idle()
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>
        app.activity.runOnUiThread { views.filterIsInstance<View>().mapNotNull { root(it) }.forEach { it.measureAndLayoutForTest() } }
        idle()
    }

    private fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("$what; shown: " + app.texts())
            settle()
        }
    }

    /** Waits until [text] shows, then clicks it. */
    private fun click(text: String) {
        see(text)
        app.click(text)
    }

    /** Waits until [text] shows, scrolling lists forward as AppDriver.find does. */
    private fun see(text: String) = until("\"$text\" not shown") { runCatching { app.find(text, 100) }.isSuccess }

    private fun longClick(text: String) {
        see(text)
        app.longClick(text)
    }

    private fun type(label: String, value: String) {
        see(label)
        app.type(label, value)
    }

    private fun back() {
        app.back()
        settle()
    }

    private fun readerView(v: View): ReaderViewDelegate? =
        (v as? ReaderViewDelegate)?.takeIf { v.isAttachedToWindow }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { readerView(g.getChildAt(it)) } }

    /** The title the reader's menu shows once the reader route is open. */
    private fun readerShows(title: String) {
        var reader: ReaderViewDelegate? = null
        until("no reader") { reader = readerView(app.activity.window.decorView); reader?.onToggleUi != null }
        app.activity.runOnUiThread { reader!!.onToggleUi!!.invoke() }
        see(title)
        back()
        see("搜索书名、标签…")
    }

    private fun clickNode(n: androidx.compose.ui.semantics.SemanticsNode) {
        val target = generateSequence(n) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        app.activity.runOnUiThread { target.config[SemanticsActions.OnClick].action!!.invoke() }
        idle()
    }

    /** Clicks the last node showing [text]: the one in the topmost window (a dialog's or a sheet's). */
    private fun clickLast(text: String) {
        see(text)
        clickNode(app.all().last { text in app.said(it) })
    }

    /** Clicks the [label] ([desc] icon) in the row that shows [row]. */
    private fun clickInRow(row: String, desc: String) {
        var target: androidx.compose.ui.semantics.SemanticsNode? = null
        until("no \"$desc\" beside \"$row\"") {
            target = app.all().filter { row in app.said(it) }.firstNotNullOfOrNull { shown ->
                generateSequence(shown) { it.parent }.firstOrNull { r -> nodes(r).any { desc in app.said(it) } }
                    ?.let { holder -> nodes(holder).first { desc in app.said(it) } }
            }
            target != null
        }
        clickNode(target!!)
    }

    /** The top bar's navigation icon (no word on it): the shelves' settings. */
    private fun clickShelvesSettings() {
        see("搜索书名、标签…")
        val unlabeled = app.all().filter { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && nodes(n).all { app.said(it).isEmpty() } && n.boundsInRoot.top < 300
        }
        clickNode(unlabeled.minBy { it.boundsInRoot.left })
        see("书架与标签设置")
    }

    /** The top bar's overflow: its rightmost button, which shows no word. */
    private fun clickMore() {
        val unlabeled = app.all().filter { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && nodes(n).all { app.said(it).isEmpty() } && n.boundsInRoot.top < 300
        }
        clickNode(unlabeled.maxBy { it.boundsInRoot.left })
    }

    private fun submitSearch() {
        val field = app.all().first { it.config.getOrNull(SemanticsActions.OnImeAction) != null }
        app.activity.runOnUiThread { field.config[SemanticsActions.OnImeAction].action!!.invoke() }
        idle()
    }

    @Test
    fun theTopBarSwitchesLayoutSortsAndOpensBooksHistoryAndSettings() {
        // The books come through the local folder import (设置 -> 本地漫画管理 -> 导入文件夹).
        val dir = ComicFixtures.library(File(app0().cacheDir, "topbar-" + System.nanoTime()))
        val tree = FolderDocuments.register(dir)
        app = AppDriver.start()
        click("设置")
        click("本地漫画管理")
        click("导入文件夹")
        val picker = shadowOf(app.activity).nextStartedActivityForResult
        shadowOf(app.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(tree))
        app.waitFor("添加 .nomedia 文件", 30000)
        back()
        back()
        back()
        // A book read once is what 继续阅读 opens; 随机打开 opens some book of the library.
        click("Vol 1")
        readerShows("Vol 1")
        click("继续阅读")
        readerShows("Vol 1")
        click("随机打开")
        until("随机打开 opened no reader") { readerView(app.activity.window.decorView) != null }
        back()
        // 布局 opens the display sheet: the list layout and the descending order are stored.
        click("布局")
        click("列表")
        val prefs = app.activity.getSharedPreferences("manga_reader", 0)
        until("layout") { prefs.getInt("layout_mode", 0) == 3 }
        // Each list row is BookCardContent, which shows the book's format.
        see("CBZ")
        see("PDF")
        click("降序")
        until("sort") { !prefs.getBoolean("library_sort_asc", true) }
        click("名称")
        until("sort mode") { prefs.getString("library_sort_mode", null) == "NAME" }
        click("升序")
        click("紧凑网格")
        back()
        click("阅读历史")
        see("清空阅读历史")
        back()
        click("设置")
        see("缓存管理")
        back()
        see("搜索书名、标签…")
    }

    @Test
    fun theBookDetailSheetEditsTitleTagsStatusCoverAndDeletes() {
        app = AppDriver.start()
        val b = book("Detail Book")
        runBlocking { dao.insertTag(com.dorvatix.data.Tag(name = "Robot")) }
        longClick("Detail Book")
        click("漫画详情")
        see("状态: 未读")
        // A known tag matching the typed text is suggested (ShelfScreenLambda 1); a click adds it.
        type("添加标签…", "Rob")
        clickLast("Robot")
        until("suggested tag") { runBlocking { dao.getTagsForBookList(b.id) }.any { it.name == "Robot" } }
        // A blank tag adds nothing; a typed one comes under 我的.
        click("添加")
        type("添加标签…", "Mecha")
        click("添加")
        see("我的")
        until("tag") { runBlocking { dao.getTagsForBookList(b.id) }.any { it.name == "Mecha" } }
        // A chip's × (TagChipLambda, BookTagRunnable) unlinks its tag from the book.
        click("×")
        until("untagged") { runBlocking { dao.getTagsForBookList(b.id) }.none { it.name == "Mecha" } }
        clickLast("阅读完成")
        see("状态: 已读完")
        // 编辑标题 hands the book to the title dialog; 保存 stores it and the sheet opens again.
        click("编辑标题")
        type("Detail Book", "Detail Renamed")
        click("保存")
        until("title") { runBlocking { dao.getBookById(b.id) }?.customTitle == "Detail Renamed" }
        see("状态: 已读完")
        until("status") { runBlocking { dao.getBookById(b.id) }?.readPages == 2 }
        // 设置封面's 从文件选择 asks for an image; the picked one becomes the custom cover.
        click("设置封面")
        click("从文件选择")
        val picked = File(app.activity.cacheDir, "cover.png").apply { ImageIO.write(BufferedImage(3, 4, BufferedImage.TYPE_INT_RGB), "png", this) }
        val request = shadowOf(app.activity).nextStartedActivityForResult
        shadowOf(app.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        until("cover") { runBlocking { dao.getBookById(b.id) }?.customCoverPath != null }
        // The delete icon asks first; 确认删除 removes the book.
        click("delete")
        see("⚠️ 删除确认")
        click("确认删除 (1)")
        until("delete") { runBlocking { dao.getBookById(b.id) } == null }
        until("sheet closed") { !app.texts().contains("Detail Renamed") }
    }

    @Test
    fun aSeriesStandsAsOneEntryThatOpensItsVolumes() {
        app = AppDriver.start()
        for (n in 1..2) runBlocking {
            dao.insertBook(Book(title = "Saga $n", filePath = "komga:grp:b$n", fileType = "cbz", source = "komga", seriesId = "s1", seriesName = "Saga", totalPages = 2))
        }
        book("Loose Book")
        see("Loose Book")
        see("2 本")
        until("grouped") { "Saga" in app.texts() && "Saga 1" !in app.texts() }
        click("Saga")
        see("Saga 1")
        see("Saga 2")
    }

    @Test
    fun shelvesAreCreatedFilledOpenedRenamedAndDeleted() {
        app = AppDriver.start()
        val b = book("Shelf Book")
        book("Not Shelved")
        see("Not Shelved")
        clickShelvesSettings()
        click("新建书架")
        type("书架名称", "Weekend")
        click("创建")
        until("shelf") { runBlocking { dao.getAllBookshelvesList() }.any { it.name == "Weekend" } }
        until("toast") { ShadowToast.getTextOfLatestToast() == "已创建书架「Weekend」" }
        click("返回")
        // A book goes onto the shelf from its menu; with no shelf picked the dialog says so.
        longClick("Shelf Book")
        click("添加到书架")
        see("已有书架")
        click("确定")
        see("须选择目标")
        clickLast("Weekend")
        click("确定")
        val shelf = runBlocking { dao.getAllBookshelvesList() }.first { it.name == "Weekend" }
        until("on shelf") { runBlocking { dao.getBooksInShelfList(shelf.id) }.any { it.bookId == b.id } }
        // 书架 更多 › lists 全部书架; a shelf there opens with its books only.
        click("书架 更多 ›")
        see("全部书架")
        clickLast("Weekend")
        see("书架: Weekend")
        until("shelf books") { "Shelf Book" in app.texts() && "Not Shelved" !in app.texts() }
        // The shelf manager (the top bar's navigation icon, 书架与标签设置): rename and delete.
        clickShelvesSettings()
        clickInRow("Weekend", "edit")
        type("重命名", "Holiday")
        click("保存")
        clickInRow("Holiday", "delete")
        click("删除")
        until("shelf deleted") { runBlocking { dao.getAllBookshelvesList() }.none { it.id == shelf.id } }
    }

    @Test
    fun tagsAreCreatedAssignedAndFilterWithAndOr() {
        app = AppDriver.start()
        val both = book("Tag Both")
        val one = book("Tag One")
        longClick("Tag Both")
        click("添加标签…")
        click("新建")
        type("标签名称", "TagA")
        click("add")
        see("TagA (0)")
        // A second tag of the same name is refused with the code's message.
        type("标签名称", "TagA")
        click("add")
        until("duplicate") { ShadowToast.getTextOfLatestToast() == "已有同名标签，换个名字或直接使用它" }
        type("标签名称", "TagB")
        click("add")
        clickLast("TagA (0)")
        clickLast("TagB (0)")
        see("已选 2 个标签，点选勾选，长按可追加")
        click("确定")
        until("assigned") { runBlocking { dao.getTagsForBookList(both.id) }.map { it.name }.containsAll(listOf("TagA", "TagB")) }
        longClick("Tag One")
        click("添加标签…")
        clickLast("TagA (1)")
        click("确定")
        until("assigned one") { runBlocking { dao.getTagsForBookList(one.id) }.any { it.name == "TagA" } }
        // Filtering by both tags: OR shows both books, AND the one with both tags.
        click("TagA (2)")
        click("TagB (1)")
        until("or") { "Tag Both" in app.texts() && "Tag One" in app.texts() }
        click("且/或")
        until("and") { "Tag Both" in app.texts() && "Tag One" !in app.texts() }
        click("清除")
    }

    @Test
    fun batchSelectionAddsToAShelfMarksReadEnhancesAndDeletes() {
        app = AppDriver.start()
        val a = book("Batch A")
        val b = book("Batch B", readPages = 1)
        // The grid's BookCard: the status badges, the pages read and the percent.
        see("未读")
        see("阅读中")
        see("1/2")
        see("50%")
        fun select() {
            longClick("Batch A")
            click("多选")
            click("Batch B")
            see("已选 2 本")
        }
        select()
        click("添加到书架")
        type("书架名称", "Batch Shelf")
        click("确定")
        until("batch shelf") {
            val shelf = runBlocking { dao.getAllBookshelvesList() }.firstOrNull { it.name == "Batch Shelf" }
            shelf != null && runBlocking { dao.getBooksInShelfList(shelf.id) }.map { it.bookId }.containsAll(listOf(a.id, b.id))
        }
        select()
        click("阅读完成")
        until("read") { runBlocking { listOf(dao.getBookById(a.id), dao.getBookById(b.id)) }.all { it!!.readPages == 2 } }
        select()
        click("批量增强")
        click("批量增强（已读章节）")
        until("queued") { SrCore.initialized && SrCore.queueStore.load().any { it.bookId == a.id } }
        // The more menu's 多选 starts an empty selection: 全选 takes every book, then reads 取消全选.
        clickMore()
        click("多选")
        click("全选")
        see("已选 2 本")
        see("取消全选")
        click("delete")
        click("确认删除 (2)")
        until("deleted") { runBlocking { dao.getBookById(a.id) == null && dao.getBookById(b.id) == null } }
    }

    @Test
    fun twoSelectedBooksMergeIntoOneAndDissolvingBringsThemBack() {
        app = AppDriver.start()
        val a = book("Merge A")
        book("Merge B")
        longClick("Merge A")
        click("多选")
        click("Merge B")
        see("已选 2 本")
        // The bar below the books (BookMergeScreen): 合并 asks for the virtual book's 书名.
        click("合并")
        see("合并为虚拟书")
        type("书名", "Merged Pair")
        click("确定")
        until("merged") { "Merged Pair" in app.texts() && "Merge A" !in app.texts() && "Merge B" !in app.texts() }
        until("merge toast") { ShadowToast.getTextOfLatestToast() == "已合并" }
        // The merged book selected alone reads 解散: its books come back.
        longClick("Merged Pair")
        click("多选")
        click("解散")
        until("dissolved") { "Merge A" in app.texts() && "Merge B" in app.texts() && "Merged Pair" !in app.texts() }
        until("dissolve toast") { ShadowToast.getTextOfLatestToast() == "已解散" }
        until("member back") { runBlocking { dao.getBookById(a.id) }?.mergedParentId == null }
    }

    @Test
    fun deletingWithItsFileRemovesTheBooksDocument() {
        // A book of a picked folder ("a:AUTHORITY|TREE|DOC"): 同时删文件 deletes its document too.
        val dir = File(app0().cacheDir, "delete-" + System.nanoTime()).apply { mkdirs() }
        val cbz = File(dir, "Doomed.cbz").apply { writeBytes(byteArrayOf(1)) }
        val authority = FolderDocuments.register(dir).authority
        app = AppDriver.start()
        val b = runBlocking { dao.insertBook(Book(title = "Doomed", filePath = "a:$authority|root|root/Doomed.cbz", fileType = "cbz", totalPages = 1)) }
        longClick("Doomed")
        click("删除")
        see("仅移除记录")
        click("同时删文件")
        see("警告：选择「同时删文件」将永久删除源文件，此操作不可恢复！")
        click("确认删除 (1)")
        until("deleted") { runBlocking { dao.getBookById(b) } == null && !cbz.exists() }
    }

    @Test
    fun searchFiltersByTitleAndKeepsItsHistory() {
        app = AppDriver.start()
        book("Searchable Alpha")
        book("Other Beta")
        see("Other Beta")
        click("搜索书名、标签…")
        type("搜索", "Alpha")
        submitSearch()
        until("filtered") { "Searchable Alpha" in app.texts() && "Other Beta" !in app.texts() }
        // Closing and opening the search again lists the query under 搜索历史; a tap runs it again.
        click("搜索书名、标签…")
        click("搜索书名、标签…")
        see("搜索历史")
        click("Alpha")
        until("history entry") { "Searchable Alpha" in app.texts() && "Other Beta" !in app.texts() }
        click("搜索书名、标签…")
        click("搜索书名、标签…")
        click("清除")
        until("history cleared") { "搜索历史" !in app.texts() }
    }

    @Test
    fun theDownloadQueueListsDownloadsAndOpensACompletedBook() {
        app = AppDriver.start()
        val b = book("Downloaded Book")
        runBlocking {
            BookEventBus.post(DownloadTask(title = "Queue Item", sourceKind = "smb", sourcePath = "/q.cbz", status = DownloadStatus2.Completed, bookId = b.id))
        }
        see("Downloaded Book")
        clickMore()
        click("下载队列")
        click("Queue Item")
        readerShows("Downloaded Book")
    }

    @Test
    fun randomOpenOpensTheUnreadBookWhenTheOthersAreFinished() {
        app = AppDriver.start()
        book("Finished One", readPages = 2)
        book("Finished Two", readPages = 2)
        book("Never Opened")
        see("Never Opened")
        click("随机打开")
        readerShows("Never Opened")
    }
}
