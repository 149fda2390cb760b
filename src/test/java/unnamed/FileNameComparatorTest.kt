package unnamed

import com.dorvatix.data.Book
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The library's sort orders: recently read, recently added and read progress, for books and shelf entries. */
@RunWith(RobolectricTestRunner::class)
class FileNameComparatorTest {
    private val old = Book(title = "old", filePath = "/a", lastReadAt = 10L, addedAt = 1L, totalPages = 100, readPages = 90)
    private val fresh = Book(title = "fresh", filePath = "/b", lastReadAt = null, addedAt = 3L, totalPages = 0, readPages = 0)
    private val mid = Book(title = "mid", filePath = "/c", lastReadAt = 20L, addedAt = 2L, totalPages = 10, readPages = 5)

    @Test
    fun booksSortMostRecentFirst() {
        val books = listOf(old, fresh, mid)
        assertEquals(listOf("mid", "old", "fresh"), books.sortedWith(FileNameComparator(25)).map { it.title })
        assertEquals(listOf("fresh", "mid", "old"), books.sortedWith(FileNameComparator(26)).map { it.title })
        assertEquals(listOf("old", "mid", "fresh"), books.sortedWith(FileNameComparator(27)).map { it.title })
    }

    @Test
    fun seriesCountByTheirLatestReadAndEarliestAddedBook() {
        val series = BookGroupItem("local", "s", "series", null, 2, listOf(old, mid))
        val single = BookItem(fresh)
        val items = listOf<ShelfItem>(single, series)
        assertEquals(listOf(series, single), items.sortedWith(FileNameComparator(28)))
        assertEquals(listOf(single, series), items.sortedWith(FileNameComparator(29)))
    }
}
