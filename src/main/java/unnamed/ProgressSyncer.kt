package unnamed

import android.util.Log
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Reports the reading position of Komga book [bookId] to its server: each page fetched moves the
 * position and schedules one sync a moment later; closing the book commits the last position.
 */
class ProgressSyncer(
    private val api: BookPageApi,
    private val bookId: String,
    private val pageCount: Int,
    private val scope: CoroutineScope,
) {
    /** The 0-based page last fetched. */
    @Volatile
    var position = 0

    @Volatile
    var pendingJob: Job? = null

    /** Moves the position to [page] and replaces any pending sync with one for it. */
    fun markLoaded(page: Int) {
        position = page
        pendingJob?.cancel(null)
        pendingJob = scope.launch {
            delay(2000)
            commit(page)
        }
    }

    /** Sends [page] (0-based) as the book's read progress; the last page marks it completed. */
    suspend fun commit(page: Int) {
        try {
            val response = api.httpClient.patch("${api.serverConfig.baseUrl}/api/v1/books/$bookId/read-progress") {
                api.addAuthHeaders(this)
                contentType(ContentType.Application.Json)
                setBody("{\"page\":${page + 1},\"completed\":${page + 1 >= pageCount}}")
            }
            if (!response.status.isSuccess()) {
                Log.w("KomgaBridge", "progress sync for $bookId failed: ${response.status.value}")
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Throwable) {
            Log.w("KomgaBridge", "progress sync for $bookId failed: ${e.message}")
        }
    }
}
