package unnamed

import com.dorvatix.data.Book
import com.dorvatix.data.MangaDao

/** Copies the book's progress under [seriesKey] to [pageKey], if none is saved there yet. */
internal suspend fun saveProgress(
        dao: MangaDao,
        seriesKey: String,
        book: Book,
        pageKey: String,
) {
        // Nothing happens when no progress exists under the series key.
        val existing = dao.getProgress(book.id, seriesKey) ?: return
        val saved = dao.getProgress(book.id, pageKey)
        // Progress already saved under the page key is never overwritten.
        if (saved != null) return
        dao.upsertProgress(
                book.id,
                pageKey,
                existing.lastPage,
                existing.completed,
                existing.updatedAt,
                existing.totalPages,
        )
}
