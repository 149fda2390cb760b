/*
 * Runs one page extraction from a solid archive and settles that page's waiting callbacks. run
 * asks the engine to extract through the page, then either marks it extracted or reports failure;
 * on cancellation it may relaunch the work so waiters are not lost, and its activeJobs entry is
 * removed only if it still maps to this job. The variant byte picks which loader type pageLoader
 * is cast to, 0 meaning SolidExtractPageLoader.
 */
package unnamed

import com.elroro.core.util.logcat
import com.sydedex.elroro.gallery.PageLoader
import com.sydedex.elroro.gallery.SolidExtractEngine
import com.sydedex.elroro.library.ArchiveStreamClosedException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

internal class PageExtractTask(
    private val variant: Byte,
    private val pageLoader: PageLoader,
    private val pageIndex: Int,
    private val engine: SolidExtractEngine,
    private val pendingCallbacks: ConcurrentHashMap<Int, MutableList<ActionCallback>>,
    private val launchScope: CoroutineScope,
    private val activeJobs: ConcurrentHashMap<Int, Job>,
    private val alwaysNotify: Boolean,
) {
    suspend fun run(scope: CoroutineScope) {
        // The job is captured so the cancellation handler and the finally block can tell whether
        // activeJobs still points at this run.
        val job = scope.coroutineContext[Job]
        try {
            if (!isLoaded(pageIndex)) {
                engine.ensureThrough(pageIndex)
            }
            // A page counts as done when it is cached or the loader holds an entry for it;
            // otherwise waiters are told the extract is incomplete, but only if any were
            // registered.
            if (isLoaded(pageIndex) || hasEntry(pageIndex)) {
                markExtracted(pageIndex)
            } else {
                pendingCallbacks.remove(pageIndex)?.let { callbacks ->
                    if (callbacks.isNotEmpty()) {
                        notifyFailed(pageIndex, "Extract incomplete")
                    }
                }
            }
        } catch (e: CancellationException) {
            // While this job still owns the page, hand its waiters over to a fresh extraction.
            if (launchScope.isActive && (activeJobs[pageIndex] == job || activeJobs[pageIndex] == null)) {
                // The waiters are put back under the page index so the relaunched task finds them.
                val waiters = pendingCallbacks.remove(pageIndex) ?: emptyList<ActionCallback>()
                for (callback in waiters) {
                    pendingCallbacks.getOrPut(pageIndex) { CopyOnWriteArrayList() }.add(callback)
                }
                if (waiters.isNotEmpty()) {
                    launchScope.launch(Dispatchers.IO) { SuspendTask(pageLoader, pageIndex, null, (if (variant.toInt() == 0) 3 else 5).toByte()).run() }
                }
            }
            throw e
        } catch (e: Throwable) {
            // An aborted engine or a closed archive stream drops the waiters without reporting a
            // failure.
            if (engine.isAborted() || e is ArchiveStreamClosedException) {
                pendingCallbacks.remove(pageIndex)
            } else {
                logcat("SolidExtract", e)
                val failedWaiters = pendingCallbacks.remove(pageIndex) ?: emptyList<ActionCallback>()
                // With alwaysNotify set, the failure is reported even when nobody is waiting.
                if (failedWaiters.isNotEmpty() || alwaysNotify) {
                    notifyFailed(pageIndex, e.message)
                }
            }
        } finally {
            job?.let { activeJobs.remove(pageIndex, it) }
        }
    }
    private fun isLoaded(index: Int): Boolean = if (variant.toInt() == 0) (pageLoader as SolidExtractPageLoader).hasPage(index) else (pageLoader as SolidExtractLoader).isPageCached(index)
    private fun hasEntry(index: Int): Boolean = if (variant.toInt() == 0) (pageLoader as SolidExtractPageLoader).pageFiles.containsKey(index) else (pageLoader as SolidExtractLoader).pageUris.containsKey(index)
    private fun markExtracted(index: Int) { if (variant.toInt() == 0) (pageLoader as SolidExtractPageLoader).markPageExtracted(index) else (pageLoader as SolidExtractLoader).markPageExtracted(index) }
    private fun notifyFailed(index: Int, message: String?) { if (variant.toInt() == 0) (pageLoader as SolidExtractPageLoader).notifyPageFailed(index, message) else (pageLoader as SolidExtractLoader).notifyPageFailed(index, message) }
}
