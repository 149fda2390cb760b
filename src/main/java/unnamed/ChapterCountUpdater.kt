package unnamed

import com.dorvatix.data.Book
import com.dorvatix.data.MangaDao

class ChapterCountUpdater(
  val dao: MangaDao,
  val book: Book,
  val chapters: List<Any>,
  val mode: Byte
) {
  suspend operator fun invoke(): Unit {
    val size = chapters.size
    // The chapter count is the list size (the book's page count); an empty list stores zero.
    val updatedBook = book.copy(totalPages = size)
    dao.updateBook(updatedBook)
  }
}
