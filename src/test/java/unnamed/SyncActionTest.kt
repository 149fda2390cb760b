/*
 * Runs SyncAction against a fresh in-memory Room database and checks the map it writes, from
 * folder id to whether that folder holds a hidden book.
 */
package unnamed

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.room.Room
import com.dorvatix.data.Book
import com.dorvatix.data.Folder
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
class SyncActionTest {
    /**
     * Each test instance gets its own empty database. Main-thread queries are allowed because
     * runBlocking makes the DAO calls on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MangaDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun tearDown() = db.close()

    @Test
    fun flagsFoldersHoldingAHiddenBookAtAnyDepth() = runBlocking {
        val dao = db.mangaDao()
        val authority = "com.android.externalstorage.documents"
        // The tree URI encodes the colon as %3A, while book paths carry "primary:Comics" in plain
        // form, so both forms must be matched to the same folder.
        val comics = Folder(id = 1, treeUri = "content://$authority/tree/primary%3AComics")
        val manga = Folder(id = 2, treeUri = "content://$authority/tree/primary%3AManga")
        dao.insertFolder(comics)
        dao.insertFolder(manga)
        // The hidden book sits in "sub", below the folder's top level, so it has to count for
        // Comics even though that folder is not its direct parent.
        dao.insertBook(Book(title = "a", filePath = "a:$authority|primary:Comics|sub/a.cbz", isHidden = true))
        dao.insertBook(Book(title = "b", filePath = "a:$authority|primary:Manga|b.cbz"))
        val folders = mutableStateOf<Any?>(listOf(comics, manga))
        val result = mutableStateOf<Any?>(null)

        // The folder list is read from one state and the resulting map is written into the other.
        SyncAction(null, folders, result, dao).invoke(this)

        // Manga maps to false because its only book, b, is not hidden.
        assertEquals(mapOf(1L to true, 2L to false), result.value)
    }
}
