/*
 * Loads one page of a WebDAV folder album inside a coroutine. If the page is already in flight or
 * on disk, it only marks the page cached; which of these checks applies depends on the reader
 * network-cache setting. Otherwise it fetches the page with WebDavPageFetcher inside
 * withFolderNetworkPermit. The alternate flag sends cache marks and pending callbacks to the
 * loader's alternate set. Each exit path, whether it completes, is cancelled or fails, releases
 * the registry slot for pageIndex.
 */
package unnamed

import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.Settings
import com.sydedex.elroro.gallery.KeyedJobRegistry
import com.sydedex.elroro.gallery.retryFolderDownloadAfterCancel
import com.sydedex.elroro.gallery.withFolderNetworkPermit
import com.sydedex.elroro.image.hdr.HdrConvertCache
import com.sydedex.elroro.webdav.WebDavCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 文件夹相册单页加载任务：已缓存则直接标记 → 否则在网络许可下远程下载；
 * 取消时按需把等待中的回调转回回调表，失败时通知页面加载失败。
 */
internal class FolderPageLoadJob(
    private val pageIndex: Int,
    private val loader: WebDavFolderLoader,
    private val pageKey: ArchiveSource,
    private val parentPath: String,
    private val fileName: String,
    private val entity: WebDavSourceEntity,
    private val sourceUrl: String,
    private val retryFlag: AtomicBoolean,
    private val inFlight: ConcurrentHashMap<Int, FlowSubscription>,
    private val fetchCache: ConcurrentHashMap<String, FlowSubscription>,
    private val pageUrls: List<String>,
    private val registry: KeyedJobRegistry,
    private val firstPermit: FlowSubscription,
    private val secondPermit: FlowSubscription,
    private val thirdPermit: FlowSubscription,
    private val fourthPermit: FlowSubscription,
    private val alternate: Boolean,
) {
    private fun markPageCached() {
        if (alternate) loader.markCachedAlternate(pageIndex) else loader.markCached(pageIndex)
    }

    private fun pendingPageCallbacks() =
        if (alternate) loader.alternatePendingCallbacks(pageIndex) else loader.pendingCallbacks(pageIndex)

    suspend fun CoroutineScope.run() {
        // The current Job is captured so that registry.owns and registry.release are keyed to this
        // run's job rather than only to the page index.
        val slot = coroutineContext[Job]
        try {
            val disableNetworkCache = Settings.disableReaderNetworkCache.value
            // With the network cache disabled, a page already registered in inFlight counts as
            // handled; with it enabled, the disk page cache is consulted instead.
            if (disableNetworkCache && inFlight.containsKey(pageIndex)) {
                markPageCached()
            } else if (
                !disableNetworkCache &&
                WebDavCache.isPageCachedOnDisk(pageKey)
            ) {
                markPageCached()
            } else if (
                disableNetworkCache &&
                WebDavCache.isCachedOnDisk(WebDavCache.resolveReaderPath(pageKey))
            ) {
                markPageCached()
            } else {
                // An index outside pageUrls throws here, so it ends in the generic failure branch
                // below.
                val pageUrl = pageUrls[pageIndex]
                val isAnchorPage = loader.isAnchorPage(pageIndex)
                val useNetworkLibConvert = HdrConvertCache.usesNetworkLibConvert(pageUrl)
                // The fetch runs only inside withFolderNetworkPermit, which is given the
                // anchor-page, cache and conversion flags together with all four permits.
                withFolderNetworkPermit(
                    isAnchorPage,
                    disableNetworkCache,
                    useNetworkLibConvert,
                    firstPermit,
                    secondPermit,
                    thirdPermit,
                    fourthPermit,
                ) {
                    WebDavPageFetcher(
                        disableNetworkCache = disableNetworkCache,
                        pageIndex = pageIndex,
                        loader = loader,
                        pageKey = pageKey,
                        parentPath = parentPath,
                        fileName = fileName,
                        entity = entity,
                        sourceUrl = sourceUrl,
                        fetchCache = fetchCache,
                        inFlight = inFlight,
                        alternate = alternate,
                    ).run()
                }
            }
        } catch (e: CancellationException) {
            try {
                // Ownership is read before any release, because the release calls below would
                // change what owns reports.
                val releasedThisJob = registry.owns(pageIndex, slot)
                // Callbacks are handed back only when the retry flag, the loader scope's activity
                // and this job's ownership together allow it, and this job still owns the slot.
                if (retryFolderDownloadAfterCancel(
                        retryFlag.get(),
                        loader.scope.coroutineContext.isActive,
                        releasedThisJob,
                    ) &&
                    releasedThisJob
                ) {
                    val affectedCallbacks = pendingPageCallbacks()
                    if (affectedCallbacks.isNotEmpty()) {
                        for (cb in affectedCallbacks) {
                            // Each pending callback is moved into the loader's callback map under
                            // this page, so a later load of the page can still serve it.
                            loader.callbacks.getOrPut(pageIndex) { CopyOnWriteArrayList() }.add(cb)
                        }
                        registry.release(pageIndex, slot)
                        if (alternate) {
                            loader.setAlternatePendingCallbacks(pageIndex, null)
                        } else {
                            loader.setPendingCallbacks(pageIndex, null)
                        }
                    }
                }
            } finally {
                registry.release(pageIndex, slot)
            }
            // Rethrowing keeps cancellation propagating to the parent scope after the cleanup.
            throw e
        } catch (e: Throwable) {
            try {
                if (
                    registry.owns(pageIndex, slot) &&
                    pendingPageCallbacks().isNotEmpty()
                ) {
                    // Failure is reported only while this job still owns the slot and callbacks
                    // are waiting, so a job that no longer owns the slot stays silent.
                    loader.notifyPageFailed(pageIndex, e.message)
                }
            } finally {
                registry.release(pageIndex, slot)
            }
            // Other errors are not propagated; the finally block has already released the slot, so
            // the release at the end is skipped.
            return
        }
        registry.release(pageIndex, slot)
    }
}
