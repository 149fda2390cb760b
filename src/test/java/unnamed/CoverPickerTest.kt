package unnamed

import android.graphics.BitmapFactory
import com.dorvatix.AppDriver
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDatabase
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** 设置封面's cover picker (PageSourceTask), from the book detail sheet. */
@RunWith(RobolectricTestRunner::class)
class CoverPickerTest {
    private val app by lazy { AppDriver.start() }
    private val dao by lazy { MangaDatabase.getDatabase(app.activity).mangaDao() }

    /** The folder book [dir] alone in the library, its cover picker open. */
    private fun openPicker(dir: File): Long {
        // The process keeps one database across tests: the book stands in an empty library.
        runBlocking {
            dao.deleteBooksByIds(dao.getAllBooksList().map { it.id })
            dao.deleteBookshelvesByIds(dao.getAllBookshelvesList().map { it.id })
            dao.deleteTagsByIds(dao.getAllTagsList().map { it.id })
        }
        val id = runBlocking { dao.insertBook(Book(title = dir.name, filePath = dir.path, fileType = "folder", totalPages = 2)) }
        app.longClick(dir.name).click("漫画详情").click("设置封面").waitFor("从文件选择")
        return id
    }

    /** The cover [dao] gives book [id] once set: its pixel at (4, 6). */
    private fun coverPixel(id: Long): Int {
        val end = System.currentTimeMillis() + 10000
        while (runBlocking { dao.getBookById(id) }?.customCoverPath == null && System.currentTimeMillis() < end) idle()
        return BitmapFactory.decodeFile(runBlocking { dao.getBookById(id) }!!.customCoverPath).getPixel(4, 6)
    }

    @Test
    fun aPageOfTheBookBecomesItsCover() {
        val id = openPicker(ComicFixtures.folder(File(app.activity.cacheDir, "Cover Book"), 2))
        app.click("从本卷页面选择").click("第 2 页").click("设为封面")
        assertEquals(0xFF000000.toInt() or 0x3366CC * 2, coverPixel(id))
    }

    @Test
    fun aPictureOfASubFolderBecomesTheCover() {
        val dir = File(app.activity.cacheDir, "Series Book")
        ComicFixtures.folder(File(dir, "Vol 1"), 2)
        ComicFixtures.zip(File(dir, "Vol 2.cbz"), 1)
        val id = openPicker(dir)
        app.click("从本卷内容选择（可进入子文件夹/压缩包）").waitFor("Vol 2.cbz").click("Vol 1").click("002.png").click("设为封面")
        assertEquals(0xFF000000.toInt() or 0x3366CC * 2, coverPixel(id))
    }

    /** The picker lists a folder's pictures as people count (1, 2, 10); the one tapped becomes the cover. */
    @Test
    fun theFoldersPicturesListAsPeopleCount() {
        val dir = File(app.activity.cacheDir, "Counted Book")
        val names = listOf("1.png", "2.png", "10.png")
        for ((i, name) in names.withIndex()) dir.resolve("Pages").apply { mkdirs() }.resolve(name).writeBytes(ComicFixtures.image("png", 0x3366CC + 0x401000 * i))
        val id = openPicker(dir)
        app.click("从本卷内容选择（可进入子文件夹/压缩包）").click("Pages").waitFor("10.png")
        assertEquals(names, app.texts().filter { it in names })
        app.click("10.png").click("设为封面")
        assertEquals(0xFF000000.toInt() or 0x3366CC + 0x802000, coverPixel(id))
    }
}
