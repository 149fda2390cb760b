/*
 * This extracts one document page into a cache under a shared Mutex and reports the result to the
 * page loader. Prefetch runs wait for the lock, while on-demand runs give up if any prefetch page
 * is active or the lock is held. Afterwards it signals readiness or reports failure to waiters,
 * and it saves the document index once every page is extracted. The finally step always clears the
 * page's tracking entries.
 */
package unnamed

import com.elroro.core.util.logcat
import com.sydedex.elroro.library.DocumentExtractCache
import com.sydedex.elroro.library.document.DocumentImageEngine
import com.sydedex.elroro.library.document.ProgressiveDocumentImageEngine
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex

class PageExtractTask2(
    private val pageState: PageLoaderTask,
    private val page: Int,
    private val prefetch: Boolean,
    private val lock: Mutex,
    private val activePages: ConcurrentHashMap.KeySetView<Int, Boolean>,
    private val documentEngine: DocumentImageEngine,
    private val documentPath: String,
    private val progressiveEngine: ProgressiveDocumentImageEngine?,
    private val extracted: ConcurrentHashMap<Int, Any>,
    private val waiters: ConcurrentHashMap<Int, List<Any>>,
    private val queuedPages: ConcurrentHashMap.KeySetView<Int, Boolean>,
    private val jobs: ConcurrentHashMap<Int, Job>,
) {
    suspend fun run(scope: CoroutineScope) {
        try {
            scope.ensureActive()
            if (pageState.isPageReady(page)) {
                pageState.onPageReady(page)
                return
            }
            if (prefetch) {
                // The lock is released in extractLocked's finally block, so each path that
                // acquires it must go through that call.
                lock.lock(null)
                extractLocked(scope)
            } else {
                if (!activePages.isEmpty() ||
                    !lock.tryLock(null)
                ) {
                    // An early return still runs finish, so the page leaves queuedPages.
                    return
                }
                extractLocked(scope)
            }
            if (pageState.isPageReady(page)) {
                pageState.onPageReady(page)
                val structureComplete = progressiveEngine?.structureComplete ?: true
                // For example, with a pageCount of 12 the index is saved only once 12 entries
                // exist, and a null progressive engine counts as complete.
                if (structureComplete && extracted.size >= documentEngine.pageCount) {
                    DocumentExtractCache.saveIndexAsync(documentEngine.toIndex(documentPath, true))
                }
            } else {
                val pageWaiters = waiters.remove(page)
                if (!pageWaiters.orEmpty().isEmpty()) {
                    pageState.notifyPageFailed(page, "Extract incomplete")
                }
            }
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (error: Throwable) {
            logcat("DocumentExtract", error)
            val pageWaiters = waiters.remove(page)
            // Prefetch failures are reported even when no caller is waiting.
            if (!pageWaiters.orEmpty().isEmpty() || prefetch) {
                pageState.notifyPageFailed(page, error.message)
            }
        } finally {
            finish(scope)
        }
    }

    private suspend fun extractLocked(scope: CoroutineScope) {
        try {
            val shouldExtract = if (prefetch) {
                scope.ensureActive()
                !pageState.isPageReady(page)
            } else {
                scope.coroutineContext.ensureActive()
                // Non-prefetch extraction only runs while no prefetch page is active.
                activePages.isEmpty() && !pageState.isPageReady(page)
            }
            if (shouldExtract) {
                val result = documentEngine.extractToCache(documentPath, page)
                if (result != null) {
                    extracted[page] = result
                }
            }
        } finally {
            lock.unlock(null)
        }
    }

    private fun finish(scope: CoroutineScope) {
        if (prefetch) {
            activePages.remove(page)
        } else {
            queuedPages.remove(page)
        }
        (jobs as MutableMap<Int, Job?>).remove(page, scope.coroutineContext[Job])
    }
}
