/*
 * Upserts reading progress from the book id, source, chapter index, offset and page count, always
 * passing true as the flag.
 */
package unnamed

import com.dorvatix.data.Book
import com.dorvatix.data.MangaDao

internal suspend fun MangaDao.saveProgressCoroutine(
    book: Book,
    sourceName: String,
    chapterIndex: Int,
    pageOffset: Long,
    totalPages: Int,
) {
    upsertProgress(
        book.id,
        sourceName,
        chapterIndex,
        true,
        pageOffset,
        totalPages,
    )
}
