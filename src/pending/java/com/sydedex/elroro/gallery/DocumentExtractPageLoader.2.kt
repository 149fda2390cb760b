package com.sydedex.elroro.gallery

import arrow.AutoCloseScope
import com.elroro.core.model.GalleryInfo
import com.sydedex.elroro.Settings
import com.sydedex.elroro.library.ArchiveByteSource
import com.sydedex.elroro.library.ArchiveCoverCache
import com.sydedex.elroro.library.DocumentExtractCache
import com.sydedex.elroro.library.document.ProgressiveDocumentImageEngine
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okio.Path

internal suspend fun <T> useDocumentExtractPageLoader(
    scope: CoroutineScope,
    remoteSize: Long,
    source: ArchiveByteSource,
    cacheKey: String,
    autoCloseScope: AutoCloseScope,
    titleHint: String,
    info: GalleryInfo,
    startPage: Int,
    hasAds: Boolean,
    block: suspend (PageLoader) -> T,
    formatHint: String?,
    progressivePdf: Boolean,
    localPathForLibrary: String?,
): T {
    // An unknown size is probed; a failed probe counts as offline (0).
    val probedRemote = if (remoteSize > 0L) {
        remoteSize
    } else {
        boundedRemoteSizeProbe(source).coerceAtLeast(0L)
    }
    // A cache built for a different remote size is dropped before any lookup, so a changed or
    // replaced document never serves stale pages. With size 0 (offline) nothing can be compared
    // here.
    DocumentExtractCache.invalidateIfRemoteSizeMismatch(cacheKey, probedRemote)
    // Pinning comes before any cache read so the entry is not evicted while this loader uses it;
    // the unpin is registered at once so it runs even if a later step throws.
    DocumentExtractCache.pin(cacheKey)
    autoCloseScope.onClose {
        DocumentExtractCache.unpin(cacheKey)
    }
    autoCloseScope.onClose { source.close() }

    // A complete cache skips opening the engine entirely; pages are read straight from the extract
    // cache.
    val completeLoader = DocumentExtractCache.isCompleteAndReady(cacheKey, probedRemote)
    if (completeLoader != null) {
        DocumentExtractCache.touchAsync(cacheKey)
        val loader = autoCloseScope.install(
            cachedDocumentLoader(scope, cacheKey, completeLoader, titleHint, info, startPage, hasAds),
        )
        return block(loader)
    }
    if (probedRemote <= 0L) {
        // Offline: only pages already in the extract cache can be shown.
        val partialIndex = DocumentExtractCache.loadUsableIndex(cacheKey, 0L)
        val partialLoader = partialIndex?.let { idx ->
            val members = idx.members
            val values = members.associate { it.i to it.ext }
            val totalPages = idx.members.size
            val loadedPages = ConcurrentHashMap.newKeySet<Int>().apply {
                addAll(idx.members.filter { DocumentExtractCache.isPageCached(cacheKey, it.i, it.ext) }.map { it.i })
            }
            // Pages not in the cache report this message instead of loading.
            val tempErrorRef = Ref.ObjectRef<String?>().apply { element = "离线不可用（未缓存）" }
            val currentLoaderRef = AtomicReference<Any?>(null)
            val decodeMutex = Mutex()
            val readyPages = ConcurrentHashMap.newKeySet<Int>()
            // With no index pages or no page actually on disk there is nothing to show, so the
            // offline path falls through to the exception below.
            if (totalPages <= 0 || loadedPages.isEmpty()) {
                null
            } else {
                // The start page is clamped into the cached page range, e.g. startPage 12 with 5
                // pages becomes 4.
                val startIdx = startPage.coerceIn(0, (totalPages - 1).coerceAtLeast(0))
                autoCloseScope.install(
                    partialDocumentLoader(
                        scope, info, totalPages, hasAds, titleHint, values, cacheKey,
                        currentLoaderRef, loadedPages, readyPages, tempErrorRef,
                        decodeMutex, source, formatHint, idx, progressivePdf, startIdx,
                    ),
                )
            }
        }
        if (partialLoader != null) {
            DocumentExtractCache.touchAsync(cacheKey)
            return block(partialLoader)
        }
        throw IOException("Cannot open document offline (no usable cache): $cacheKey")
    }

    val warmIndex = DocumentExtractCache.loadUsableIndex(cacheKey, probedRemote)
    val engine = openDocumentEngine(
        source = source,
        remoteSize = probedRemote,
        formatHint = formatHint,
        displayName = titleHint,
        cacheKey = cacheKey,
        warmIndex = warmIndex,
        progressivePdf = progressivePdf,
    )
    autoCloseScope.onClose { engine.close() }
    val progressiveEngine = engine as? ProgressiveDocumentImageEngine
    // A document with no image pages cannot be paged, so the index is never saved for it.
    if (engine.pageCount <= 0) {
        error("Document has no playable images")
    }
    // The index is saved unsealed, marking the extract as partial so a later offline open can
    // still use whatever pages get cached.
    DocumentExtractCache.saveIndex(engine.toIndex(cacheKey, complete = false))

    val pagePathByIndex = ConcurrentHashMap<Int, Path>()
    val pendingErrorByIndex = ConcurrentHashMap<Int, Path>()
    val downloadErrorMapping = ConcurrentHashMap<Int, Path>()
    val cachedIndexes = ConcurrentHashMap.newKeySet<Int>()
    val forceDecodeIndexes = ConcurrentHashMap.newKeySet<Int>()
    val decodeMutex = Mutex()
    val coverCaptured = AtomicBoolean(false)
    val captureTargetIndex = AtomicInteger(-1)
    val currentLoaderRef = AtomicReference<Any?>(null)
    // At least one page is always preloaded, even if the setting is 0 or negative.
    val preloadPages = maxOf(1, Settings.preloadImage.value)
    val startIndex = startPage.coerceIn(0, (engine.pageCount - 1).coerceAtLeast(0))

    // Extraction runs under the same mutex the loader uses, so the first page is never decoded
    // twice at once.
    decodeMutex.withLock {
        val initialPath = engine.extractToCache(cacheKey, startIndex)
        if (initialPath != null) {
            pagePathByIndex[startIndex] = initialPath
        }
    }
    // A null result is accepted only if the page is already on disk; otherwise opening fails
    // rather than showing an empty reader.
    if (pagePathByIndex[startIndex] == null) {
        val ext = engine.extOf(startIndex) ?: "bin"
        if (!DocumentExtractCache.isPageCached(cacheKey, startIndex, ext)) {
            throw IOException("Failed to extract document page $startIndex")
        }
    }
    if (!pagePathByIndex.containsKey(startIndex)) {
        val ext = engine.extOf(startIndex) ?: "bin"
        pagePathByIndex[startIndex] = DocumentExtractCache.pagePath(cacheKey, startIndex, ext)
    }

    // When starting mid-document, page 0 is picked up only if already cached so the cover can
    // still be captured without extracting it now.
    if (startIndex != 0) {
        val ext0 = engine.extOf(0)
        if (ext0 != null && DocumentExtractCache.isPageCached(cacheKey, 0, ext0)) {
            pagePathByIndex[0] = DocumentExtractCache.pagePath(cacheKey, 0, ext0)
        }
    }

    pagePathByIndex[0]?.let { coverPath ->
        if (coverCaptured.compareAndSet(false, true)) {
            ArchiveCoverCache.scheduleEncodeFromExtractedPage(
                cacheKey,
                coverPath,
                encodeCallback(localPathForLibrary, info, engine),
            )
        }
    }

    val loader = autoCloseScope.install(
        documentLoader(
            scope = scope,
            info = info,
            totalPages = engine.pageCount,
            hasAds = hasAds,
            displayName = titleHint,
            startIndex = startIndex,
            engine = engine,
            pagePathByIndex = pagePathByIndex,
            cacheKey = cacheKey,
            currentLoaderRef = currentLoaderRef,
            pendingErrorByIndex = pendingErrorByIndex,
            downloadErrorMapping = downloadErrorMapping,
            progressiveEngine = progressiveEngine,
            coverCaptured = coverCaptured,
            localPathForLibrary = localPathForLibrary,
            cachedIndexes = cachedIndexes,
            forceDecodeIndexes = forceDecodeIndexes,
            decodeMutex = decodeMutex,
            captureTargetIndex = captureTargetIndex,
            preloadPages = preloadPages,
        ),
    )
    return block(loader)
}
