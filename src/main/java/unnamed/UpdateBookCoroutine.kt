/*
 * Saves a favorite change by updating a copy of the book.
 */
package unnamed

import com.dorvatix.data.Book
import com.dorvatix.data.MangaDao

internal suspend fun MangaDao.updateBookCoroutine(
    book: Book,
    isFavorite: Boolean,
) {
    updateBook(book.copy(isFavorite = isFavorite))
}
