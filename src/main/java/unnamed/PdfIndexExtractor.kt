/*
 * Lists a document's pages a step at a time while the keys set is empty, passing each new page
 * count to the page loader and saving partial indexes as it goes. Every listing step runs under
 * the shared mutex, and the loop polls every 16 ms while keys has entries. It ends when the
 * structure is complete or a step adds no pages with keys still empty. It then saves a final index
 * if the structure is complete, logs any error other than cancellation, and clears jobRef only if
 * it still holds this coroutine's job.
 */
package unnamed

import com.elroro.core.util.logcat
import com.sydedex.elroro.gallery.PageLoader
import com.sydedex.elroro.library.DocumentExtractCache
import com.sydedex.elroro.library.document.ProgressiveDocumentImageEngine
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.yield

class PdfIndexExtractor(
    private val engine: ProgressiveDocumentImageEngine,
    private val keys: ConcurrentHashMap.KeySetView<Any?, Boolean>,
    private val counter: AtomicInteger,
    private val mutex: Mutex,
    private val progress: PageLoader,
    private val indexName: String,
    private val jobRef: AtomicReference<Job?>,
) {
    suspend fun CoroutineScope.index() {
        try {
            // Starting from the current count means pages already listed do not count toward the
            // 16-page save threshold.
            var savedUpTo = engine.pageCount
            while (!engine.structureComplete) {
                ensureActive()
                if (keys.isEmpty()) {
                    // The counter is read before listing, so the n > seen check saves once listing
                    // passes it. Example: seen 10, before 8, n 12 saves even though fewer than 16
                    // pages were added since the last save.
                    val seen = counter.get()
                    val before = engine.pageCount
                    val n =
                        mutex.withLock {
                            ensureActive()
                            // Keys is checked again under the lock because it may have gained
                            // entries. If so, no listing is done and n equals before.
                            if (keys.isEmpty()) engine.ensureListedThrough(before)
                            else engine.pageCount
                        }
                    if (n > before) {
                        progress.growTo(n)
                        if (engine.structureComplete || n - savedUpTo >= 16 || n > seen) {
                            DocumentExtractCache.saveIndexAsync(engine.toIndex(indexName, false))
                            savedUpTo = n
                        }
                        yield()
                        continue
                    }
                    // No growth while keys is still empty means listing made no progress, so the
                    // loop stops.
                    if (keys.isEmpty()) break
                }
                delay(16)
            }
            if (engine.structureComplete) {
                DocumentExtractCache.saveIndexAsync(engine.toIndex(indexName, false))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            logcat("PdfProgressiveIndex", t)
        } finally {
            // Clear the reference only while it still points at this coroutine's job.
            val jm =
                this.coroutineContext[Job]
            // Retries only while the reference still equals this job. A job stored by someone else
            // is left in place.
            while (!jobRef.compareAndSet(jm, null)) {
                if (jobRef.get() != jm) break
            }
        }
    }
}
