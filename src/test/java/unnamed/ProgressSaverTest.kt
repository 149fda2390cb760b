/*
 * Tests saveProgress against an in-memory Room database. Given a book and a series key,
 * saveProgress copies that key's progress row to a page key, but only when the series key has a
 * row and the page key has none.
 */
package unnamed

import android.app.Application
import androidx.room.Room
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The series progress is copied to a page key once and never overwrites progress saved there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProgressSaverTest {
    /**
     * A fresh in-memory database per test instance. Main-thread queries are allowed because
     * runBlocking runs the DAO calls on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MangaDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun seriesProgressIsCopiedOnlyWhereNoneIsSaved() = runBlocking {
        val dao = db.mangaDao()
        val id = dao.insertBook(Book(title = "A", filePath = "/a.cbz"))
        val book = Book(id = id, title = "A", filePath = "/a.cbz")
        // nothing under the series key: nothing is written
        saveProgress(dao, "series", book, "p1")
        assertNull(dao.getProgress(id, "p1"))

        dao.upsertProgress(id, "series", 7, true, 500L, 20)
        saveProgress(dao, "series", book, "p1")
        val copied = dao.getProgress(id, "p1")!!
        assertEquals(7, copied.lastPage)
        assertEquals(true, copied.completed)
        assertEquals(20, copied.totalPages)

        // p2 already holds page 2, so copying from series (page 7) must leave 2 in place.
        dao.upsertProgress(id, "p2", 2, false, 900L, 20)
        saveProgress(dao, "series", book, "p2")
        assertEquals(2, dao.getProgress(id, "p2")!!.lastPage)
    }
}
