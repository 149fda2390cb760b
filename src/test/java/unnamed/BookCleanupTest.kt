/*
 * Runs BookCleanup.run over download tasks stored in an in-memory Room database, one per status.
 * Afterwards both the stored rows and the in-memory list in BookEventBus.tasks must show
 * Downloading turned into Paused, while Queued and Completed stay as they were.
 */
package unnamed

import android.app.Application
import androidx.room.Room
import com.dorvatix.data.DownloadTaskEntity
import com.dorvatix.data.MangaDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BookCleanupTest {
    @Test
    fun storedDownloadsComeBackAndThoseCutOffArePaused() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MangaDatabase::class.java).build()
        val dao = db.mangaDao()
        // Each title equals its status, so the maps below can pair title with status without
        // knowing the generated ids.
        for (status in listOf("Downloading", "Queued", "Completed")) {
            dao.insertDownloadTask(DownloadTaskEntity(title = status, sourceKind = "smb", sourcePath = "/$status.cbz", status = status))
        }
        BookCleanup.run(dao)
        val paused = mapOf("Downloading" to "Paused", "Queued" to "Queued", "Completed" to "Completed")
        assertEquals(paused, dao.getAllDownloadTasksList().associate { it.title to it.status })
        // BookEventBus holds enum statuses, so comparing by name lets one expected map check the
        // database and the bus alike.
        assertEquals(paused, BookEventBus.tasks.value.associate { it.title to it.status.name })
        db.close()
    }
}
