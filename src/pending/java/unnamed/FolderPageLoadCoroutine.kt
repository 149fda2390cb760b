/*
 * Loads one page of a folder as a suspending extension on SmbFolderLoader, in two parallel
 * variants. Each returns early if the page already counts as ready. Otherwise it downloads the
 * page under a network permit, checks readiness again, and then signals ready or fails the waiting
 * callbacks. On cancellation it either rethrows or requeues the waiters and starts the page again.
 * Every exit releases this coroutine's hold on the page in the KeyedJobRegistry.
 */
package unnamed

import com.sydedex.elroro.Settings
import com.sydedex.elroro.gallery.KeyedJobRegistry
import com.sydedex.elroro.gallery.retryFolderDownloadAfterCancel
import com.sydedex.elroro.gallery.withFolderNetworkPermit
import com.sydedex.elroro.image.hdr.HdrConvertCache
import com.sydedex.elroro.smb.SmbCache
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext

private suspend fun SmbFolderLoader.loadFolderPage(
    pageIndex: Int,
    pending: ConcurrentHashMap<Int, *>,
    pageSource: ArchiveSource,
    pagePaths: List<String>,
    downloadPermit: FlowSubscription,
    cachePermit: FlowSubscription,
    lookupPermit: FlowSubscription,
    fallbackPermit: FlowSubscription,
    jobRegistry: KeyedJobRegistry,
    loaderOpen: AtomicBoolean,
) {
    // Taken before the try so the catch and finally blocks can check and release ownership under
    // the same Job. It is null when the context has no Job.
    val owner = coroutineContext[Job]
    try {
        val disableReaderNetworkCache = Settings.disableReaderNetworkCache.value
        // Which cache counts depends on the setting. When the network cache is disabled, either a
        // pending entry or the resolved reader path on disk means ready. When it is enabled, only
        // the page's disk cache does.
        if (disableReaderNetworkCache && pending.containsKey(pageIndex)) {
            dispatchReady(pageIndex)
            return
        }
        if (!disableReaderNetworkCache && SmbCache.isPageCachedOnDisk(pageSource)) {
            dispatchReady(pageIndex)
            return
        }
        if (disableReaderNetworkCache && SmbCache.isCachedOnDisk(SmbCache.resolveReaderPath(pageSource))) {
            dispatchReady(pageIndex)
            return
        }
        val path = pagePaths[pageIndex]
        val isAnchor = isAnchorPage(pageIndex)
        val needLibConvert = HdrConvertCache.usesNetworkLibConvert(path)
        // The anchor, setting and lib-convert flags go to the helper along with all four permits,
        // and the download runs inside its block.
        withFolderNetworkPermit(
            isAnchor,
            disableReaderNetworkCache,
            needLibConvert,
            downloadPermit,
            cachePermit,
            lookupPermit,
            fallbackPermit,
        ) {
            downloadPage(pageIndex, disableReaderNetworkCache)
        }
        // disabled 状态下：pending 命中或读取路径已缓存即就绪；否则看磁盘缓存。
        val ready = if (disableReaderNetworkCache) {
            pending.containsKey(pageIndex) ||
                SmbCache.isCachedOnDisk(SmbCache.resolveReaderPath(pageSource))
        } else {
            SmbCache.isPageCachedOnDisk(pageSource)
        }
        // Failure is reported only if some ready waiters were taken. With none, an incomplete
        // download passes without notice.
        if (ready) {
            dispatchReady(pageIndex)
        } else if (takeReadyWaiters(pageIndex).isNotEmpty()) {
            notifyPageFailed(pageIndex, "Download incomplete")
        }
        return
    } catch (e: CancellationException) {
        // Ownership is read before the retry decision because both the decision and the requeue
        // below depend on it. If the helper refuses, a new CancellationException ends this
        // coroutine.
        val owns = jobRegistry.owns(pageIndex, owner)
        if (!retryFolderDownloadAfterCancel(loaderOpen.get(), scope.coroutineContext.isActive, owns)) {
            throw CancellationException("folder loader closed")
        }
        // 本协程仍占有该页时，把就绪回调转存后重新启动本页加载
        if (owns) {
            val waiters = takeReadyWaiters(pageIndex)
            if (waiters.isNotEmpty()) {
                for (waiter in waiters) {
                    // Waiters are appended to a per-page list created on first use, so waiters
                    // requeued earlier for the same page are kept.
                    requeuedWaiters.getOrPut(pageIndex) { CopyOnWriteArrayList() }.add(waiter)
                }
                // The page is released before relaunching so the new load can take ownership. The
                // finally block then releases again with this owner.
                jobRegistry.release(pageIndex, owner)
                relaunchPageLoad(pageIndex, null)
            }
        }
    } catch (t: Throwable) {
        // Only the coroutine that still owns the page reports the error, passing the throwable's
        // message, which may be null.
        if (jobRegistry.owns(pageIndex, owner) && takeReadyWaiters(pageIndex).isNotEmpty()) {
            notifyPageFailed(pageIndex, t.message)
        }
    } finally {
        // Runs on every path, including after a relaunch, so the registry never keeps this Job as
        // the page's owner.
        jobRegistry.release(pageIndex, owner)
    }
}

