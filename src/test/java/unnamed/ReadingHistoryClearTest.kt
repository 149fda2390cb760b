/*
 * Inserts one book with progress on two chapters into an in-memory Room database, then checks the
 * history in two steps. hideProgress on one chapter must take it out of the history page.
 * MangaQueryTask with 1 as its first argument must empty the history and set the given list state
 * to an empty list. In both steps each chapter's lastPage must stay as stored, so history and
 * progress are separate.
 */
package unnamed

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.room.Room
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The history route's clear actions take chapters out of the history and keep their progress. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReadingHistoryClearTest {

    @Test
    fun removingOneAndClearingAllKeepProgress() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // An in-memory database leaves no state for other tests. Main-thread queries are allowed
        // because runBlocking runs the dao's calls on the test thread.
        val db = Room.inMemoryDatabaseBuilder(app, MangaDatabase::class.java).allowMainThreadQueries().build()
        val dao = db.mangaDao()
        val id = dao.insertBook(Book(title = "a", filePath = "/books/a"))
        dao.upsertProgress(id, "/books/a/ch1.cbz", 4, false, 1000L, 20)
        dao.upsertProgress(id, "/books/a/ch2.cbz", 7, false, 2000L, 20)
        // The history lists newer rows first: ch2, updated at 2000, comes before ch1, updated at
        // 1000.
        assertEquals(listOf("/books/a/ch2.cbz", "/books/a/ch1.cbz"), dao.getProgressHistoryPage(500, 0).map { it.chPath })

        dao.hideProgress(id, "/books/a/ch2.cbz")
        assertEquals(listOf("/books/a/ch1.cbz"), dao.getProgressHistoryPage(500, 0).map { it.chPath })

        // The state starts with a stale value, so the empty list checked below must have been
        // written by the task.
        val list = mutableStateOf<Any?>(listOf("stale"))
        MangaQueryTask(1, dao, list).run()
        assertEquals(emptyList<Any>(), list.value)
        assertEquals(0, dao.getProgressHistoryPage(500, 0).size)
        // ch1 and ch2 keep lastPage 4 and 7 after being taken out of the history.
        assertEquals(4, dao.getProgress(id, "/books/a/ch1.cbz")!!.lastPage)
        assertEquals(7, dao.getProgress(id, "/books/a/ch2.cbz")!!.lastPage)
        db.close()
    }
}
