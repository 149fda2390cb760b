/*
 * Puts book a on shelf one and book b on shelf three in an in-memory Room database. It then runs
 * DownloadCoroutine for both books with shelves two and three selected. Afterwards each book's
 * shelves must equal that selection: a loses shelf one, b keeps shelf three and gains shelf two.
 * The dismiss callback must run exactly once.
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadCoroutineTest {
    /**
     * Each test instance gets a fresh in-memory database, so no rows carry over, and tearDown
     * closes it. Main-thread queries are allowed because runBlocking runs the DAO calls on the
     * test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MangaDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun tearDown() = db.close()

    @Test
    fun shelfDialogLeavesEachBookOnExactlyTheSelectedShelves() = runBlocking {
        val dao = db.mangaDao()
        val a = dao.insertBook(Book(title = "a", filePath = "/a.cbz"))
        val b = dao.insertBook(Book(title = "b", filePath = "/b.cbz"))
        val s1 = dao.insertBookshelf(Bookshelf(name = "one"))
        val s2 = dao.insertBookshelf(Bookshelf(name = "two"))
        val s3 = dao.insertBookshelf(Bookshelf(name = "three"))
        dao.insertBookshelfItem(BookshelfItem(bookshelfId = s1, bookId = a))
        dao.insertBookshelfItem(BookshelfItem(bookshelfId = s3, bookId = b))
        var dismissed = 0

        DownloadCoroutine(setOf(a, b), { dismissed++ }, dao, mutableStateOf(setOf(s2, s3)), null).invoke(this)

        assertEquals(setOf(s2, s3), dao.getShelvesForBook(a).map { it.bookshelfId }.toSet())
        assertEquals(setOf(s2, s3), dao.getShelvesForBook(b).map { it.bookshelfId }.toSet())
        assertEquals(1, dismissed)
    }
}
