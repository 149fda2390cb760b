/*
 * Extracts one document page into the cache and coordinates with other page jobs through a shared
 * mutex and concurrent maps. A forced job waits for the lock, while any other job gives up if
 * forced pages are pending or the lock is taken. The page is extracted only if it is still
 * missing, then marked ready or reported as failed to waiting requests. The finally block clears
 * the page from its pending set and removes its pageJobs entry only when that entry is still this
 * coroutine's job.
 */
package unnamed

import okio.Path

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
import kotlinx.coroutines.sync.withLock

class PageExtractor(
  private val pageStore: PageProgressTracker,
  private val pageIndex: Int,
  private val forced: Boolean,
  private val mutex: Mutex,
  private val pendingOthers: ConcurrentHashMap.KeySetView<Int, Boolean>,
  private val engine: DocumentImageEngine,
  private val path: String,
  private val progressiveEngine: ProgressiveDocumentImageEngine?,
  private val extractedPages: ConcurrentHashMap<Int, Path>,
  private val waitingPages: ConcurrentHashMap<Int, List<Any>>,
  private val pendingPages: ConcurrentHashMap.KeySetView<Int, Boolean>,
  private val pageJobs: ConcurrentHashMap<Int, Job>,
) {
  suspend fun CoroutineScope.run() {
    val index = pageIndex
    try {
      ensureActive()
      // A page already on disk needs no lock and no extraction.
      if (pageStore.probePageOnDisk(index)) {
        pageStore.markReady(index)
        return
      }
      if (forced) {
        mutex.withLock {
          ensureActive()
          // Checked again under the lock because another job may have written this page while this
          // one was waiting.
          if (!pageStore.probePageOnDisk(index)) {
            engine.extractToCache(path, index)?.also {
              extractedPages[index] = it
            }
          }
        }
      } else {
        // Yield to pending forced pages and to an extraction already holding the lock
        if (pendingOthers.isNotEmpty() || !mutex.tryLock()) return
        try {
          coroutineContext.ensureActive()
          // Checked again after taking the lock, so a forced page queued in the meantime still
          // takes precedence.
          if (pendingOthers.isEmpty() && !pageStore.probePageOnDisk(index)) {
            engine.extractToCache(path, index)?.also {
              extractedPages[index] = it
            }
          }
        } finally {
          mutex.unlock()
        }
      }
      if (pageStore.probePageOnDisk(index)) {
        pageStore.markReady(index)
        // A null progressive engine counts as complete, so the index is saved once extractedPages
        // holds at least pageCount entries.
        if ((progressiveEngine?.structureComplete != false) && extractedPages.size >= engine.pageCount) {
          DocumentExtractCache.saveIndexAsync(engine.toIndex(path, true))
        }
      } else {
        // Waiters are removed in either case but are notified of the failure only when some were
        // registered.
        val waiting = waitingPages.remove(index).orEmpty()
        if (waiting.isNotEmpty()) {
          pageStore.notifyPageFailed(index, "Extract incomplete")
        }
      }
    } catch (e: CancellationException) {
      // Cancellation is rethrown, so it is neither logged nor reported as a page failure.
      throw e
    } catch (e: Throwable) {
      logcat("DocumentExtract", e)
      val waiting = waitingPages.remove(index).orEmpty()
      // A forced page reports the error even when nobody is waiting for it.
      if (waiting.isNotEmpty() || forced) {
        pageStore.notifyPageFailed(index, e.message)
      }
    } finally {
      if (forced) {
        pendingOthers.remove(index)
      }
      if (!forced) {
        pendingPages.remove(index)
      }
      (pageJobs as MutableMap<Int, Job?>).remove(index, coroutineContext[Job])
    }
  }
}
