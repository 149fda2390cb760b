/*
 * Calls ShelfHelpers.computeReadingStatus with a BookEntry and the saved ReadingProgress rows. The
 * expected results fix the rule. "one.zip" must match One.cbz's rows despite the different case
 * and extension. When several rows match, the one with the larger updatedAt decides.
 */
package unnamed

import com.dorvatix.data.ReadingProgress
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The read status of a listed book comes from the progress saved for its file name. */
@RunWith(RobolectricTestRunner::class)
class ShelfHelpersTest {
    /**
     * Only the name varies: it fills several of the entry's fields, and the path becomes
     * comics/<name>.
     */
    private fun book(name: String) = BookEntry(name, name, false, "nas", "me", "comics/$name", "smb", name, "1")

    @Test
    fun statusFollowsTheNewestMatchingProgress() {
        val progress = listOf(
            ReadingProgress(bookId = 1, path = "a:nas|me|comics/One.cbz|cbz", lastPage = 0, completed = true, updatedAt = 1),
            ReadingProgress(bookId = 1, path = "a:nas|me|comics/One.cbz|cbz", lastPage = 5, completed = false, updatedAt = 2),
            ReadingProgress(bookId = 2, path = "a:nas|me|comics/Two.cbz|cbz", lastPage = 0, completed = true, updatedAt = 1),
        )

        // READING, though One also has a completed row: that row's updatedAt of 1 loses to the
        // other row's 2.
        assertEquals(ReadingStatus.READING, ShelfHelpers.computeReadingStatus(book("one.zip"), progress))
        assertEquals(ReadingStatus.FINISHED, ShelfHelpers.computeReadingStatus(book("Two.cbz"), progress))
        // No progress row names Three, so the result is UNREAD.
        assertEquals(ReadingStatus.UNREAD, ShelfHelpers.computeReadingStatus(book("Three.cbz"), progress))
    }
}
