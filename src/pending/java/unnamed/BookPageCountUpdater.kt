/*
 * Reads the page count of the book's file through readPageCount. If that count is between 1 and
 * pageCount, it writes a copy of the book through dao.updateBook. label moves from 0 (start) to 1
 * (waiting for the count) to 2 (waiting for the update). Any Throwable along the way ends the
 * coroutine with e96.a and nothing written.
 */
package unnamed

import com.dorvatix.data.Book
import com.dorvatix.data.MangaDao

/**
 * Reads the page count of [book]'s file and stores it when it is positive and not above [pageCount].
 * Failures are ignored.
 */
class BookPageCountUpdater(
    val book: Book,
    val pageCount: Int,
    val dao: MangaDao,
    val bookId: Long,
    val fileOpener: ReaderSession,
    completion: cl0?
) : hs5(2, completion), eq1 {
    var label: Byte = 0

    override fun create(value: Any?, completion: cl0?): cl0 =
        BookPageCountUpdater(book, pageCount, dao, bookId, fileOpener, completion)

    override fun invoke(o: Any?, o1: Any?): Any? =
        (create(o, o1 as cl0?) as BookPageCountUpdater).invokeSuspend(e96.a)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = wm0.COROUTINE_SUSPENDED
        // fileCount is taken either straight from readPageCount or, after suspension, from the
        // resumed result.
        val fileCount: Any? = when (label.toInt()) {
            0 -> {
                m12.S(result)
                try {
                    val filePath = book.getFilePath()
                    label = 1
                    val count = ReaderActionsKt.readPageCount(fileOpener, filePath, this)
                    if (count === suspended) {
                        return suspended
                    }
                    count
                } catch (t: Throwable) {
                    return e96.a
                }
            }
            1 -> try {
                m12.S(result)
                result
            } catch (t: Throwable) {
                return e96.a
            }
            // The update's result and any error from it are ignored; the work is already done.
            2 -> {
                try {
                    m12.S(result)
                } catch (t: Throwable) {
                }
                return e96.a
            }
            else -> {
                kc1.q("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        try {
            val count = (fileCount as Number).toInt()
            // With pageCount 20: a count of 25 or 0 is skipped, while a count of 12 is stored.
            if (pageCount < count || count <= 0) {
                return e96.a
            }
            // The read count fills both page-count positions, with bookId passed alongside.
            val nextBook = Book.`copy$default`(
                book, 0L, null, null, null, null, null, count, count,
                bookId, 0L, false, false, null, null, 0L, 0L, null, null, null, null, 1048127,
                null
            )
            // Set before the call so a suspended update resumes in the label-2 branch and just
            // finishes.
            label = 2
            if (dao.updateBook(nextBook, this) === suspended) {
                return suspended
            }
        } catch (t: Throwable) {
        }
        return e96.a
    }
}
