/*
 * Opens a remote PDF online through pdfium or, when its size cannot be learned, offline from pages
 * already extracted to the disk cache. Both paths first pin the cache key and notify the listener.
 * Each then builds a page loader state, registers it with the listener and hands it to the
 * supplied loader together with the fallback source. The online path queues close tasks for the
 * byte source and the pdfium document before it counts pages.
 */
package unnamed

import android.util.Log
import com.sydedex.elroro.gallery.boundedRemoteSizeProbe
import com.sydedex.elroro.gallery.pdfiumDispatcher
import com.sydedex.elroro.library.DocumentExtractCache
import com.sydedex.elroro.webdav.WebDavArchiveByteSource
import com.dorvatix.data.ReaderConfig
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * 打开 WebDAV 远程 PDF：尺寸已知或可探测时，经 pdfium 在线打开并共用 [byteSource]；
 * 尺寸不可得时，仅在磁盘缓存可用时离线打开。
 */
class PdfDocumentOpener(
    private val cacheKey: String,
    private val listener: ReaderPageChannel,
    private val size: Long,
    private val byteSource: WebDavArchiveByteSource,
    private val initialPage: Int,
    private val title: String,
    private val loader: suspend (ReaderPageLoader, WebDavArchiveByteSource) -> PageSource?,
    private val fallbackSource: WebDavArchiveByteSource,
) {
    suspend fun open(scope: CoroutineScope): PageSource? {
        DocumentExtractCache.pin(cacheKey)
        listener.send(CacheEvent(cacheKey, 6))
        // A known size is used directly; otherwise the bounded probe runs, and a negative probe
        // result is clamped to 0 so that it falls to the offline branch.
        val total = if (size > 0L) size else boundedRemoteSizeProbe(byteSource).coerceAtLeast(0L)
        if (total <= 0L) {
            val index = DocumentExtractCache.loadUsableIndex(cacheKey, 0L)
            val offline = index?.let { savedIndex ->
                val virtual = savedIndex.members.associate { it.i to it.ext }
                val count = savedIndex.members.size
                val ready = savedIndex.members
                    .filter { DocumentExtractCache.isPageCached(cacheKey, it.i, it.ext) }
                    .map { it.i }
                    .toSet()
                // The offline path needs at least one indexed member with a cached page; an index
                // whose members have no cached pages still fails.
                if (count > 0 && ready.isNotEmpty()) {
                    // For example, 10 members with initialPage 15 gives 9, and initialPage -2
                    // gives 0.
                    val safeInitial = initialPage.coerceIn(0, (count - 1).coerceAtLeast(0))
                    OfflinePageLoader(scope, count, title, virtual, cacheKey, ready, safeInitial, 1).also { listener.add(it) }
                } else {
                    null
                }
            }
            if (offline != null) {
                DocumentExtractCache.touchAsync(cacheKey)
                return loader(offline, fallbackSource)
            }
            Logger.fail("Cannot open PDF offline (no usable cache): $cacheKey")
            return null
        }
        val archiveUri = "remote_pdf:$cacheKey"
        val reader = WebDavPdfRangeReader(byteSource, cacheKey)
        // Opening runs on the pdfium dispatcher, and later tasks refer to the document by the
        // remote_pdf: URI.
        val opened = withContext(pdfiumDispatcher, PdfiumOpenTask(archiveUri, total, reader, null))
        if (!opened) {
            Log.e("PdfiumOpen", "pdfOpenCustom failed cacheKey=$cacheKey size=$total")
        }
        if (!opened) {
            Logger.fail("pdfium failed to open PDF: $cacheKey")
            return null
        }
        // Close tasks for the byte source and the pdfium document are sent only after a successful
        // open.
        listener.send(SourceCloseTask(byteSource, 1))
        listener.send(DocumentCloser(3, archiveUri))
        val count = withContext(pdfiumDispatcher, PageCountLoader(archiveUri, null, 3))
        if (count <= 0) {
            Logger.fail("PDF has no pages: $cacheKey")
            return null
        }
        val ctx = AppHolder.appContext ?: ObjectsUtil.requireAppContext()
        val quality = ReaderConfig.load(ctx).pdfQuality
        // For example, quality 2.0 gives 144; quality below 1 or above 5 is clamped to 72 or 360.
        val maxPixels = (quality * 72f).toInt().coerceIn(72, 360)
        val metrics = ctx.resources.displayMetrics
        val maxDisplayPx = max(metrics.widthPixels, metrics.heightPixels)
        // These concurrent containers are shared with the online state, and the anchor starts at
        // -1.
        val prefetchSet = ConcurrentHashMap<Int, Any>()
        val splitOffsets = ConcurrentHashMap<Int, Any>()
        val prefetchAnchor = AtomicInteger(-1)
        val safeInitial = initialPage.coerceIn(0, (count - 1).coerceAtLeast(0))
        val online = OnlinePdfState(
            scope,
            count,
            title,
            prefetchSet,
            cacheKey,
            prefetchAnchor,
            splitOffsets,
            archiveUri,
            maxPixels,
            maxDisplayPx,
            safeInitial,
            1,
        )
        listener.add(online)
        return loader(online, fallbackSource)
    }
}
