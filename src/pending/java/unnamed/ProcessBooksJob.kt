/*
 * Starts one IO-dispatched async job per book. Every job runs a CoverPreloadCoroutine that shares
 * the same counters, store, cache directory, lock and concurrency limit, and the method then
 * suspends until all jobs finish.
 */
package unnamed

import com.dorvatix.data.Book
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class ProcessBooksJob(
    val books: List<Book>,
    val deferreds: ArrayList<Deferred<*>>,
    val reporter: FlowSubscription,
    val completedCount: AtomicInteger,
    val store: BookSyncProcessor,
    val cacheDir: File,
    val failedCount: AtomicInteger,
    val lock: ReaderSession,
    val skippedCount: AtomicInteger,
    val retryCount: AtomicInteger,
    val pendingCount: AtomicInteger,
    val maxConcurrency: Int
) {

    /** 并发处理每本书，并等待全部完成 */
    suspend fun processBooks(scope: CoroutineScope) {
        for (book in books) {
            val d = scope.async(
                Dispatchers.IO,
                block = CoverPreloadCoroutine(
                    reporter, book, completedCount, store,
                    cacheDir, failedCount, lock, skippedCount,
                    retryCount, pendingCount, maxConcurrency
                )
            )
            // The deferreds go into the caller's list, so whoever holds that list can also await
            // or cancel these jobs.
            deferreds.add(d)
        }
        // awaitAll covers every deferred in the list, including any added before this call, and
        // rethrows the first failure.
        deferreds.awaitAll()
    }

}
