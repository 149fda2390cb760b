/*
 * Makes sure one page of a remote document is in the extract cache, then hands the outcome to
 * ReadProgressUploader on the main thread and finally drops the page's loading mark. Under the
 * shared mutex it checks the page map and cache first. Only on a miss does it probe the remote
 * size, open or reuse the engine kept in engineHolder, and extract the page. A page that ends up
 * ready is added to pendingSet. The status message is set before each stage, so it shows how far
 * the attempt got.
 */
package unnamed

import com.sydedex.elroro.gallery.boundedRemoteSizeProbe
import com.sydedex.elroro.gallery.openDocumentEngine
import com.sydedex.elroro.library.DocumentExtractCache
import com.sydedex.elroro.library.document.DocumentImageEngine
import com.sydedex.elroro.smb.SmbArchiveByteSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference

class DocumentPageLoader2(
    private val statusSink: ErrorMessage,
    private val pendingSet: ConcurrentHashMap.KeySetView<Int, java.lang.Boolean>,
    private val pageNumber: Int,
    private val loadingSet: ConcurrentHashMap.KeySetView<Int, java.lang.Boolean>,
    private val lockRef: Mutex,
    private val pageMap: LinkedHashMap<Int, String>,
    private val cacheKey: String,
    private val sourceRef: SmbArchiveByteSource,
    private val engineHolder: AtomicReference<DocumentImageEngine?>,
    private val passwordRef: String,
    private val documentId: String,
    private val indexRef: DocumentExtractCache.Index,
    private val cacheEnabled: Boolean,
    private val progressSink: DocumentPageLoader3,
    private val verboseFlag: Boolean
) {
    suspend fun run() {
        try {
            // This message stays in place unless a positive remote size is found and a fetch is
            // attempted.
            statusSink.message = "离线不可用（未缓存）"
            // Any failure while locking or extracting counts as "page not available".
            val needsUpload: Boolean = runCatching {
                val mutex = lockRef
                // Loaders sharing this mutex check the cache, create the engine and extract one at
                // a time, so two of them cannot both see an empty engineHolder and open separate
                // engines.
                mutex.lock(null)
                try {
                    val expectedName = pageMap[pageNumber]
                    // A page counts as ready only if the map names its file and the cache confirms
                    // that name for this key; a missing map entry always forces the remote path.
                    var pageReady = expectedName != null && DocumentExtractCache.isPageCached(cacheKey, pageNumber, expectedName)
                    if (!pageReady) {
                        val totalSize = boundedRemoteSizeProbe(sourceRef)
                        // A size of zero or below is treated as unreachable: the page stays not
                        // ready and no engine is opened.
                        if (totalSize <= 0L) {
                            pageReady = false
                        } else {
                            statusSink.message = "页面补拉失败"
                            var engine = engineHolder.get()
                            if (engine == null) {
                                engine = openDocumentEngine(
                                    sourceRef,
                                    totalSize,
                                    passwordRef,
                                    documentId,
                                    cacheKey,
                                    indexRef,
                                    cacheEnabled
                                )
                                // The engine is stored for reuse by later pages, so it is opened
                                // at most once while the holder stays set.
                                engineHolder.set(engine)
                            }
                            // Out-of-range pages fail without extracting; e.g. pageNumber 10 with
                            // pageCount 10 yields false, and a null extraction result also yields
                            // false.
                            pageReady = pageNumber < engine.pageCount && engine.extractToCache(cacheKey, pageNumber) != null
                        }
                    }
                    pageReady
                } finally {
                    mutex.unlock(null)
                }
            }.getOrDefault(false)
            if (needsUpload) {
                pendingSet.add(pageNumber)
            }
            // ReadProgressUploader is called for both outcomes, including after any exception that
            // the earlier step turned into false.
            withContext(Dispatchers.Main) {
                ReadProgressUploader(needsUpload, progressSink, pageNumber, verboseFlag, statusSink)
            }
        } finally {
            // This runs on every exit, including exceptions and cancellation, so the page never
            // stays in loadingSet.
            BookmarkAdder.releaseLoading(pageNumber, loadingSet)
        }
    }
}
