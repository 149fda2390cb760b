package unnamed

import com.dorvatix.data.Book
import com.dorvatix.data.Bookmark
import com.dorvatix.data.MangaDao

internal suspend fun MangaDao.deleteBookmarkCoroutine(
    book: Book,
    filePath: String,
    password: Int,
) {
    deleteBookmark(book.id, filePath, password)
}

/**
 * The filePath argument is stored as the chapter path and password as the page number.
 */
internal suspend fun MangaDao.insertBookmarkCoroutine(
    book: Book,
    filePath: String,
    password: Int,
) =
    insertBookmark(
        Bookmark(
            bookId = book.id,
            chapterPath = filePath,
            page = password,
        ),
    )

internal suspend fun MangaDao.countBookmarkCoroutine(
    book: Book,
    filePath: String,
    password: Int,
): Boolean =
    countBookmark(book.id, filePath, password) > 0
