/*
 * Saves a book's reading position with one batch DAO call, then records the half-right flag with a
 * separate update. An exception from the batch call propagates to the caller, while a failed flag
 * update becomes a failed Result.
 */
package unnamed

import com.dorvatix.data.Book
import com.dorvatix.data.MangaDao
import com.dorvatix.data.ReadingHistory

internal suspend fun saveReaderProgressCoroutine(
    mangaDao: MangaDao,
    book: Book,
    pageIndex: Int,
    position: Long,
    location: String,
    isReversed: Boolean,
    readingHistory: ReadingHistory,
    totalPages: Int,
    isHalfRight: Boolean
): Result<Unit> {
    // The page is passed both as a one-based number and as the zero-based index, so index 0 is
    // stored as 1 and 0.
    mangaDao.saveReaderProgressBatch(
        book.id,
        pageIndex + 1,
        position,
        location,
        pageIndex,
        isReversed,
        readingHistory,
        totalPages
    )
    // 半区标记的失败只作为结果返回，不影响已写入的进度
    return runCatching {
        mangaDao.updateProgressHalfRight(
            book.id,
            location,
            isHalfRight,
            position
        )
    }
}
