/*
 * Opens a remote archive document as a page loader and hands it to openContent, choosing among
 * three paths by the size it can establish. A fully cached extract for that size opens straight
 * from cache. With no positive size, it opens only from a previously saved index that has at least
 * one page on disk; otherwise it returns null. With a known size, it opens a document engine,
 * saves its index, extracts the start page and uses page 0 for the cover when that page is
 * available. Each loader is pushed to hub before openContent runs.
 */
package unnamed

import com.sydedex.elroro.Settings
import com.sydedex.elroro.gallery.PageLoader
import com.sydedex.elroro.gallery.boundedRemoteSizeProbe
import com.sydedex.elroro.gallery.cachedDocumentLoader
import com.sydedex.elroro.gallery.openDocumentEngine
import com.sydedex.elroro.library.ArchiveCoverCache
import com.sydedex.elroro.library.DocumentExtractCache
import com.sydedex.elroro.library.document.ProgressiveDocumentImageEngine
import com.sydedex.elroro.webdav.WebDavArchiveByteSource
import kotlinx.coroutines.CoroutineScope

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/**
 * Returns whatever openContent returns for the chosen loader, or null when neither the cache nor
 * extraction supplies a page; it throws when the opened engine reports no pages.
 */
private suspend fun CoroutineScope.openDocumentPages2(
    sizeHint: Long,
    src: WebDavArchiveByteSource,
    archiveId: String,
    hub: Channel2,
    title: String,
    initialPage: Int,
    extractCacheRoot: String,
    cacheOnly: Boolean,
    openContent: suspend (PageLoader, WebDavArchiveByteSource) -> Any?,
    contentSource: WebDavArchiveByteSource,
): Any? {
    val declared = sizeHint.takeIf { it > 0L }
    // A positive sizeHint skips the remote probe. A negative probe result is clamped to 0 on the
    // next line, so sizeHint 0 with probe -1 gives 0 and sends control to the cache-only branch.
    var effectiveSize = declared ?: boundedRemoteSizeProbe(src)
    if (declared == null && effectiveSize < 0) effectiveSize = 0
    // The settled size is passed here before the completeness check below, which takes the same
    // size.
    DocumentExtractCache.invalidateIfRemoteSizeMismatch(archiveId, effectiveSize)
    DocumentExtractCache.pin(archiveId)
    hub.add(CacheEvent(archiveId, 5))
    hub.add(SourceCloseTask(src, 0))

    val sizedOffline = DocumentExtractCache.isCompleteAndReady(archiveId, effectiveSize)
    if (sizedOffline != null) {
        DocumentExtractCache.touchAsync(archiveId)
        val cachedLoader = cachedDocumentLoader(
            this,
            archiveId,
            sizedOffline,
            title,
            null,
            initialPage,
            false,
        )
        hub.push(cachedLoader)
        return openContent(cachedLoader, contentSource)
    }

    // Size unknown: only a previously cached index can open the document.
    if (effectiveSize <= 0L) {
        val cachedIndex = DocumentExtractCache.loadUsableIndex(archiveId, 0L)
        val offlineLoader = if (cachedIndex == null) {
            null
        } else {
            val openPass = (cachedIndex.members.associate { it.i to it.ext })
            val pageCount = cachedIndex.members.size
            // Starts with only the indexed member indices whose pages are already on disk.
            val readySignal: MutableSet<Int> = ConcurrentHashMap.newKeySet<Int>().also {
                it.addAll(cachedIndex.members.filter { m ->
                    DocumentExtractCache.isPageCached(archiveId, m.i, m.ext)
                }.map { it.i })
            }
            val cachedStopTail = ErrorMessage().apply {
                text = "离线不可用（未缓存）"
            }
            val handoff2 = AtomicReference<Any?>(null)
            val progress = ProgressTracker()
            val cachedHandoff = ConcurrentHashMap.newKeySet<Int>()
            // An index with no members, or with no page yet on disk, yields no loader, which leads
            // to the log and null return below.
            if (pageCount <= 0 || readySignal.isEmpty()) {
                null
            } else {
                // Keeps the start page inside the index: initialPage 7 with 5 members gives 4, and
                // -2 gives 0.
                val open = initialPage.coerceIn(0, (pageCount - 1).coerceAtLeast(0))
                DocumentPageLoader(
                    parent = this,
                    pageCount = pageCount,
                    title = title,
                    extOf = openPass,
                    archiveId = archiveId,
                    handoff = handoff2,
                    ready = readySignal,
                    handoffTotal = cachedHandoff,
                    stopTail = cachedStopTail,
                    progress = progress,
                    coverSrc = src,
                    extractCacheRoot = extractCacheRoot,
                    usableIndex = cachedIndex,
                    cacheOnly = cacheOnly,
                    initialPage = open,
                )
                    .also { hub.push(it) }
            }
        }
        if (offlineLoader != null) {
            DocumentExtractCache.touchAsync(archiveId)
            return openContent(offlineLoader, contentSource)
        }
        Logger3.log("Cannot open document offline (no usable cache): $archiveId")
        return null
    }

    val usableIndex = DocumentExtractCache.loadUsableIndex(archiveId, effectiveSize)
    val source = openDocumentEngine(
        src,
        effectiveSize,
        extractCacheRoot,
        title,
        archiveId,
        usableIndex,
        cacheOnly,
    )
    // The engine is registered with the hub before the page-count check, so it is handed over even
    // when that check throws.
    hub.add(DocumentCloser(2, source))
    val provider2 = source as? ProgressiveDocumentImageEngine

    if (source.pageCount <= 0) error("Document has no playable images")

    DocumentExtractCache.saveIndex(source.toIndex(archiveId, false))
    val pages = ConcurrentHashMap<Int, ArchiveSource>()
    val srcs = ConcurrentHashMap<Int, Any>()
    val extOf = ConcurrentHashMap<Int, String>()
    val ready = ConcurrentHashMap.newKeySet<Int>()
    val handoff = ConcurrentHashMap.newKeySet<Int>()
    val progress = ProgressTracker()
    val coverScheduled = AtomicBoolean(false)
    val extractFailed = AtomicInteger(-1)
    val stopTail = AtomicReference<Any?>(null)
    // The value is held at 1 or more, so a setting of 0 or below still preloads one page.
    val preloadDistance = (Settings.preloadImage.value as Int).coerceAtLeast(1)
    val startPage = initialPage.coerceIn(0, (source.pageCount - 1).coerceAtLeast(0))
    // Unlocking in finally keeps progress from staying locked when extraction throws.
    progress.lock(null)
    try {
        source.extractToCache(archiveId, startPage)?.let { pages[startPage] = it }
    } finally {
        progress.unlock(null)
    }
    // A null extraction result is tolerated when the page is already cached. The extension falls
    // back to bin when the engine reports none.
    if (pages[startPage] == null &&
        !DocumentExtractCache.isPageCached(archiveId, startPage, source.extOf(startPage) ?: "bin")
    ) {
        Logger3.log("Failed to extract document page $startPage")
        return null
    }
    pages[startPage] = pages[startPage]
        ?: DocumentExtractCache.pagePath(archiveId, startPage, source.extOf(startPage) ?: "bin")

    // Pick up an already cached first page for the cover.
    if (startPage != 0) {
        source.extOf(0)?.let { ext ->
            if (DocumentExtractCache.isPageCached(archiveId, 0, ext)) {
                pages[0] = DocumentExtractCache.pagePath(archiveId, 0, ext)
            }
        }
    }

    pages[0]?.also { first ->
        if (coverScheduled.compareAndSet(false, true)) {
            ArchiveCoverCache.scheduleEncodeFromExtractedPage(
                archiveId,
                first,
                CoverEncodeJob(source, null, 2),
            )
        }
    }

    // The loader starts from the already extracted start page and shares the page maps, sets and
    // counters built above.
    val loader = PageLoaderTask(
        startPage,
        preloadDistance,
        this,
        title,
        source,
        pages,
        archiveId,
        stopTail,
        extOf,
        srcs,
        provider2,
        coverScheduled,
        handoff,
        ready,
        progress,
        extractFailed,
        source.pageCount,
    )
    hub.push(loader)
    return openContent(loader, contentSource)
}
