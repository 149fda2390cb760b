package com.sydedex.elroro.gallery

import com.elroro.core.model.GalleryInfo
import com.sydedex.elroro.library.ArchiveByteSource
import com.sydedex.elroro.library.DocumentExtractCache
import com.sydedex.elroro.library.document.DocumentImageEngine
import com.sydedex.elroro.library.document.ProgressiveDocumentImageEngine
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okio.Path

/**
 * Loader for a partially extracted document. Pages already in the disk cache are served directly;
 * an uncached page is extracted into the cache only when it is requested, after a size-bounded
 * probe of the source. A failure stays on that page only and other pages keep reading.
 */
class PartialPageLoader(
    scope: CoroutineScope,
    info: GalleryInfo?,
    initialPage: Int,
    private val total: Int,
    allowRefresh: Boolean,
    private val titleHint: String,
    private val exts: Map<Int, String>,
    private val cacheKey: String,
    private val healEngine: AtomicReference<DocumentImageEngine?>,
    private val available: ConcurrentHashMap.KeySetView<Int, Boolean>,
    private val healInFlight: ConcurrentHashMap.KeySetView<Int, Boolean>,
    private val healReason: Ref.ObjectRef<String>,
    private val healMutex: Mutex,
    private val source: ArchiveByteSource,
    private val formatHint: String,
    private val idx: DocumentExtractCache.Index,
    private val progressivePdf: Boolean,
) : PageLoader(scope, info, initialPage, total, allowRefresh, false) {
    override val title by lazy { info?.title ?: titleHint }

    /** Set by [close]: a page job that takes the heal mutex after it opens no engine. */
    @Volatile private var closed = false

    override fun close() {
        closed = true
        // Persist the index (complete only if every page is cached), then release the engine. Both
        // run under the heal mutex, after any page job that is extracting with the engine.
        CoroutineScope(Dispatchers.IO).launch {
            healMutex.withLock {
                healEngine.getAndSet(null)?.let { heal ->
                    try {
                        // A non-progressive engine counts as structurally complete; a progressive one only
                        // once its structure is fully read.
                        val complete = (heal as? ProgressiveDocumentImageEngine)?.structureComplete ?: true
                        // The index is saved as complete only if the structure is complete, there is at
                        // least one page, and every page with a known extension is on disk; zero pages
                        // never counts as complete.
                        val allCached = complete && heal.pageCount > 0 &&
                            (0 until heal.pageCount).all { i -> heal.extOf(i)?.let { DocumentExtractCache.isPageCached(cacheKey, i, it) } == true }
                        DocumentExtractCache.saveIndexAsync(heal.toIndex(cacheKey, allCached))
                    } catch (_: Throwable) {
                    }
                    // Closing runs even if saving the index threw, so the engine is always released.
                    try {
                        heal.close()
                    } catch (_: Throwable) {
                    }
                }
            }
        }
        super.close()
    }

    override fun getImageExtension(index: Int): String = exts[index] ?: "bin"

    override fun onRequest(index: Int, force: Boolean, orgImg: Boolean) {
        if (available.contains(index)) {
            notifySourceReady(index, orgImg)
            return
        }
        // Out-of-range pages fail at once without starting a fetch.
        if (index !in 0 until total) {
            notifyPageFailed(index, "离线不可用（未缓存）")
            return
        }
        // The add is the claim: a page already being fetched is skipped, so concurrent requests
        // for it start only one job, and the finally below always releases the claim.
        if (!healInFlight.add(index)) return
        val scope = this.scope
        scope.launch(Dispatchers.IO) {
            try {
                // The reason is reset per request and raised to the extraction failure only once a
                // size probe succeeds, so a failed probe reports the page as not cached offline.
                healReason.element = "离线不可用（未缓存）"
                val have = runCatching {
                    // The mutex serialises cache checks and engine creation, so only one engine is
                    // opened and stored in healEngine even when several pages are requested
                    // together.
                    healMutex.withLock {
                        val ext = exts[index]
                        if (ext != null && DocumentExtractCache.isPageCached(cacheKey, index, ext)) {
                            true
                        } else {
                            // Bounded single page only — never spider a whole gallery.
                            val sz = boundedRemoteSizeProbe(source)
                            if (sz <= 0 || closed) {
                                false
                            } else {
                                healReason.element = "页面补拉失败"
                                // The engine opened for the first fetched page is reused for later
                                // ones and released in close.
                                val engine = healEngine.get() ?: openDocumentEngine(
                                    source,
                                    sz,
                                    formatHint,
                                    titleHint,
                                    cacheKey,
                                    idx,
                                    progressivePdf,
                                ).also { healEngine.set(it) }
                                // An index beyond the engine's page count fails the page rather
                                // than calling extraction.
                                index < engine.pageCount && engine.extractToCache(cacheKey, index) != null
                            }
                        }
                    }
                }.getOrDefault(false)
                if (have) available.add(index)
                withContext(Dispatchers.Main) {
                    if (have) notifySourceReady(index, orgImg) else notifyPageFailed(index, healReason.element)
                }
            } finally {
                healInFlight.remove(index)
            }
        }
    }

    override fun openSource(index: Int): com.sydedex.elroro.image.ImageSource {
        val ext = exts[index] ?: "bin"
        val file = DocumentExtractCache.pagePath(cacheKey, index, ext)
        return object : com.sydedex.elroro.image.PathSource {
            override val source get() = file
            override val type get() = ext
            override fun close() {}
        }
    }

    override fun prefetchPages(pages: List<Int>, bounds: IntRange) {
        // No bulk prefetch for cache-incomplete loaders; pages are fetched on demand via onRequest.
    }

    override fun savePage(index: Int, file: Path): Boolean = try {
        val ext = exts[index]
        if (ext == null || !DocumentExtractCache.isPageCached(cacheKey, index, ext)) {
            false
        } else {
            val pf = DocumentExtractCache.pagePath(cacheKey, index, ext)
            // copyTo does not overwrite, so an existing target file makes this return false.
            File(pf.toString()).copyTo(File(file.toString()))
            true
        }
    } catch (_: Throwable) {
        false
    }
}
