package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Reports the reading position of Komga book [bookId] to its server: the reader's page moves the
 * position (RemotePageSupplyImpl.onFocus), each page fetched schedules one sync of it a moment
 * later, and closing the book commits it.
 */
class ProgressSyncer(
    private val api: BookPageApi,
    private val bookId: String,
    private val pageCount: Int,
    private val scope: CoroutineScope,
) {
    /** The 0-based page the reader shows. */
    @Volatile
    var position = 0

    @Volatile
    var pendingJob: Job? = null

    /** Page [page] came in from the server: replaces any pending sync with one of the position. */
    fun markLoaded(page: Int) {
        pendingJob?.cancel(null)
        pendingJob = scope.launch {
            delay(2000)
            commit(position)
        }
    }

    /** Sends [page] (0-based; Komga counts from 1) as the book's read progress; the last page marks it completed. */
    suspend fun commit(page: Int) {
        try {
            api.sendReadProgress(bookId, page + 1, page + 1 >= pageCount)
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Throwable) {
            Log.w("KomgaBridge", "progress sync for $bookId failed: ${e.message}")
        }
    }
}
