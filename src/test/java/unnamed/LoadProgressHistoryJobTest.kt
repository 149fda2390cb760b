/*
 * Checks LoadProgressHistoryJob against an in-memory Room database, which keeps the test apart
 * from the app's file database. Two progress rows are written for one book. loadHistory fills rows
 * newest first and sets done. refresh closes the dialog and clears rows and done, and a second
 * loadHistory then finds nothing.
 */
package unnamed

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.room.Room
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The history route's job loads the read chapters newest first and clears them on request. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoadProgressHistoryJobTest {

    @Test
    fun loadsNewestFirstThenClears() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MangaDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = db.mangaDao()
        val id = dao.insertBook(Book(title = "a", filePath = "/books/a"))
        // These values come back in FrameData in a different order: page 19, total 20, time 2000
        // and the flag last.
        dao.upsertProgress(id, "/books/a/ch1.cbz", 4, false, 1000L, 20)
        dao.upsertProgress(id, "/books/a/ch2.cbz", 19, true, 2000L, 20)
        val rows = mutableStateOf(emptyList<FrameData>())
        val done = mutableStateOf(false)
        val job = LoadProgressHistoryJob(dao, rows, done)

        job.loadHistory()
        assertTrue(done.value)
        // ch2's time of 2000 is later than ch1's 1000, so ch2 comes first.
        assertEquals(listOf("/books/a/ch2.cbz", "/books/a/ch1.cbz"), rows.value.map { it.chPath })
        assertEquals(FrameData(id, "a", null, "/books/a/ch2.cbz", 19, 20, 2000L, true), rows.value[0])

        val dialog = mutableStateOf(true)
        job.refresh(dialog)
        assertFalse(dialog.value)
        assertFalse(done.value)
        assertEquals(emptyList<FrameData>(), rows.value)
        job.loadHistory()
        // Stays empty, so refresh removed the stored progress and not only the state.
        assertEquals(emptyList<FrameData>(), rows.value)
        db.close()
    }
}
