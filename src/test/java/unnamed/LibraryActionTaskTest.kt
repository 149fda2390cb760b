/*
 * Robolectric tests that run LibraryActionTask in two of its forms and then read back the database
 * and the Compose states it was handed. The folder test builds its own in-memory Room database and
 * waits for the task inside coroutineScope. The rebuild test writes a small zip holding only
 * ComicInfo.xml, stores an auto-categorize config, inserts a book into the app's shared database
 * and joins the Job the task leaves in its state.
 */
package unnamed

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.room.Room
import com.dorvatix.data.Book
import com.dorvatix.data.Folder
import com.dorvatix.data.MangaDatabase
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Confirming a folder's removal drops the folder and the books under it, and closes the dialog;
 * the rebuild button re-reads each book's ComicInfo.xml into its auto tags.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryActionTaskTest {

    @Test
    fun removingAFolderDropsItsBooks() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // allowMainThreadQueries lets Room accept DAO calls made on the test thread, which
        // Robolectric runs as the main thread.
        val db = Room.inMemoryDatabaseBuilder(app, MangaDatabase::class.java).allowMainThreadQueries().build()
        val dao = db.mangaDao()
        val tree = "content://com.android.externalstorage.documents/tree/primary%3AComics"
        dao.insertFolder(Folder(treeUri = tree))
        val folder = dao.getFolderByUri(tree)!!
        // The percent-encoded tree part primary%3AComics reads as primary:Comics, the second field
        // of this path, so this book lies under the folder.
        val inside = dao.insertBook(Book(title = "a", filePath = "a:com.android.externalstorage.documents|primary:Comics|primary:Comics/a.cbz"))
        // A plain file path outside the tree, so this book must survive the removal.
        val outside = dao.insertBook(Book(title = "b", filePath = "/books/b.cbz"))
        val dialogTarget = mutableStateOf<Any?>(folder)

        // coroutineScope returns only after every child launched into `this` ends, so the
        // assertions see the finished removal.
        coroutineScope { LibraryActionTask(this, app, folder, dao, dialogTarget, 1.toByte()).invoke() }

        assertNull(dao.getBookById(inside))
        assertNotNull(dao.getBookById(outside))
        assertNull(dao.getFolderByUri(tree))
        assertNull(dialogTarget.value)
        db.close()
    }

    @Test
    fun rebuildingAutoTagsRetagsBooksFromComicInfo() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val cbz = File(app.cacheDir, "r.cbz")
        ZipOutputStream(cbz.outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("ComicInfo.xml"))
            zip.write("<ComicInfo><Genre>冒险</Genre></ComicInfo>".toByteArray())
        }
        AutoCategorizeConfig(false, false, true, false, listOf<String>(), setOf<String>(), false).saveToPreferences(app)
        // The task is given no DAO here, so the book goes into the database that
        // MangaDatabase.getDatabase returns for the app.
        val dao = MangaDatabase.getDatabase(app).mangaDao()
        val id = dao.insertBook(Book(title = "r", filePath = cbz.path))
        val progress = mutableStateOf<Any?>(null)
        val job = mutableStateOf<Any?>(null)

        // A stop flag left set by an earlier run does not end the new rebuild.
        LibraryActionTask(this, progress, job, app, AtomicBoolean(true)).invoke()
        (job.value as Job).join()

        // The single Genre in the archive becomes the book's only tag, and the progress state is
        // back to null once the job ends.
        assertEquals(listOf("冒险"), dao.getTagsForBookList(id).map { it.name })
        assertNull(progress.value)
    }
}
