/*
 * Clears the book's auto tags through the DAO, then regenerates them with AutoTagger only when
 * metadata is non-null.
 */
package unnamed

import com.dorvatix.data.Book
import com.dorvatix.data.MangaDao

/**
 * 删除书籍的自动标签；有元数据时重新生成。
 */
class BookTagCleanup {
    suspend fun cleanup(dao: MangaDao, book: Book, metadata: BookMetadata?, reader: AutoCategorizeConfig) {
        dao.deleteAutoTagsForBook(book.id)
        if (metadata == null) return
        AutoTagger.tagBook(dao, book, metadata, reader)
    }
}
