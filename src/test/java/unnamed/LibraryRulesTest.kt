/*
 * Robolectric tests that call the library screen's task classes directly, passing them a DAO,
 * Compose states and a coroutine scope, and then check the database, the states and the latest
 * toast. They cover batch deletion, shelf and tag creation with their refusals, linking tags to
 * selected books, reading status after markRead, and the stored sort mode. Each test works on an
 * in-memory database held by the test instance.
 */
package unnamed

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.room.Room
import com.dorvatix.data.Book
import com.dorvatix.data.BookshelfItem
import com.dorvatix.data.Bookshelf
import com.dorvatix.data.MangaDatabase
import com.dorvatix.data.Tag
import com.dorvatix.data.TagLink
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The rules the library screen's jobs rest on: its coroutine and action kinds, and their refusals. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryRulesTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own empty in-memory
     * database.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, MangaDatabase::class.java).allowMainThreadQueries().build()
    private val dao = db.mangaDao()

    @After
    fun close() = db.close()

    @Test
    fun batchDeleteDropsTheBooksWithTheirShelfAndTagLinksAndClearsTheSelection() = runBlocking {
        val a = dao.insertBook(Book(title = "a", filePath = "/a.cbz"))
        val kept = dao.insertBook(Book(title = "k", filePath = "/k.cbz"))
        val shelf = dao.insertBookshelf(Bookshelf(name = "s"))
        dao.insertBookshelfItem(BookshelfItem(bookshelfId = shelf, bookId = a))
        // Book a alone carries a shelf item and a tag link, so the test can check that both go
        // with it.
        dao.linkTag(TagLink(tagId = dao.insertTag(Tag(name = "t")), bookId = a, source = 1))
        val loading = mutableStateOf(true)
        val open = mutableStateOf(true)
        val selection = mutableStateOf<Any?>(setOf(a))

        LibraryCoroutine(dao, listOf(a), loading, open, selection, null, 9).invoke(this)

        assertNull(dao.getBookById(a))
        assertEquals("k", dao.getBookById(kept)?.title)
        assertTrue(dao.getBooksInShelfList(shelf).isEmpty())
        assertTrue(dao.getTagLinksForBooks(listOf(a)).isEmpty())
        // The loading flag and the dialog flag both end false, and the selection becomes an empty
        // set, not null.
        assertFalse(loading.value || open.value)
        assertEquals(emptySet<Long>(), selection.value)
    }

    @Test
    fun aNewShelfIsStoredTrimmedAndToldThenTheNameClears() = runBlocking {
        // The leading and trailing spaces are trimmed before the shelf is stored, announced in the
        // toast and added to the list.
        val name = mutableStateOf("  Weekend ")
        val shelves = mutableStateOf<Any?>(emptyList<Bookshelf>())
        val open = mutableStateOf(true)

        LibraryCoroutine(app, dao, name, shelves, open, null, 11).invoke(this)

        assertEquals(listOf("Weekend"), dao.getAllBookshelvesList().map { it.name })
        assertEquals(listOf("Weekend"), (shelves.value as List<*>).map { (it as Bookshelf).name })
        assertEquals("已创建书架「Weekend」", ShadowToast.getTextOfLatestToast())
        assertEquals("", name.value)
        assertFalse(open.value)
    }

    @Test
    fun theAddToShelfDialogRefusesATakenNameAndNoChoice() {
        val shelves = listOf(Bookshelf(id = 4, name = "A"))
        val answers = mutableListOf<Any?>()
        val onConfirm: (Any?) -> Unit = { answers += it }
        val name = mutableStateOf(" A ")
        val error = mutableStateOf<String?>(null)
        val target = mutableStateOf<Long?>(null)
        // Each call reads the current name, error and target. " A " trims to the taken name "A"
        // and is refused; an empty name with no target is refused; target 4 with an empty name
        // confirms IdBookshelfCommand(4). Then "B " confirms NameBookshelfCommand("B") even though
        // target is still 4, so a typed name takes precedence over the picked shelf.
        val task = { LibraryActionTask(shelves, onConfirm, name, error, target, 9).invoke() }

        task()
        assertEquals("书架已存在", error.value)
        name.value = ""
        task()
        assertEquals("须选择目标", error.value)
        target.value = 4L
        task()
        name.value = "B "
        task()
        assertEquals(listOf<Any?>(IdBookshelfCommand(4), NameBookshelfCommand("B")), answers)
    }

    @Test
    fun aTagNameInUseIsRefusedAndANewOneCreated() = runBlocking {
        dao.insertTag(Tag(name = "Old"))
        val input = mutableStateOf("Old")
        val editing = mutableStateOf<Any?>("x")
        val open = mutableStateOf(true)

        // A taken name is refused with a toast, and the input and the open dialog stay as they
        // were.
        MangaTaskLambda(app, dao, "Old", null, input, editing, open).invoke(this)
        assertEquals("已有同名标签，换个名字或直接使用它", ShadowToast.getTextOfLatestToast())
        assertEquals("Old", input.value)
        assertTrue(open.value)

        // "New " is stored trimmed, and afterwards the input, the edited item and the dialog flag
        // are all reset.
        MangaTaskLambda(app, dao, "New ", null, input, editing, open).invoke(this)
        assertEquals(setOf("Old", "New"), dao.getAllTagsList().map { it.name }.toSet())
        assertEquals("", input.value)
        assertNull(editing.value)
        assertFalse(open.value)
    }

    @Test
    fun tickedTagsAreLinkedToEverySelectedBookAndTheSelectionClears() = runBlocking {
        val a = dao.insertBook(Book(title = "a", filePath = "/a.cbz"))
        val b = dao.insertBook(Book(title = "b", filePath = "/b.cbz"))
        val selection = mutableStateOf<Any?>(setOf(a, b))

        // Tags are given by name: "x" and "y" are created and linked to both selected books.
        BookActionCoroutine(selection, dao, listOf("x", "y"), selection, null, 14).invoke(this)

        assertEquals(setOf("x", "y"), dao.getTagsForBookList(a).map { it.name }.toSet())
        assertEquals(setOf("x", "y"), dao.getTagsForBookList(b).map { it.name }.toSet())
        assertEquals(emptySet<Long>(), selection.value)
    }

    @Test
    fun readingStatusAndMarkingReadFollowTheBooksPages() = runBlocking {
        val id = dao.insertBook(Book(title = "a", filePath = "/a.cbz", totalPages = 10, readPages = 3))
        // With 3 of 10 pages read the book counts as READING; marking it read gives FINISHED, and
        // unmarking gives UNREAD.
        assertEquals(LibraryFilter.READING, readingStatus(dao.getBookById(id)!!))
        markRead(dao, listOf(id), true)
        assertEquals(LibraryFilter.FINISHED, readingStatus(dao.getBookById(id)!!))
        markRead(dao, listOf(id), false)
        assertEquals(LibraryFilter.UNREAD, readingStatus(dao.getBookById(id)!!))
    }

    @Test
    fun theSortModeChipStoresItsModeAndLoadsItBack() {
        // Mode 0 is Context.MODE_PRIVATE.
        val prefs = app.getSharedPreferences("manga_reader", 0)
        val mode = mutableStateOf<Any?>(LibrarySortMode.load(prefs))
        // With no mode stored yet, load returns NATURAL.
        assertEquals(LibrarySortMode.NATURAL, mode.value)
        ChangeCallback(LibrarySortMode.PROGRESS, prefs, mode, 13).invoke()
        assertEquals(LibrarySortMode.PROGRESS, mode.value)
        assertEquals(LibrarySortMode.PROGRESS, LibrarySortMode.load(prefs))
    }
}
