package unnamed

import com.dorvatix.App
import com.dorvatix.data.Book
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Retitling the library gives each book the title ChapterParser makes of its file name. */
@RunWith(RobolectricTestRunner::class)
class RetitleCoroutineTest {

    @Test
    fun booksTakeTitleFromFileName() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as App
        val dao = app.database.mangaDao()
        val id = dao.insertBook(Book(title = "old", filePath = "/books/Some Manga Vol.03.cbz"))

        val changed = RetitleCoroutine(app)(this)

        val expected = ChapterParser.formatTitle("Some Manga Vol.03.cbz", emptyList(), false)
        // The database outlives a test under Robolectric: books of earlier tests may change too.
        assertTrue(changed >= 1)
        assertEquals(expected, dao.getBookById(id)!!.title)
    }
}
