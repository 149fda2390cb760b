/*
 * Takes the text after the last slash and before any '|' as the title, inserts a Book through the
 * DAO, then reads the row back by its new id. Cancellation is rethrown, and any other failure
 * yields null.
 */
package unnamed

import android.content.Context
import kotlin.coroutines.cancellation.CancellationException
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDatabase

/** 按路径新建一本书并取回其记录；任一步失败返回 null。 */
class BookInserter(private val appContext: Context, private val path: String) {
    suspend fun insert(): Book? {
        val slash = path.substringAfterLast('/', path)
        // For example, "a/b/Vol1|x" gives "Vol1", and a blank result falls back to a fixed default
        // title.
        val name = slash.substringBefore('|', slash).ifBlank { "未命名" }
        return try {
            val dao = MangaDatabase.getDatabase(appContext).mangaDao()
            val id = dao.insertBook(Book(title = name, filePath = path))
            if (id > 0) runCatching { dao.getBookById(id) }.onFailure { if (it is CancellationException) throw it }.getOrNull() else null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }
}
