package unnamed

import com.dorvatix.data.MangaDao

/** Deletes one book by its id, for when the book row itself is not at hand. */
class DeleteBookWorker(private val dao: MangaDao, private val bookId: Long) {
    suspend operator fun invoke() = dao.deleteBooksByIds(listOf(bookId))
}