/**
 * Same flow as loadFolderPage, but it calls markPageReady, fetchPage, takePageWaiters and
 * restartPageFetch.
 */
private suspend fun SmbFolderLoader.fetchFolderPage(
    pageIndex: Int,
    pending: ConcurrentHashMap<Int, *>,
    pageSource: ArchiveSource,
    pagePaths: List<String>,
    downloadPermit: FlowSubscription,
    cachePermit: FlowSubscription,
    lookupPermit: FlowSubscription,
    fallbackPermit: FlowSubscription,
    jobRegistry: KeyedJobRegistry,
    loaderOpen: AtomicBoolean,
) {
    val owner = coroutineContext[Job]
    try {
        val disableReaderNetworkCache = Settings.disableReaderNetworkCache.value
        if (disableReaderNetworkCache && pending.containsKey(pageIndex)) {
            markPageReady(pageIndex)
            return
        }
        // The three early exits follow the same cache rules as in loadFolderPage, but they signal
        // through markPageReady.
        if (!disableReaderNetworkCache && SmbCache.isPageCachedOnDisk(pageSource)) {
            markPageReady(pageIndex)
            return
        }
        if (disableReaderNetworkCache && SmbCache.isCachedOnDisk(SmbCache.resolveReaderPath(pageSource))) {
            markPageReady(pageIndex)
            return
        }
        val path = pagePaths[pageIndex]
        val isAnchor = isAnchorPage(pageIndex)
        val needLibConvert = HdrConvertCache.usesNetworkLibConvert(path)
        withFolderNetworkPermit(
            isAnchor,
            disableReaderNetworkCache,
            needLibConvert,
            downloadPermit,
            cachePermit,
            lookupPermit,
            fallbackPermit,
        ) {
            fetchPage(pageIndex, disableReaderNetworkCache)
        }
        // disabled 状态下：pending 命中或读取路径已缓存即就绪；否则看磁盘缓存。
        val ready = if (disableReaderNetworkCache) {
            pending.containsKey(pageIndex) ||
                SmbCache.isCachedOnDisk(SmbCache.resolveReaderPath(pageSource))
        } else {
            SmbCache.isPageCachedOnDisk(pageSource)
        }
        if (ready) {
            markPageReady(pageIndex)
        } else if (takePageWaiters(pageIndex).isNotEmpty()) {
            notifyPageFailed(pageIndex, "Download incomplete")
        }
        return
    } catch (e: CancellationException) {
        val owns = jobRegistry.owns(pageIndex, owner)
        // Same retry decision as loadFolderPage, using the loader flag, scope activity and
        // ownership.
        if (!retryFolderDownloadAfterCancel(loaderOpen.get(), scope.coroutineContext.isActive, owns)) {
            throw CancellationException("folder loader closed")
        }
        // 本协程仍占有该页时，把就绪回调转存后重新启动本页加载
        if (owns) {
            val waiters = takePageWaiters(pageIndex)
            if (waiters.isNotEmpty()) {
                for (waiter in waiters) {
                    requeuedWaiters.getOrPut(pageIndex) { CopyOnWriteArrayList() }.add(waiter)
                }
                jobRegistry.release(pageIndex, owner)
                // Restarts through restartPageFetch after the requeue, and only when waiters
                // existed. With no waiters the cancelled page is simply released.
                restartPageFetch(pageIndex, null)
            }
        }
    } catch (t: Throwable) {
        if (jobRegistry.owns(pageIndex, owner) && takePageWaiters(pageIndex).isNotEmpty()) {
            notifyPageFailed(pageIndex, t.message)
        }
    } finally {
        // Releases ownership on every exit path, as in loadFolderPage.
        jobRegistry.release(pageIndex, owner)
    }
}
