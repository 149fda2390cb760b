package unnamed

import android.graphics.Bitmap
import android.util.Log
import android.util.LruCache
import androidx.compose.runtime.MutableState
import com.dorvatix.data.MangaDao
import com.dorvatix.native_.RemotePageSupply
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads page [pageIndex] off the main thread unless it is already loaded or has failed,
 * downsamples it to at most 256 px wide, caches it and posts it to [pageSlot].
 * When no bitmap comes back, [savedPageState] is set instead.
 */
internal class PageLoadContinuation(
    private val savedCache: LruCache<Int, Bitmap>,
    private val pageIndex: Int,
    private val pageSlot: MutableState<Bitmap?>,
    private val savedPageState: MutableState<Boolean>,
    private val pageKey: (Int) -> Int,
    private val pageLoader: (Int, Int) -> Int,
    private val skippedCount: Int,
    private val pageSupplier: RemotePageSupply?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Skips pages already shown or marked failed, so recomposition does not refetch them.
        if (pageSlot.value != null || savedPageState.value) return
        // The fetch runs on the IO dispatcher; the state writes below happen back on the caller's
        // context.
        val bitmap = withContext(Dispatchers.IO) {
            RemotePageFetcher(pageKey, pageLoader, pageIndex, skippedCount, pageSupplier).invoke(
                this
            )
        }
        val toAssign = bitmap?.let { b ->
            val maxW = 256
            if (b.width > maxW) {
                // Height keeps the aspect ratio in integer math, e.g. 1024x1536 becomes 256x384;
                // coerceAtLeast(1) stops a very wide, short page from rounding to 0 px, which
                // createScaledBitmap rejects.
                val newH = (b.height * maxW / b.width).coerceAtLeast(1)
                try {
                    Bitmap.createScaledBitmap(b, maxW, newH, true)
                } catch (_: Exception) {
                    // If scaling throws, the full-size bitmap is cached and shown rather than
                    // losing the page.
                    b
                }
            } else b
        }
        if (toAssign != null) {
            savedCache.put(pageIndex, toAssign)
            pageSlot.value = toAssign
        } else {
            // A null result sets the failure flag, which also stops later calls from retrying this
            // page.
            savedPageState.value = true
        }
    }
}

/**
 * Imports every book of a Komga shelf into the local database, skipping EPUB books
 * with at most one page, and logs a summary.
 */
internal class KomgaShelfImport(
    private val shelf: KomgaShelf,
    private val server: String,
    private val username: String,
    private val password: String,
) : suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int {
        val dao: MangaDao = DatabaseHolder.database!!.mangaDao()
        var inserted = 0
        var skippedEpub = 0
        for (book in shelf.books) {
            // EPUB books with one page or none are counted as skipped and never reach the
            // importer.
            if (book.media.format == "EPUB" && book.media.pageCount <= 1) {
                skippedEpub++
                continue
            }
            if (KomgaImporter.importBook(dao, server, book, username, password)) {
                inserted++
            }
        }
        // The function returns the value of Log.i, not the inserted count.
        return Log.i(
            "KomgaShelf",
            "done total=${shelf.books.size} inserted=$inserted skippedEpub=$skippedEpub server=$server"
        )
    }
}
