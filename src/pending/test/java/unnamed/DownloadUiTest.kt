package unnamed

import android.app.Application
import androidx.room.Room
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDatabase
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadUiTest {
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun cleanupRemovesCompletedDownloadsWhoseFileIsGoneWithTheirBook() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MangaDatabase::class.java).build()
        val dao = db.mangaDao()
        BookEventBus.tasks.value = emptyList()
        BookEventBus.dao = dao
        val kept = folder.newFile("kept.cbz").path
        val gone = File(folder.root, "gone.cbz").path
        val goneBook = dao.insertBook(Book(title = "gone", filePath = gone))
        val keptBook = dao.insertBook(Book(title = "kept", filePath = kept))
        BookEventBus.post(DownloadTask(title = "gone", sourceKind = "smb", sourcePath = "/gone.cbz", localPath = gone, status = DownloadStatus2.Completed, bookId = goneBook))
        BookEventBus.post(DownloadTask(title = "kept", sourceKind = "smb", sourcePath = "/kept.cbz", localPath = kept, status = DownloadStatus2.Completed, bookId = keptBook))
        BookEventBus.post(DownloadTask(title = "failed", sourceKind = "webdav", sourcePath = "/failed.cbz", localPath = gone, status = DownloadStatus2.Failed))

        assertEquals(1, DownloadUi.removeMissingDownloads(dao))
        assertEquals(listOf("failed", "kept"), dao.getAllDownloadTasksList().map { it.title }.sorted())
        assertEquals(listOf("kept", "failed"), BookEventBus.tasks.value.map { it.title })
        assertNull(dao.getBookById(goneBook))
        assertNotNull(dao.getBookById(keptBook))
        BookEventBus.dao = null
        db.close()
    }
}
