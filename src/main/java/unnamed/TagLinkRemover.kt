/*
 * Deletes one tag-to-book link through the DAO, using the tag id and book id.
 */
package unnamed

import com.dorvatix.data.Book
import com.dorvatix.data.MangaDao
import com.dorvatix.data.TagWithSource

suspend fun removeTagLink(dao: MangaDao, tagWithSource: TagWithSource, book: Book) {
  dao.deleteTagLinkByTagAndBook(tagWithSource.tag.id, book.id)
}
