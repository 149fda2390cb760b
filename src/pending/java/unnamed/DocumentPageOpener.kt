/*
 * Opens a document from an SMB archive by first settling its remote size and then taking one of
 * three paths: a cached loader when the extract cache reports the document complete, an offline
 * partial loader when the size is unknown but some pages are on disk, or a freshly opened document
 * engine. Each path that succeeds gives its loader to loaderSink, then passes it with
 * fallbackSource to loaderInvoker and returns that result. The engine path extracts the start page
 * under a mutex that the resulting PageProgressTracker also receives, so later extractions run one
 * at a time with this first one.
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
import com.sydedex.elroro.smb.SmbArchiveByteSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/**
 * Opens a document SMB archive: checks the disk cache state (complete / usable
 * partial index / none) and either builds a cached loader, a partial offline
 * loader, or opens the document engine and extracts the start page.
 */
class DocumentPageOpener(
    private val knownSize: Long,
    private val archiveSource: SmbArchiveByteSource,
    private val documentKey: String,
    private val loaderSink: BraceToken,
    private val documentName: String,
    private val startPage: Int,
    private val hintExt: String?,
    private val useProgressive: Boolean,
    private val loaderInvoker: suspend (PageLoader, SmbArchiveByteSource) -> Any?,
    private val fallbackSource: SmbArchiveByteSource,
) {
    /**
     * Returns null when neither the offline cache nor extraction can supply a start page, and
     * throws when the opened document reports no pages.
     */
    suspend fun open(scope: CoroutineScope): Any? {
        // A positive knownSize is used as is; otherwise the size is probed, and a negative probe
        // result becomes 0, which sends control to the offline branch below.
        val knownRemoteSize = knownSize.takeIf { it > 0L } ?: boundedRemoteSizeProbe(archiveSource).coerceAtLeast(0L)
        // Invalidation and pinning come before every cache lookup below, so those lookups see the
        // cache as it is after the size comparison.
        DocumentExtractCache.invalidateIfRemoteSizeMismatch(documentKey, knownRemoteSize)
        DocumentExtractCache.pin(documentKey)
        loaderSink.onClose(CacheEvent(documentKey))
        loaderSink.onClose(ArchiveReadyEvent(archiveSource))

        // isComplete is a value, not a flag: non-null means the cache is ready, and that same
        // value is passed into cachedDocumentLoader.
        val isComplete = DocumentExtractCache.isCompleteAndReady(documentKey, knownRemoteSize)
        if (isComplete != null) {
            DocumentExtractCache.touchAsync(documentKey)
            val loader = cachedDocumentLoader(
                scope,
                documentKey,
                isComplete,
                documentName,
                null,
                startPage,
                false,
            )
            loaderSink.setLoader(loader)
            return loaderInvoker(loader, fallbackSource)
        }

        val hintExtension = hintExt
        val initialPage = startPage

        // Reaching here with 0 means neither knownSize nor the probe gave a positive size, so only
        // pages already on disk can be served.
        if (knownRemoteSize <= 0) {
            val partialIndex = DocumentExtractCache.loadUsableIndex(documentKey, 0L)
            val partialLoader = partialIndex?.let {
                val total = it.members.size
                val names = it.members.associate { m -> m.i to m.ext }
                val done = java.util.concurrent.ConcurrentHashMap.newKeySet<Int>().apply {
                    // done holds the member indices whose page file is cached under that member's
                    // ext, e.g. members 0..9 with pages 2 and 5 cached give total 10 and done {2,
                    // 5}.
                    it.members.filter { m -> DocumentExtractCache.isPageCached(documentKey, m.i, m.ext) }.forEach { m -> add(m.i) }
                }
                // Offline loading only makes sense when some pages are already cached.
                if (total > 0 && done.isNotEmpty()) {
                    // The start page is clamped into the member range: with total 10, startPage 15
                    // becomes 9 and -1 becomes 0.
                    DocumentPageLoader3(
                        scope,
                        total,
                        documentName,
                        names,
                        documentKey,
                        java.util.concurrent.atomic.AtomicReference(),
                        done,
                        java.util.concurrent.ConcurrentHashMap.newKeySet(),
                        ErrorMessage().apply { this.message = "离线不可用（未缓存）" },
                        Mutex(),
                        archiveSource,
                        hintExtension,
                        it,
                        useProgressive,
                        initialPage.coerceIn(0, (total - 1).coerceAtLeast(0)),
                    ).also(loaderSink::setLoader)
                } else {
                    null
                }
            }
            if (partialLoader != null) {
                DocumentExtractCache.touchAsync(documentKey)
                return loaderInvoker(partialLoader, fallbackSource)
            }
            // No usable index, no members or no cached page all end here with a null result.
            Logger3.log("Cannot open document offline (no usable cache): $documentKey")
            return null
        }

        val index = DocumentExtractCache.loadUsableIndex(documentKey, knownRemoteSize)
        val opened = openDocumentEngine(
            archiveSource,
            knownRemoteSize,
            hintExtension,
            documentName,
            documentKey,
            index,
            useProgressive
        )
        loaderSink.onClose(DocumentCloser(opened))
        val progressive = opened as? ProgressiveDocumentImageEngine
        val extractor = opened
        // An engine that reports no pages fails with an exception instead of returning null.
        if (extractor.pageCount <= 0) error("Document has no playable images")
        // The index is saved before any page is extracted.
        DocumentExtractCache.saveIndex(extractor.toIndex(documentKey, false))

        val paths = ConcurrentHashMap<Int, Any>()
        val fullLoadOrder = ConcurrentHashMap<Int, Any>()
        val coverOrder = ConcurrentHashMap<Int, Any>()
        val extracted = ConcurrentHashMap.newKeySet<Int>()
        val loaded = ConcurrentHashMap.newKeySet<Int>()
        val extractMutex = Mutex()
        val coverStarted = AtomicBoolean(false)
        val extractCursor = AtomicInteger(-1)
        val coverCursor = AtomicReference<Any>()
        // preloadCount is at least 1, even when the setting is 0 or negative.
        val preloadCount = Settings.preloadImage.value.toInt().coerceAtLeast(1)
        val lastIdx = (extractor.pageCount - 1).coerceAtLeast(0)
        // With 5 pages, lastIdx is 4, so a startPage of 7 opens page 4.
        val clampedPage = initialPage.coerceIn(0, lastIdx)

        // This first extraction takes the same extractMutex that the tracker receives later.
        val first = extractMutex.withLock {
            extractor.extractToCache(documentKey, clampedPage)
        }
        first?.let { paths[clampedPage] = it }
        // If extractToCache returned null, the page can still be used when its file is already
        // cached; a missing extension is checked as "bin".
        if (!paths.containsKey(clampedPage)) {
            val ext = extractor.extOf(clampedPage) ?: "bin"
            if (!DocumentExtractCache.isPageCached(documentKey, clampedPage, ext)) {
                Logger3.log("Failed to extract document page $clampedPage")
                return null
            }
        }
        paths[clampedPage] = paths[clampedPage] ?: DocumentExtractCache.pagePath(
            documentKey,
            clampedPage,
            extractor.extOf(clampedPage) ?: "bin"
        )
        // When opening past page 0, page 0 gets a path only if it is already cached, so the cover
        // is never extracted here.
        if (clampedPage != 0) {
            val ext = extractor.extOf(0)
            if (ext != null && DocumentExtractCache.isPageCached(documentKey, 0, ext)) {
                paths[0] = DocumentExtractCache.pagePath(documentKey, 0, ext)
            }
        }
        // The compareAndSet on coverStarted, which the tracker also holds, schedules cover
        // encoding at most once; nothing is scheduled while page 0 has no path.
        paths[0]?.takeIf { coverStarted.compareAndSet(false, true) }
            ?.let { page0 ->
                ArchiveCoverCache.scheduleEncodeFromExtractedPage(
                    documentKey,
                    page0,
                    CoverEncodeJob(extractor)
                )
            }
        // The tracker receives all the shared maps, sets, cursors and the mutex built above, so
        // its work continues from the state left by this first extraction.
        val loader = PageProgressTracker(
            clampedPage,
            preloadCount,
            scope,
            documentName,
            extractor,
            paths,
            documentKey,
            coverCursor,
            coverOrder,
            fullLoadOrder,
            progressive,
            coverStarted,
            loaded,
            extracted,
            extractMutex,
            extractCursor,
            extractor.pageCount
        )
        loaderSink.setLoader(loader)
        return loaderInvoker(loader, fallbackSource)
    }
}
