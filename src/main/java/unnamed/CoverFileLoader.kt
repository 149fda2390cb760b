/*
 * Finds a book's cover thumbnail file and stores it in a Compose snapshot map keyed by book id.
 * CoverLoadCoroutine is the coroutine body. It does nothing if the map already holds the book;
 * otherwise it runs CoverFileLoader.load on Dispatchers.IO. Any exception stores null. The key is
 * then present, so later runs skip that book.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateMap
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class CoverFileLoader(
    private val bookId: Long,
    private val coverMap: SnapshotStateMap<Long, File?>,
    private val context: Context,
    private val coverKey: String?,
) {
    suspend fun load() {
        try {
            val db = com.dorvatix.data.MangaDatabase.getDatabase(context)
            val book = db.mangaDao().getBookById(bookId)
            val coverPath = book?.coverPath

            // The coverKey thumbnail is used only if the file exists on disk. Otherwise the code
            // falls through to coverPath.
            val coverFile = if (coverKey != null) {
                File(context.filesDir, "covers/${SrUiHelpers.md5Hex(coverKey)}.thumb").takeIf { it.exists() }
            } else null

            // Example: with coverKey null and coverPath set, the result is covers/<md5 of
            // path>.thumb even if that file does not exist. With both null, the result is null.
            val loadedFile = coverFile ?: run {
                coverPath?.let { path ->
                    File(context.filesDir, "covers/${SrUiHelpers.md5Hex(path)}.thumb")
                }
            }
            coverMap[bookId] = loadedFile
        } catch (e: Exception) {
            coverMap[bookId] = null
        }
    }
}

/**
 * The load effect of SrUiHelpers.loadCachedFile: the cover thumbnail of book [bookId] goes into
 * [coverMap] (CoverFileLoader, off the main thread), unless the map holds that book already.
 */
class CoverLoadCoroutine(
    private val bookId: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val coverMap: SnapshotStateMap<Long, File?>,
    private val context: Context,
    private val coverKey: String?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val body: suspend CoroutineScope.() -> Unit = {
        if (!coverMap.containsKey(bookId)) withContext(Dispatchers.IO) { CoverFileLoader(bookId, coverMap, context, coverKey).load() }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: CoroutineScope, second: Continuation<Unit>): Any? =
        (body as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(first, second)
}
