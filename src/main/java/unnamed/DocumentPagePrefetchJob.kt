/*
 * Fetches one document page into the extract cache in the background and reports the outcome to
 * DocumentPageLoader on the main thread. Under the shared read lock it first checks whether the
 * page's recorded name is already cached in DocumentExtractCache. If it is not, it probes the
 * remote size and, when that is positive, extracts the page through a document engine that is
 * opened once and kept in engineHolder for later jobs. A success adds the page to pendingPages
 * before the owner is notified. The page is removed from loadingPages when the job ends, whether
 * it succeeded, failed or threw.
 */
package unnamed

import com.sydedex.elroro.gallery.boundedRemoteSizeProbe
import com.sydedex.elroro.gallery.openDocumentEngine
import com.sydedex.elroro.library.DocumentExtractCache
import com.sydedex.elroro.library.document.DocumentImageEngine
import com.sydedex.elroro.webdav.WebDavArchiveByteSource

import androidx.compose.runtime.MutableState
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class DocumentPagePrefetchJob(
    private val state: MutableState<String?>,
    private val pendingPages: ConcurrentHashMap.KeySetView<Int, Boolean>,
    private val pageIndex: Int,
    private val loadingPages: ConcurrentHashMap.KeySetView<Int, Boolean>,
    private val readLock: Mutex,
    private val cachedNames: LinkedHashMap<Int, String>,
    private val archiveKey: String,
    private val source: WebDavArchiveByteSource,
    private val engineHolder: AtomicReference<DocumentImageEngine?>,
    private val mimeType: String?,
    private val password: String,
    private val extractIndex: DocumentExtractCache.Index,
    private val cacheEnabled: Boolean,
    private val owner: DocumentPageLoader,
    private val readOnly: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /** The form DocumentPageLoader launches, with the continuation of a new coroutine (null). */
    constructor(
        state: MutableState<String?>, pendingPages: ConcurrentHashMap.KeySetView<Int, Boolean>, pageIndex: Int,
        loadingPages: ConcurrentHashMap.KeySetView<Int, Boolean>, readLock: Mutex,
        cachedNames: LinkedHashMap<Int, String>, archiveKey: String, source: WebDavArchiveByteSource,
        engineHolder: AtomicReference<DocumentImageEngine?>, mimeType: String?, password: String,
        extractIndex: DocumentExtractCache.Index, cacheEnabled: Boolean, owner: DocumentPageLoader,
        readOnly: Boolean, completion: Continuation<*>?,
    ) : this(
        state, pendingPages, pageIndex, loadingPages, readLock, cachedNames, archiveKey, source, engineHolder,
        mimeType, password, extractIndex, cacheEnabled, owner, readOnly,
    )

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // This first message is what a failure reports if no remote fetch is attempted. It is
            // replaced below once the size probe comes back positive, so the message shows which
            // stage was reached.
            state.value = "离线不可用（未缓存）"
            // Any failure, including while taking the lock, counts as not fetched.
            val fetched = runCatching {
                readLock.lock(null)
                try {
                    // A page with no recorded name counts as uncached and goes straight to the
                    // remote path.
                    val name = cachedNames[pageIndex]
                    var ok = (name != null) &&
                        DocumentExtractCache.isPageCached(archiveKey, pageIndex, name)
                    if (!ok) {
                        // A probe result of zero or less skips extraction and leaves ok false, so
                        // the page fails with the first message.
                        val size = source.boundedRemoteSizeProbe()
                        if (size > 0) {
                            state.value = "页面补拉失败"
                            // The engine is opened only when the holder is empty. Checking and
                            // setting while readLock is held means jobs that share this lock and
                            // holder open at most one engine.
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
                            // The bound check short-circuits: with pageCount 5, pageIndex 5 fails
                            // without calling extractToCache. A null extraction result also counts
                            // as a failure.
                            ok = pageIndex < eng.pageCount &&
                                eng.extractToCache(archiveKey, pageIndex) != null
                        }
                    }
                    ok
                } finally {
                    // This is released in finally, so a throwing probe or extraction does not
                    // leave the lock held for the next job.
                    readLock.unlock(null)
                }
            }.getOrDefault(false)
            finish(fetched)
        } finally {
            // This runs even if finish throws, so the page never stays marked as loading after any
            // outcome.
            loadingPages.remove(pageIndex)
        }
    }

    private suspend fun finish(booleanValue: Boolean) {
        if (booleanValue) {
            // The page is added before the main-thread notification is dispatched, so the set
            // already holds it when the owner hears it is ready.
            pendingPages.add(pageIndex)
        }
        withContext(Dispatchers.Main) {
            // On failure the owner receives whichever message state held last.
            if (booleanValue) owner.notifySourceReady(pageIndex, readOnly) else owner.notifyPageFailed(pageIndex, state.value)
        }
    }
}
