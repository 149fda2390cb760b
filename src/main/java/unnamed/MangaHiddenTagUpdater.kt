/*
 * Wraps a DAO for one fixed book id. It reads that book and sets or clears its tag-hidden flag,
 * and the OnIo variants switch to the IO dispatcher before writing.
 */
package unnamed

import com.dorvatix.data.MangaDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MangaHiddenTagUpdater(
    private val dao: MangaDao,
    private val bookId: Long,
) {
    suspend fun loadBook() = dao.getBookById(bookId)

    suspend fun hideTag() {
        // Passes true as the hidden flag, and showTag passes false for the same book.
        dao.setTagHidden(bookId, true)
    }

    /** Runs [hideTag] on the IO dispatcher. */
    suspend fun hideTagOnIo() {
        withContext(Dispatchers.IO) { hideTag() }
    }

    suspend fun showTag() {
        dao.setTagHidden(bookId, false)
    }

    /** Runs [showTag] on the IO dispatcher. */
    suspend fun showTagOnIo() {
        withContext(Dispatchers.IO) { showTag() }
    }
}
