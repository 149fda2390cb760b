/*
 * Runs suspending MangaDao queries and updates for one fixed book, passing book.id to each; the
 * Any? return types leave callers to cast results.
 */
package unnamed

import com.dorvatix.data.Book
import com.dorvatix.data.MangaDao

internal class BookDaoCoroutine(
    private val dao: MangaDao,
    private val book: Book,
) {

    suspend fun clearTitle() {
        dao.clearCustomTitle(book.id)
    }

    suspend fun mergeMembers(): Any? {
        return dao.getMergeMembers(book.id)
    }

    suspend fun unhide() {
        dao.setHidden(book.id, false)
    }

    suspend fun bookById(): Any? {
        return dao.getBookById(book.id)
    }

    suspend fun allProgress(): Any? {
        return dao.getAllProgressForBook(book.id)
    }
}
