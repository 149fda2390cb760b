/*
 * Restores the book through the DAO; any thrown exception comes back inside a Result.
 */
package unnamed

import com.dorvatix.data.Book
import com.dorvatix.data.MangaDao

class BookRestoreJob(private val dao: MangaDao, private val book: Book) {

    suspend fun run() = runCatching { dao.restoreBookToRemote(book.id) }
}
