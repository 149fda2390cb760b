/*
 * Tests the Room database MangaDatabase on a real file, "test.db", so that rows must survive
 * closing and reopening it. open() closes any earlier instance, builds a new one on the same file
 * and returns its MangaDao. tearDown closes the database and deletes the file, so no test sees
 * another test's rows. Each test runs its suspend DAO calls inside runBlocking and covers
 * persistence, hidden and merged books, progress upserts, tag kinds, insert conflict handling,
 * cascading deletes, stable-id inserts, dedup and shelf merges.
 */
package com.dorvatix.data

import android.app.Application
import androidx.room.Room
import com.elroro.core.database.model.LibraryRootEntity
import com.elroro.core.database.model.SmbSourceEntity
import com.elroro.core.database.model.WebDavSourceEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MangaDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Holds the currently open database; it is null until the first open(), and open() and
     * tearDown use it to close the old instance.
     */
    private var db: MangaDatabase? = null

    private fun open(): MangaDao {
        // The previous instance is closed before a new one is built on "test.db", so the second
        // open reads what the first wrote to disk, which is what the reopen tests check.
        db?.close()
        val opened = Room.databaseBuilder(context, MangaDatabase::class.java, "test.db").build()
        db = opened
        return opened.mangaDao()
    }

    @After
    fun tearDown() {
        db?.close()
        // Deleting the file after closing gives the next test an empty database.
        context.deleteDatabase("test.db")
    }

    @Test
    fun sourcesAndLibraryRootsPersistAcrossReopen() = runBlocking {
        open()
        // The source and library root DAOs come from the database object, not from MangaDao, so
        // the test keeps the instance from db.
        val database = db!!
        val smbId = database.smbSourceDao().insert(SmbSourceEntity(displayName = "nas", host = "nas.local", share = "comics", addedAt = 1L))
        database.webDavSourceDao().insert(WebDavSourceEntity(displayName = "dav", baseUrl = "https://dav.local/", addedAt = 2L))
        val rootId = database.libraryRootDao().insert(LibraryRootEntity(treeUri = "content://t", displayName = "T", addedTime = 3L, role = 2))
        // accessMode is changed to 1 after the insert, and the reopened row must show 1.
        database.libraryRootDao().updateAccessMode(rootId, 1)

        open()
        val reopened = db!!
        assertEquals("nas.local", reopened.smbSourceDao().load(smbId)?.host)
        assertEquals(listOf("dav"), reopened.webDavSourceDao().list().map { it.displayName })
        assertEquals(rootId, reopened.libraryRootDao().loadByTreeUri("content://t")?.id)
        // listByRole(2) returns just the root inserted with role 2, and role 1 returns nothing.
        assertEquals(listOf(1), reopened.libraryRootDao().listByRole(2).map { it.accessMode })
        assertTrue(reopened.libraryRootDao().listByRole(1).isEmpty())
    }

    /**
     * The title defaults to the path, and every test book is a "cbz".
     */
    private fun book(path: String, title: String = path) = Book(title = title, filePath = path, fileType = "cbz")

    @Test
    fun libraryPersistsAcrossReopen() = runBlocking {
        var dao = open()
        val bookId = dao.insertBook(book("/a.cbz", "A"))
        val shelfId = dao.insertBookshelf(Bookshelf(name = "Shelf"))
        dao.insertBookshelfItem(BookshelfItem(bookshelfId = shelfId, bookId = bookId))
        dao.setBookTags(bookId, listOf("action"), 1)
        // The ints 5 and 20 come back as lastPage and totalPages after the reopen.
        dao.upsertProgress(bookId, "ch1", 5, false, 1000L, 20)
        dao.insertHistory(ReadingHistory(bookId = bookId, pagesRead = 5, timestamp = 1000L))
        dao.insertBookmark(Bookmark(bookId = bookId, chapterPath = "ch1", page = 3))
        dao.insertDownloadTask(DownloadTaskEntity(title = "A", sourceKind = "smb", sourcePath = "/a.cbz", bookId = bookId))
        dao.insertSoloFlag(PageSoloFlag("ch1", 2))

        dao = open()
        assertEquals("A", dao.getBookById(bookId)?.title)
        assertEquals(listOf(bookId), dao.getBooksByShelf(shelfId).first().map { it.id })
        assertEquals(listOf("action"), dao.getTagsForBookList(bookId).map { it.name })
        val progress = dao.getProgress(bookId, "ch1")!!
        assertEquals(5, progress.lastPage)
        assertEquals(20, progress.totalPages)
        // totalPagesRead is 5, the pagesRead of the single history row.
        assertEquals(5, dao.totalPagesRead())
        assertEquals(1, dao.countBookmark(bookId, "ch1", 3))
        assertEquals(listOf("A"), dao.getAllDownloadTasksList().map { it.title })
        assertEquals(listOf(2), dao.getSoloPages("ch1"))
        // getLastReading points at the only book that has progress and history.
        assertEquals(bookId, dao.getLastReading().first()?.bookId)
    }

    @Test
    fun visibleListsLeaveOutHiddenAndMergedBooks() = runBlocking {
        val dao = open()
        val a = dao.insertBook(book("/a.cbz"))
        val b = dao.insertBook(book("/b.cbz"))
        val hidden = dao.insertBook(book("/h.cbz"))
        dao.setHidden(hidden, true)
        // mergeBooks returns a new book id; the visible list then holds only that id, with a, b
        // and the hidden book left out.
        val merged = dao.mergeBooks(listOf(a, b), "AB")
        assertEquals(listOf(merged), dao.getVisibleBooks().first().map { it.id })
        assertEquals(listOf(a, b), dao.getMergeMembers(merged).map { it.id })

        // Dissolving deletes the merged row and makes a and b visible again, while the hidden book
        // stays out.
        dao.dissolveMerge(merged)
        assertNull(dao.getBookById(merged))
        assertEquals(setOf(a, b), dao.getVisibleBooks().first().map { it.id }.toSet())
    }

    @Test
    fun progressUpsertKeepsOneRowAndLargestPageCount() = runBlocking {
        val dao = open()
        val id = dao.insertBook(book("/a.cbz"))
        dao.upsertProgress(id, "ch1", 3, false, 100L, 30)
        // The second upsert replaces lastPage with 9 and completed with true but keeps totalPages
        // at 30, the larger of 30 and 10, and still leaves one row.
        dao.upsertProgress(id, "ch1", 9, true, 200L, 10)
        val rows = dao.getAllProgressForBook(id)
        assertEquals(1, rows.size)
        assertEquals(9, rows[0].lastPage)
        assertEquals(30, rows[0].totalPages)
        assertTrue(rows[0].completed)

        // hideProgress takes the row out of getAllProgressForBook, but getProgress still returns
        // lastPage 9, so hiding does not delete it.
        dao.hideProgress(id, "ch1")
        assertTrue(dao.getAllProgressForBook(id).isEmpty())
        assertEquals(9, dao.getProgress(id, "ch1")?.lastPage)
    }

    @Test
    fun autoTagsAreReplacedButManualTagsStay() = runBlocking {
        val dao = open()
        val id = dao.insertBook(book("/a.cbz"))
        // The last argument picks the tag kind: the call with 1 adds "manual", and each call with
        // 0 replaces the earlier 0 set, so "old" gives way to "new".
        dao.setBookTags(id, listOf("manual"), 1)
        dao.setBookTags(id, listOf("old"), 0)
        dao.setBookTags(id, listOf("new"), 0)
        assertEquals(setOf("manual", "new"), dao.getTagsForBookList(id).map { it.name }.toSet())
        // Tags are found case-sensitively by name and reused, not duplicated.
        assertEquals(dao.ensureTag("new"), dao.findTagByName("new")?.id)
        // Three tags exist, "manual", "old" and "new": replacing the 0 set unlinks "old" but does
        // not delete the tag.
        assertEquals(3, dao.getAllTagsList().size)
    }

    @Test
    fun listInsertsOfExistingKeysSkipOrReplace() = runBlocking {
        val dao = open()
        val id = dao.insertBook(book("/a.cbz"))
        val markId = dao.insertBookmark(Bookmark(bookId = id, chapterPath = "ch1", page = 1, note = "old"))
        // Inserting a bookmark with an existing id through the ignoring insert keeps the stored
        // row, so its note stays "old".
        dao.insertBookmarksIgnore(listOf(Bookmark(id = markId, bookId = id, chapterPath = "ch1", page = 2, note = "new")))
        assertEquals(listOf("old"), dao.exportAllBookmarks().map { it.note })
        val tagId = dao.insertTag(Tag(name = "a"))
        // The replacing insert with an existing tag id overwrites both the name and sortOrder.
        dao.insertTagsReplace(listOf(Tag(id = tagId, name = "b", sortOrder = 5)))
        assertEquals(listOf("b" to 5), dao.exportAllTags().map { it.name to it.sortOrder })
    }

    @Test
    fun deletingBookCascadesToLinksProgressAndBookmarks() = runBlocking {
        val dao = open()
        val id = dao.insertBook(book("/a.cbz"))
        dao.setBookTags(id, listOf("t"), 1)
        dao.upsertProgress(id, "ch1", 1, false, 1L, 1)
        dao.insertBookmark(Bookmark(bookId = id, chapterPath = "ch1", page = 1))
        // Deleting the book also removes its tag links, progress and bookmarks.
        dao.deleteBook(dao.getBookById(id)!!)
        assertTrue(dao.exportAllTagLinks().isEmpty())
        assertTrue(dao.exportAllProgress().isEmpty())
        assertTrue(dao.exportAllBookmarks().isEmpty())
    }

    @Test
    fun stableIdInsertKeepsReaderFields() = runBlocking {
        val dao = open()
        val id = dao.insertBook(book("/a.cbz"))
        dao.setFavorite(id, true)
        dao.updateReadingProgress(id, 7, 50L)
        // The same path gives back the existing id; title and totalPages come from the new object,
        // while readPages 7 and the favorite flag stay from the stored row.
        assertEquals(id, dao.insertBookWithStableId(book("/a.cbz", "Renamed").copy(totalPages = 40)))
        val stored = dao.getBookById(id)!!
        assertEquals("Renamed", stored.title)
        assertEquals(40, stored.totalPages)
        assertEquals(7, stored.readPages)
        assertTrue(stored.isFavorite)
    }

    @Test
    fun dedupMovesProgressToSurvivorAndDeletesDuplicates() = runBlocking {
        val dao = open()
        val first = dao.insertBook(book("/a.cbz"))
        // A second insert with the same path creates a second row, so filePath alone does not
        // block duplicates.
        val dup = dao.insertBook(book("/a.cbz"))
        dao.upsertProgress(first, "ch1", 4, false, 10L, 8)
        dao.updateReadingProgress(dup, 4, 10L)
        // The dedup call takes a list of groups, here one group with both rows; the outcome keeps
        // dup and deletes first, and first's chapter progress moves to dup.
        val result = dao.dedupMigrateAndDelete(listOf(dao.getAllBooksAnyHidden()))
        assertEquals(listOf(DedupOutcome(dup, listOf(first))), result.outcomes)
        assertEquals(listOf(dup), dao.getAllBooksAnyHidden().map { it.id })
        assertEquals(4, dao.getProgress(dup, "ch1")?.lastPage)
    }

    @Test
    fun mergingShelvesMovesBooksOnce() = runBlocking {
        val dao = open()
        val a = dao.insertBook(book("/a.cbz"))
        val b = dao.insertBook(book("/b.cbz"))
        val target = dao.insertBookshelf(Bookshelf(name = "T"))
        val source = dao.insertBookshelf(Bookshelf(name = "S"))
        dao.insertBookshelfItem(BookshelfItem(bookshelfId = target, bookId = a))
        dao.insertBookshelfItem(BookshelfItem(bookshelfId = source, bookId = a))
        dao.insertBookshelfItem(BookshelfItem(bookshelfId = source, bookId = b))
        // Book a is on both shelves, so after the merge the target holds a once and b, and the
        // source shelf is gone.
        dao.mergeBookshelves(target, listOf(source))
        assertEquals(listOf(target), dao.getAllBookshelvesList().map { it.id })
        assertEquals(listOf(a, b), dao.getBooksInShelfList(target).map { it.bookId }.sorted())
    }
}
