package unnamed

import com.sydedex.elroro.gallery.boundedRemoteSizeProbe
import com.sydedex.elroro.gallery.openDocumentEngine
import com.sydedex.elroro.library.DocumentExtractCache
import com.sydedex.elroro.library.document.DocumentImageEngine
import com.sydedex.elroro.webdav.WebDavArchiveByteSource

import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference

class DocumentPagePrefetchJob(
    private val state: ChangeStore,
    private val pendingPages: ConcurrentHashMap.KeySetView<Int, Boolean>,
    private val pageIndex: Int,
    private val loadingPages: ConcurrentHashMap.KeySetView<Int, Boolean>,
    private val readLock: ProgressTracker,
    private val cachedNames: LinkedHashMap<Int, String>,
    private val archiveKey: String,
    private val source: WebDavArchiveByteSource,
    private val engineHolder: AtomicReference<DocumentImageEngine?>,
    private val mimeType: String?,
    private val password: String?,
    private val extractIndex: DocumentExtractCache.Index,
    private val cacheEnabled: Boolean,
    private val owner: DocumentPageLoader,
    private val readOnly: Boolean,
) {
    suspend fun run(scope: WorkScope) {
        try {
            // Shown until a remote fetch is tried; it is replaced once the remote size is
            // positive.
            state.value = "离线不可用（未缓存）"
            // Any failure, including while taking the lock, counts as not fetched.
            val fetched = runCatching {
                readLock.lock(null)
                try {
                    val name = cachedNames[pageIndex]
                    var ok = (name != null) &&
                        DocumentExtractCache.isPageCached(archiveKey, pageIndex, name)
                    // A cached name alone is not trusted; the extract cache must still hold the
                    // page.
                    if (!ok) {
                        val size = source.boundedRemoteSizeProbe()
                        // A size of zero or less skips the engine, and the page is reported as not
                        // fetched.
                        if (size > 0) {
                            state.value = "页面补拉失败"
                            // The first opened engine is kept in the holder and reused by later
                            // pages.
                            val eng = engineHolder.get()
                                ?: openDocumentEngine(
                                    source,
                                    size,
                                    mimeType,
                                    password,
                                    archiveKey,
                                    extractIndex,
                                    cacheEnabled,
                                ).also { engineHolder.set(it) }
                            // An index past the page count fails without any extraction.
                            ok = pageIndex < eng.pageCount &&
                                eng.extractToCache(archiveKey, pageIndex) != null
                        }
                    }
                    ok
                } finally {
                    // Unlocked in finally, so an extraction failure cannot leave the lock held.
                    readLock.unlock(null)
                }
            }.getOrDefault(false)
            finish(fetched)
        } finally {
            // Runs even if finish throws, so the page never stays marked as loading.
            PageSets.release(pageIndex, loadingPages)
        }
    }

    private suspend fun finish(booleanValue: Boolean) {
        if (booleanValue) {
            // Only successful pages are queued, and the uploader then runs on the main dispatcher
            // whatever the outcome.
            pendingPages.add(pageIndex)
        }
        ContextSwitcher.switchTo(
            MainDispatcherHolder.dispatcher,
            ReadProgressUploader(booleanValue, owner, pageIndex, readOnly, state, null, 2),
        )
    }
}
