/*
 * Invokes BookFavoriteAction against an in-memory Room database, with a Compose state that holds
 * the loaded Book. Each test inserts a book, reads it back into the state, and invokes the action
 * with a different trailing byte. It then checks that the stored row and the state show the same
 * change. In the first test all 12 pages are read and a read time is set. In the second test the
 * favourite flag is set.
 */
package unnamed

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.room.Room
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The continue-reading card's "mark as read" action stores all pages as read and shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BookFavoriteActionTest {

    @Test
    fun markAsReadStoresAllPages() {
        val app = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(app, MangaDatabase::class.java).allowMainThreadQueries().build()
        val dao = db.mangaDao()
        // readPages starts at 3 of 12, so a full mark is told apart from the starting value.
        val id = runBlocking { dao.insertBook(Book(title = "a", filePath = "/books/a.cbz", totalPages = 12, readPages = 3)) }
        val state = mutableStateOf<Book?>(runBlocking { dao.getBookById(id) })

        // runBlocking's own scope is passed, and runBlocking waits for anything launched in it, so
        // the action's work is done before the checks run.
        runBlocking { BookFavoriteAction(state, this, dao, 3.toByte()).invoke() }

        val stored = runBlocking { dao.getBookById(id) }!!
        assertEquals(12, stored.readPages)
        // A read time must be stored alongside the page count.
        assertNotNull(stored.lastReadAt)
        // The state must be replaced as well as the row, or the card would still show 3 pages
        // read.
        assertEquals(12, state.value!!.readPages)
        db.close()
    }

    @Test
    fun toggleFavoriteStoresTheOppositeFlag() {
        val app = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(app, MangaDatabase::class.java).allowMainThreadQueries().build()
        val dao = db.mangaDao()
        // No isFavorite is given, so the book starts with the entity's default and the test
        // expects true afterwards.
        val id = runBlocking { dao.insertBook(Book(title = "b", filePath = "/books/b.cbz", totalPages = 5)) }
        val state = mutableStateOf<Book?>(runBlocking { dao.getBookById(id) })

        runBlocking { BookFavoriteAction(state, this, dao, 2.toByte()).invoke() }

        assertEquals(true, runBlocking { dao.getBookById(id) }!!.isFavorite)
        // The state must carry the new flag too, matching the stored row.
        assertEquals(true, state.value!!.isFavorite)
        db.close()
    }
}
