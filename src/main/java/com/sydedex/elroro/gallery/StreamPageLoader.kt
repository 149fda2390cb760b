package com.sydedex.elroro.gallery

import com.elroro.core.model.GalleryInfo
import com.sydedex.elroro.image.ImageSource
import com.sydedex.elroro.jni.continueStreamTarIndex
import com.sydedex.elroro.jni.extractToByteBuffer
import com.sydedex.elroro.jni.isStreamIndexComplete
import com.sydedex.elroro.jni.releaseByteBuffer
import com.sydedex.elroro.library.ArchiveByteSource
import com.sydedex.elroro.library.ArchiveStreamBridge
import com.sydedex.elroro.library.ArchiveStreamPageCache
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okio.Path

/**
 * The loader over an archive the native reader holds open as a stream (see
 * UseStreamArchivePageLoaderBody): a page is taken out of the open archive when asked for, under
 * [streamMutex], and kept in the [ArchiveStreamPageCache] under [cacheKey]. A tar stream whose
 * member list is not read to its end ([quickReady] 0) is indexed further as the reader moves on,
 * growing [pageCount] and [zipMembers] and saving them through [persistIndex].
 */
internal fun streamPageLoader(
    indexFormat: String,
    quickReady: AtomicInteger,
    readAheadJobRef: AtomicReference<Job?>,
    prefetchScope: CoroutineScope,
    dlgScope: CoroutineScope,
    info: GalleryInfo,
    pageCount: Ref.IntRef,
    hasAds: Boolean,
    titleHint: String?,
    bridge: ArchiveStreamBridge,
    zipMembers: AtomicReference<ArrayList<ArchiveStreamPageCache.Member>>,
    persistIndex: (Boolean) -> Unit,
    cacheKey: String,
    prevReadAheadIndex: ConcurrentHashMap<Int, Any>,
    indexCache: ConcurrentHashMap<Int, Any>,
    initialIndexDone: AtomicBoolean,
    streamDecodeRegistry: KeyedJobRegistry<Int>,
    pendingDecode: ConcurrentHashMap<Int, Any>,
    archiveSizeBytes: Long?,
    source: ArchiveByteSource,
    streamMutex: Mutex,
    prioritizedStreamIndex: Int,
): PageLoader = object : PageLoader(dlgScope, info, prioritizedStreamIndex, pageCount.element, hasAds, false) {
    override val title: String by lazy { info.title ?: titleHint.orEmpty() }

    override fun getImageExtension(index: Int): String? =
        indexCache[index] as? String ?: zipMembers.get().getOrNull(index)?.ext

    private fun isCached(index: Int): Boolean =
        (indexCache[index] as? String)?.let { ArchiveStreamPageCache.isPageCached(cacheKey, index, it) } == true

    /** Reads the tar member list on until page [target] is listed or the list ends. */
    private suspend fun indexThrough(target: Int) {
        if (indexFormat != "tar" || quickReady.get() != 0 || isStreamIndexComplete()) return
        streamMutex.withLock {
            while (pageCount.element <= target && !isStreamIndexComplete()) {
                val next = try {
                    continueStreamTarIndex(16)
                } finally {
                    bridge.throwIfTerminalFailure()
                }
                if (next <= pageCount.element) break
                pageCount.element = next
            }
        }
        val count = pageCount.element
        zipMembers.updateAndGet { members ->
            if (members.size >= count) members
            else ArrayList(members + buildStreamMembers(count, null).drop(members.size))
        }
        growTo(count)
        persistIndex(false)
        if (isStreamIndexComplete()) initialIndexDone.set(true)
    }

    /** Takes page [index] out of the open archive into the page cache; false when it is not there. */
    private suspend fun extract(index: Int): Boolean {
        if (index >= size) indexThrough(index)
        if (index !in 0 until size) return false
        val bytes = streamMutex.withLock {
            var extracted: ByteBuffer? = null
            val buffer = try {
                extractToByteBuffer(index).also { extracted = it }
            } finally {
                runCatching { bridge.throwIfTerminalFailure() }.onFailure { extracted?.let(::releaseByteBuffer) }.getOrThrow()
            } ?: return false
            try {
                check(buffer.isDirect)
                ByteArray(buffer.remaining()).also { buffer.duplicate().get(it) }
            } finally {
                releaseByteBuffer(buffer)
            }
        }
        val ext = zipMembers.get().getOrNull(index)?.ext ?: "bin"
        ArchiveStreamPageCache.writePageBytes(cacheKey, index, ext, bytes)
        indexCache[index] = ext
        return true
    }

    /**
     * Extracts page [index] unless another job is at it already, in which case its outcome is
     * waited for; [pendingDecode] holds the outcome of the page being extracted.
     */
    private suspend fun extractOnce(index: Int): Boolean {
        val done = CompletableDeferred<Boolean>()
        val other = pendingDecode.putIfAbsent(index, done)
        if (other != null) return (other as CompletableDeferred<*>).await() == true
        val job = currentCoroutineContext().job
        streamDecodeRegistry.register(index, job)
        var ok = false
        try {
            ok = runCatching { extract(index) }.onFailure { if (it is CancellationException) throw it }.getOrDefault(false)
        } finally {
            done.complete(ok)
            pendingDecode.remove(index, done)
            streamDecodeRegistry.release(index, job)
        }
        return ok
    }

    override fun onRequest(index: Int, force: Boolean, orgImg: Boolean) {
        if (!force && isCached(index)) {
            notifySourceReady(index, orgImg)
            return
        }
        prefetchScope.launch(Dispatchers.IO) {
            val ok = extractOnce(index)
            withContext(Dispatchers.Main) {
                if (ok) notifySourceReady(index, orgImg) else notifyPageFailed(index, "Page $index could not be read")
            }
        }
    }

    override fun openSource(index: Int): ImageSource {
        val ext = getImageExtension(index) ?: "bin"
        return ArchivePathSource(ArchiveStreamPageCache.pagePath(cacheKey, index, ext), ext)
    }

    /** Reads ahead in page order, one read-ahead at a time: a newer one replaces the last. */
    override fun prefetchPages(pages: List<Int>, bounds: IntRange) {
        val wanted = pages.filter { it in bounds && !isCached(it) }
        if (wanted.isEmpty()) return
        val job = prefetchScope.launch(Dispatchers.IO) {
            for (index in wanted) {
                if (!isCached(index)) extractOnce(index)
            }
        }
        readAheadJobRef.getAndSet(job)?.cancel()
    }

    override fun savePage(index: Int, file: Path): Boolean = runCatching {
        val ext = indexCache[index] as? String ?: return@runCatching false
        ArchiveStreamPageCache.pagePath(cacheKey, index, ext).toFile().copyTo(file.toFile())
        true
    }.getOrDefault(false)
}
