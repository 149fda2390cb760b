/*
 * Links one book in an in-memory Room database to two tags with different source values. It loads
 * those links into a Compose state and runs BookTagRunnable on the tag named drop. The state and
 * the stored links must then list only keep, while the drop tag row itself still exists and can be
 * found by name.
 */
package unnamed

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.room.Room
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDatabase
import com.dorvatix.data.Tag
import com.dorvatix.data.TagLink
import com.dorvatix.data.TagWithSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The "×" of a book's tag chip unlinks that tag from the book, keeps the tag, and reloads the chips. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BookTagRunnableTest {

    @Test
    fun removingAChipUnlinksTheTagAndReloads() {
        val app = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(app, MangaDatabase::class.java).allowMainThreadQueries().build()
        val dao = db.mangaDao()
        // Reading the row back gives the Book with its generated id, which both the links and the
        // runnable use.
        val book = runBlocking {
            val id = dao.insertBook(Book(title = "a", filePath = "/books/a.cbz", totalPages = 3))
            dao.getBookById(id)!!
        }
        val keep = runBlocking { dao.insertTag(Tag(name = "keep")) }
        val drop = runBlocking { dao.insertTag(Tag(name = "drop")) }
        runBlocking {
            // The two links differ in source, 1 and 0; the one removed is the source-0 link.
            dao.insertTagLink(TagLink(tagId = keep, bookId = book.id, source = 1))
            dao.insertTagLink(TagLink(tagId = drop, bookId = book.id, source = 0))
        }
        // The loaded list is both the state's starting value and where the chip to remove is
        // picked from.
        val tags = runBlocking { dao.getTagsForBookWithSource(book.id) }
        val state = mutableStateOf<List<TagWithSource>>(tags)

        // runBlocking's scope is passed in and waited on, so the unlink and the reload finish
        // before the checks.
        runBlocking { BookTagRunnable(0.toByte(), this, state, book, dao, tags.first { it.tag.id == drop }).invoke() }

        // The state was reloaded, not just left as the two starting chips.
        assertEquals(listOf("keep"), state.value.map { it.tag.name })
        assertEquals(listOf("keep"), runBlocking { dao.getTagsForBookWithSource(book.id) }.map { it.tag.name })
        // Only the link goes; the tag row is kept for other books.
        assertNotNull(runBlocking { dao.findTagByName("drop") })
        db.close()
    }
}
