package unnamed

import com.dorvatix.AppDriver
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibraryScreenTest {

    @Test
    fun probe() {
        val app = AppDriver.start()
        val dao = MangaDatabase.getDatabase(app.activity).mangaDao()
        runBlocking { dao.insertBook(Book(title = "Stored Comic", filePath = app.activity.cacheDir.path + "/a.cbz", lastReadAt = 5L)) }
        app.waitFor("Stored Comic")
        println("TEXTS: " + app.texts())
        app.click("布局")
        println("TEXTS2: " + app.texts())
        assertTrue(true)
    }
}
