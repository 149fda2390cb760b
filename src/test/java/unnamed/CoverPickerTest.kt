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

    @Test
    fun aPageOfTheBookBecomesItsCover() {
        val app = AppDriver.start()
        val dao = MangaDatabase.getDatabase(app.activity).mangaDao()
        // The process keeps one database across tests: the book stands in an empty library.
        runBlocking {
            dao.deleteBooksByIds(dao.getAllBooksList().map { it.id })
            dao.deleteBookshelvesByIds(dao.getAllBookshelvesList().map { it.id })
            dao.deleteTagsByIds(dao.getAllTagsList().map { it.id })
        }
        val dir = ComicFixtures.folder(File(app.activity.cacheDir, "Cover Book"), 2)
        val id = runBlocking { dao.insertBook(Book(title = "Cover Book", filePath = dir.path, fileType = "folder", totalPages = 2)) }
        app.longClick("Cover Book").click("漫画详情").click("设置封面").waitFor("从文件选择")
        app.click("从本卷页面选择").click("第 2 页").click("设为封面")
        val end = System.currentTimeMillis() + 10000
        while (runBlocking { dao.getBookById(id) }?.customCoverPath == null && System.currentTimeMillis() < end) idle()
        val cover = BitmapFactory.decodeFile(runBlocking { dao.getBookById(id) }!!.customCoverPath)
        assertEquals(0xFF000000.toInt() or 0x3366CC * 2, cover.getPixel(4, 6))
    }
}
