/*
 * Lists the pages of a document that is parsed progressively, a batch at a time, in the
 * background. It steps aside whenever pendingKeys shows page requests in flight. New pages grow
 * pageLoader and are saved to the index now and then through DocumentExtractCache. When it ends,
 * it clears current if current still holds this job.
 */
package unnamed

import com.elroro.core.util.logcat
import com.sydedex.elroro.gallery.PageLoader
import com.sydedex.elroro.library.DocumentExtractCache
import com.sydedex.elroro.library.document.ProgressiveDocumentImageEngine
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.yield

internal class PdfProgressiveIndexJob(
    private val engine: ProgressiveDocumentImageEngine,
    private val pendingKeys: ConcurrentHashMap.KeySetView<*, *>,
    private val requestedPageCount: AtomicInteger,
    private val mutex: Mutex,
    private val pageLoader: PageLoader,
    private val documentKey: String,
    private val current: AtomicReference<Job?>,
) {
    suspend fun run(scope: CoroutineScope) {
        try {
            // Page count at the last index save. For example, a save at 10 pages means the next
            // save on the 16-page rule comes at 26.
            var savedCount = engine.pageCount
            while (!engine.structureComplete) {
                scope.ensureActive()
                if (!pendingKeys.isEmpty()) {
                    // Pages are being requested; wait before listing more.
                    delay(16L)
                    continue
                }
                val target = requestedPageCount.get()
                val listed = engine.pageCount
                val pageCount = mutex.withLock {
                    scope.ensureActive()
                    // Checked again under the lock because a request can arrive after the unlocked
                    // check. In that case nothing new is listed and the count stays as it was.
                    if (!pendingKeys.isEmpty()) {
                        engine.pageCount
                    } else {
                        engine.ensureListedThrough(listed)
                    }
                }

                if (pageCount > listed) {
                    pageLoader.growTo(pageCount)
                    // Saves when the structure is complete, when 16 or more pages have been listed
                    // since the last save, or when the count passes the requested target.
                    if (engine.structureComplete ||
                        pageCount - savedCount >= 16 ||
                        pageCount > target)
                    {
                        DocumentExtractCache.saveIndexAsync(
                            engine.toIndex(documentKey, false)
                        )
                        savedCount = pageCount
                    }
                    yield()
                } else {
                    // With no new pages and no requests, the loop ends before the structure is
                    // complete, so the final save below is skipped.
                    if (pendingKeys.isEmpty()) break
                    delay(16L)
                }
            }
            if (engine.structureComplete) {
                DocumentExtractCache.saveIndexAsync(engine.toIndex(documentKey, false))
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that it propagates. Any other failure is only logged,
            // and it ends the job.
            throw e
        } catch (e: Throwable) {
            logcat("PdfProgressiveIndex", e)
        } finally {
            val job = scope.coroutineContext[Job]
            // Clears current only while it still refers to this job. A newer job's reference is
            // left in place.
            while (
                !current.compareAndSet(job, null) &&
                (current.get() === job)
            ) {
                // Retry until the reference is cleared or held by another job.
            }
        }
    }
}
