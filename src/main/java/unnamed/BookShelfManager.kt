package unnamed

import android.content.Context
import android.net.Uri
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDatabase

/**
 * Finds or adds the library book of a file that the reader opened by its path, so that the
 * reader's offline features can work on it.
 */
object BookShelfManager {
    suspend fun findBook(context: Context, path: String): Book? =
        MangaDatabase.getDatabase(context).mangaDao().getBookByPath(path)

    /** Adds the file as a local book titled after its file name, without the extension. */
    suspend fun insertBook(context: Context, path: String): Book? {
        val dao = MangaDatabase.getDatabase(context).mangaDao()
        // A document URI keeps the file name after its last '/' or ':' once decoded.
        val name = Uri.decode(path).substringAfterLast('/').substringAfterLast(':')
        val id = dao.insertBookWithStableId(
            Book(
                title = name.substringBeforeLast('.'),
                filePath = path,
                fileType = name.substringAfterLast('.', "").lowercase(),
            )
        )
        return dao.getBookById(id)
    }
}
