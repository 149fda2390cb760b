/*
 * Writes a book's reading progress for one file through the DAO.
 */
package unnamed

import com.dorvatix.data.Book
import com.dorvatix.data.MangaDao

private suspend fun UpdateMangaProgress(
    mangaDao: MangaDao,
    b: Book,
    filePath: String,
    index: Int,
    updatedAt: Long,
) {
    // Passes index minus one and index itself, for example 5 gives 4 and 5.
    mangaDao.upsertProgress(b.id, filePath, index - 1, true, updatedAt, index)
}
