/*
 * Builds a ReadingHistory entry and writes it through MangaDao.saveReaderProgress on the IO
 * dispatcher. Once the write returns, it sends a status update for the book. Any Exception from
 * either step is caught and dropped, so callers never see a failed save.
 */
package unnamed

import com.dorvatix.data.Book
import com.dorvatix.data.MangaDao
import com.dorvatix.data.ReadingHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Save reading progress to database
 */
private suspend fun saveBookHistory(
    book: Book,
    chapter: Int,
    totalPages: Int,
    currentPage: Int,
    lastReadPage: Float,
    currentChapter: Long,
    folderOrdinal: Int,
    mangaDao: MangaDao,
    bookTitle: String,
    fromContinueReading: Boolean,
    bookIsNowRead: Boolean,
    mainPage: CoroutineContextOwner,
    reader: ReaderSession,
) {
    try {
        // The stored chapter number is one-based: chapter 0 is saved as chapterNumber 1. The raw
        // zero-based chapter still goes to saveReaderProgress.
        val readingHistory = ReadingHistory(
            bookId = book.id,
            chapterNumber = chapter + 1,
            totalPages = totalPages,
            currentPage = currentPage,
            readingProgress = lastReadPage,
        )

        // withContext suspends the caller until the database write finishes off the calling
        // thread.
        withContext(Dispatchers.IO) {
            mangaDao.saveReaderProgress(
                book,
                chapter,
                currentChapter,
                bookTitle,
                fromContinueReading,
                readingHistory,
                folderOrdinal,
                bookIsNowRead,
            )
        }

        // Runs only after the write succeeds; if the save throws, no status update is sent.
        sendBookStatusUpdate(mangaDao, mainPage, reader, book, currentChapter, folderOrdinal)
    } catch (e: Exception) {
        // Failures while saving progress are ignored
    }
}
