/*
 * Calls deleteBooks against an in-memory Room database in which two books sit on the same shelf.
 * Only one book's id is passed in the selection state. Afterwards that book's row and its shelf
 * link must be gone, while the other book and its link stay.
 */
package unnamed

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.room.Room
import com.dorvatix.data.Book
import com.dorvatix.data.Bookshelf
import com.dorvatix.data.BookshelfItem
import com.dorvatix.data.MangaDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Deleting selected books from the library drops their rows and shelf links, and no others. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BookDeleteTest {

    @Test
    fun selectedBooksLeaveLibraryAndShelves() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // allowMainThreadQueries lets non-suspending DAO calls run on the test thread without Room
        // refusing them.
        val db = Room.inMemoryDatabaseBuilder(app, MangaDatabase::class.java).allowMainThreadQueries().build()
        val dao = db.mangaDao()
        // insertBook returns the new row id, used both as the selection and as the target of a
        // shelf link.
        val gone = dao.insertBook(Book(title = "a", filePath = "/books/a.cbz"))
        val kept = dao.insertBook(Book(title = "b", filePath = "/books/b.cbz"))
        val shelf = dao.insertBookshelf(Bookshelf(name = "s"))
        dao.insertBookshelfItem(BookshelfItem(bookshelfId = shelf, bookId = gone))
        dao.insertBookshelfItem(BookshelfItem(bookshelfId = shelf, bookId = kept))

        // The selection set holds only gone, so kept checks that nothing outside the selection is
        // touched; the state holders stand in for the ones the screen passes.
        deleteBooks(dao, mutableStateOf("all"), mutableStateOf(setOf(gone)), app, ReaderSession(app))

        assertNull(dao.getBookById(gone))
        // Counting shelves per book shows that the link rows, not just the book row, were removed
        // for gone.
        assertEquals(0, dao.getShelvesForBook(gone).size)
        assertNotNull(dao.getBookById(kept))
        // kept still has its one link, so the delete did not clear the shared shelf wholesale.
        assertEquals(1, dao.getShelvesForBook(kept).size)
        db.close()
    }
}
