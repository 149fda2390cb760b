/*
 * Runs one load attempt for a page index and reports ready or failed to the loader's listeners,
 * using the archive or stream loader as chosen by a type byte. If the page is already cached it is
 * reported ready. Otherwise it is either extracted directly, when the reader network cache is
 * disabled, or its stream is checked against the shared stream cache. A KeyedJobRegistry ties the
 * page to the job running it, so only the owning job reports errors or restarts on cancellation.
 */
package unnamed

import com.elroro.core.util.logcat
import com.sydedex.elroro.Settings
import com.sydedex.elroro.gallery.KeyedJobRegistry
import com.sydedex.elroro.gallery.PageLoader
import com.sydedex.elroro.library.ArchiveStreamPageCache
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * notifyOnError makes an error be reported even when no listener is waiting for the page.
 */
class PageLoadCoroutine2(
  private val type: Byte, private val loader: PageLoader, private val pageIndex: Int,
  private val pendingPages: ConcurrentHashMap<Int, MutableList<PageAction>>,
  private val jobRegistry: KeyedJobRegistry, private val notifyOnError: Boolean,
) {
  suspend fun run(scope: CoroutineScope) {
    // The cast happens before either try block, so a loader of the wrong class throws
    // ClassCastException without notifying any listener.
    when (type.toInt()) {
      0 -> runArchive(scope, loader as ArchivePageLoader)
      else -> runStream(scope, loader as StreamPageLoader)
    }
  }

  private suspend fun runArchive(scope: CoroutineScope, loader: ArchivePageLoader) {
    // This coroutine's Job is the key for checking and releasing ownership of pageIndex in the
    // registry.
    val myJob = scope.coroutineContext[Job]
    try {
      if (loader.isPageCached(pageIndex)) {
        loader.notifyPageReady(pageIndex)
      } else if (Settings.disableReaderNetworkCache.value) {
        loader.extractPage(pageIndex)
        // After extraction the page counts as ready if pendingPages has an entry for it or the
        // loader now caches it. Failure is reported only when a listener is waiting.
        if (pendingPages.containsKey(pageIndex) || loader.isPageCached(pageIndex)) {
          loader.notifyPageReady(pageIndex)
        } else if (loader.listenersFor(pageIndex).isNotEmpty()) {
          loader.notifyPageFailed(pageIndex, "Extract incomplete")
        }
      } else {
        val stream = loader.openPageStream(pageIndex)
        if (stream != null && ArchiveStreamPageCache.isCached(stream)) {
          loader.notifyPageReady(pageIndex)
        } else if (loader.listenersFor(pageIndex).isNotEmpty()) {
          loader.notifyPageFailed(pageIndex, "Extract incomplete")
        }
      }
    } catch (ce: CancellationException) {
      // Restarts only while this job still owns the page and the loader's scope is alive;
      // otherwise cancellation just propagates.
      val shouldNotify = jobRegistry.owns(pageIndex, myJob) && loader.scope.isActive
      if (shouldNotify) {
        val actions = loader.listenersFor(pageIndex)
        if (actions.isNotEmpty()) {
          // Hand the waiting listeners over to a restarted load of this page
          for (action in actions) {
            loader.pendingListeners.getOrPut(pageIndex) { CopyOnWriteArrayList() }.add(action)
          }
          // Releases this job's claim before asking the loader for a fresh load of the same page.
          jobRegistry.release(pageIndex, myJob)
          loader.requestPage(pageIndex, true, null)
        }
      }
      // Rethrowing keeps cancellation propagating. This catch precedes the Throwable catch, so
      // cancellation never reaches the error path.
      throw ce
    } catch (e: Throwable) {
      // Errors from a job that the registry no longer ties to this page are neither logged nor
      // reported.
      if (jobRegistry.owns(pageIndex, myJob)) {
        scope.logcat(e)
        val actions = loader.listenersFor(pageIndex)
        if (actions.isNotEmpty() || notifyOnError) {
          loader.notifyPageFailed(pageIndex, e.message)
        }
      }
    } finally {
      // Releases this job's claim on every exit: success, error or cancellation.
      jobRegistry.release(pageIndex, myJob)
    }
  }

  /**
   * Follows the same sequence as runArchive, with hasCachedPage as the cache check; keep the two
   * in step when changing either.
   */
  private suspend fun runStream(scope: CoroutineScope, loader: StreamPageLoader) {
    val myJob = scope.coroutineContext[Job]
    try {
      if (loader.hasCachedPage(pageIndex)) {
        loader.notifyPageReady(pageIndex)
      } else if (Settings.disableReaderNetworkCache.value) {
        loader.extractPage(pageIndex)
        if (pendingPages.containsKey(pageIndex) || loader.hasCachedPage(pageIndex)) {
          loader.notifyPageReady(pageIndex)
        } else if (loader.listenersFor(pageIndex).isNotEmpty()) {
          loader.notifyPageFailed(pageIndex, "Extract incomplete")
        }
      } else {
        val stream = loader.openPageStream(pageIndex)
        if (stream != null && ArchiveStreamPageCache.isCached(stream)) {
          loader.notifyPageReady(pageIndex)
        } else if (loader.listenersFor(pageIndex).isNotEmpty()) {
          loader.notifyPageFailed(pageIndex, "Extract incomplete")
        }
      }
    } catch (ce: CancellationException) {
      val shouldNotify = jobRegistry.owns(pageIndex, myJob) && loader.scope.isActive
      if (shouldNotify) {
        val actions = loader.listenersFor(pageIndex)
        if (actions.isNotEmpty()) {
          // Hand the waiting listeners over to a restarted load of this page
          for (action in actions) {
            loader.pendingListeners.getOrPut(pageIndex) { CopyOnWriteArrayList() }.add(action)
          }
          jobRegistry.release(pageIndex, myJob)
          loader.requestPage(pageIndex, true, null)
        }
      }
      throw ce
    } catch (e: Throwable) {
      if (jobRegistry.owns(pageIndex, myJob)) {
        scope.logcat(e)
        val actions = loader.listenersFor(pageIndex)
        if (actions.isNotEmpty() || notifyOnError) {
          loader.notifyPageFailed(pageIndex, e.message)
        }
      }
    } finally {
      jobRegistry.release(pageIndex, myJob)
    }
  }
}
