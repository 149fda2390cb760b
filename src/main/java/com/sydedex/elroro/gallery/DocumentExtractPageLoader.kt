/*
 * Opens a document and hands the caller a PageLoader, choosing one of three routes: a fully cached
 * document, an offline reader over whatever pages are already in the extract cache, or a live
 * engine that extracts each page into the cache when it is asked for. The live route shares
 * concurrent maps and sets, one decode Mutex and an AtomicBoolean between the setup code and
 * DocumentPageLoader. The Mutex keeps extractions one at a time, and the AtomicBoolean lets page 0
 * schedule the cover encode only once. Cleanup for the pin, the source, the engine and the loader
 * is registered on the AutoCloseScope, so it runs when that scope closes rather than when block
 * returns.
 */
package com.sydedex.elroro.gallery

import com.elroro.core.model.GalleryInfo
import com.sydedex.elroro.library.ArchiveCoverCache
import com.sydedex.elroro.library.LocalLibrary
import com.sydedex.elroro.library.document.DocumentImageEngine
import arrow.AutoCloseScope
import com.sydedex.elroro.Settings
import com.sydedex.elroro.library.ArchiveByteSource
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
import com.sydedex.elroro.image.ImageSource
import com.sydedex.elroro.image.PathSource
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * Updates the library entry's page count and cover path. Without a given cover, the one found by
 * [ArchiveCoverCache.tryDiskCover] is used.
 */
internal suspend fun updatePageAndCover(knownCover: Path?, localPathForLibrary: String?, info: GalleryInfo?, engine: DocumentImageEngine) {
    // With no library path there is no entry to update, so nothing is written.
    val path = localPathForLibrary ?: return
    // A cover passed in wins; otherwise the on-disk cover for the path is looked up, and it may
    // still be null.
    val cover = knownCover ?: ArchiveCoverCache.tryDiskCover(path)
    val gid = info?.gid
    // A gid of 0 is handled like a missing one, so the entry is matched by its content path
    // instead.
    if (gid != null && gid != 0L) {
        LocalLibrary.updateGalleryPageAndCover(gid, engine.pageCount, cover?.path?.asString())
    } else {
        LocalLibrary.updateGalleryPageAndCoverByContentPath(path, engine.pageCount, cover?.path?.asString())
    }
}

/**
 * Takes the same steps as updatePageAndCover: the page count comes from the engine, and the cover
 * falls back to the disk cache.
 */
internal suspend fun markReadyPageAndCover(knownCover: Path?, localPathForLibrary: String?, info: GalleryInfo?, engine: DocumentImageEngine) {
    val path = localPathForLibrary ?: return
    val cover = knownCover ?: ArchiveCoverCache.tryDiskCover(path)
    val gid = info?.gid
    if (gid != null && gid != 0L) {
        LocalLibrary.updateGalleryPageAndCover(gid, engine.pageCount, cover?.path?.asString())
    } else {
        LocalLibrary.updateGalleryPageAndCoverByContentPath(path, engine.pageCount, cover?.path?.asString())
    }
}

/**
 * Opens the document behind source and returns whatever block returns for the chosen loader. It
 * throws IOException when offline with no usable cache or when the start page cannot be extracted.
 * It also errors when the engine reports no pages.
 */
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
        // A size that is not positive is probed, and negative probe results are clamped to 0,
        // which selects the offline branch below.
        boundedRemoteSizeProbe(source).coerceAtLeast(0L)
    }
    // Runs before the completeness check, so a cache built for a different remote size is not
    // served as complete.
    DocumentExtractCache.invalidateIfRemoteSizeMismatch(cacheKey, probedRemote)
    // Paired with the unpin registered just below, so the pin lasts until the scope closes.
    DocumentExtractCache.pin(cacheKey)
    autoCloseScope.onClose {
        DocumentExtractCache.unpin(cacheKey)
    }
    // Registered before any branch is chosen, so the source is closed on every route, including
    // the early returns and throws.
    autoCloseScope.onClose { source.close() }

    // A non-null result means every page is already cached; it is passed straight to
    // cachedDocumentLoader and no engine is opened.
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
            // Holds only pages whose files are actually on disk; listed but unextracted pages stay
            // out.
            val loadedPages = ConcurrentHashMap.newKeySet<Int>().apply {
                addAll(idx.members.filter { DocumentExtractCache.isPageCached(cacheKey, it.i, it.ext) }.map { it.i })
            }
            // Preset to the offline not-cached message.
            val tempErrorRef = Ref.ObjectRef<String?>().apply { element = "离线不可用（未缓存）" }
            val currentLoaderRef = AtomicReference<Any?>(null)
            val decodeMutex = Mutex()
            val readyPages = ConcurrentHashMap.newKeySet<Int>()
            // A null here falls through to the IOException below, both for an empty index and for
            // an index with no page on disk.
            if (totalPages <= 0 || loadedPages.isEmpty()) {
                null
            } else {
                // Clamps into range; for example, startPage 12 with 10 pages gives 9, and -1 gives
                // 0.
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

    // May be null; it is only a warm start for the engine.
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
    // Registered before the page-count check, so the engine is still closed if the error below is
    // thrown.
    autoCloseScope.onClose { engine.close() }
    // Null for engines that are not progressive; the loader then starts no background discovery.
    val progressiveEngine = engine as? ProgressiveDocumentImageEngine
    if (engine.pageCount <= 0) {
        error("Document has no playable images")
    }
    // Saved as incomplete for now; DocumentPageLoader.close saves it again with completeness
    // worked out from the files on disk.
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
    // At least 1, even when the setting is 0 or negative.
    val preloadPages = maxOf(1, Settings.preloadImage.value)
    // Clamps the same way as the offline branch: with 5 pages, startPage 7 becomes 4.
    val startIndex = startPage.coerceIn(0, (engine.pageCount - 1).coerceAtLeast(0))

    // Holds the same Mutex that DocumentPageLoader uses, so this first extraction never overlaps a
    // later one.
    decodeMutex.withLock {
        val initialPath = engine.extractToCache(cacheKey, startIndex)
        if (initialPath != null) {
            pagePathByIndex[startIndex] = initialPath
        }
    }
    // A null extraction is accepted only if the page file already exists in the cache; otherwise
    // opening fails.
    if (pagePathByIndex[startIndex] == null) {
        val ext = engine.extOf(startIndex) ?: "bin"
        if (!DocumentExtractCache.isPageCached(cacheKey, startIndex, ext)) {
            throw IOException("Failed to extract document page $startIndex")
        }
    }
    // Fills in the expected cache path for a start page that was not freshly extracted.
    if (!pagePathByIndex.containsKey(startIndex)) {
        val ext = engine.extOf(startIndex) ?: "bin"
        pagePathByIndex[startIndex] = DocumentExtractCache.pagePath(cacheKey, startIndex, ext)
    }

    // When reading starts past page 0, an already cached page 0 is still picked up, so the cover
    // can be captured without extracting it.
    if (startIndex != 0) {
        val ext0 = engine.extOf(0)
        if (ext0 != null && DocumentExtractCache.isPageCached(cacheKey, 0, ext0)) {
            pagePathByIndex[0] = DocumentExtractCache.pagePath(cacheKey, 0, ext0)
        }
    }

    // The compareAndSet is shared with DocumentPageLoader.extract, so the cover encode is
    // scheduled at most once per open.
    pagePathByIndex[0]?.let { coverPath ->
        if (coverCaptured.compareAndSet(false, true)) {
            ArchiveCoverCache.scheduleEncodeFromExtractedPage(
                cacheKey,
                coverPath,
                encodeCallback(localPathForLibrary, info, engine),
            )
        }
    }

    // Installed in the scope, so the loader is closed along with the engine and the source.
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

/**
 * Returns the receiver itself, so cover?.path?.asString() is just the cover path as a string.
 */
private val Path.path: Path get() = this

private fun Path.asString(): String = toString()

/** Stores the document's page count and its cover, once encoded, in the library. */
internal fun encodeCallback(
    localPathForLibrary: String?,
    info: GalleryInfo?,
    engine: DocumentImageEngine,
): suspend (Path?) -> Unit = { cover -> updatePageAndCover(cover, localPathForLibrary, info, engine) }

/** The loader over an open document engine: pages are extracted into the cache as they are asked for. */
internal fun documentLoader(
    scope: CoroutineScope,
    info: GalleryInfo?,
    totalPages: Int,
    hasAds: Boolean,
    displayName: String,
    startIndex: Int,
    engine: DocumentImageEngine,
    pagePathByIndex: ConcurrentHashMap<Int, Path>,
    cacheKey: String,
    currentLoaderRef: AtomicReference<Any?>,
    pendingErrorByIndex: ConcurrentHashMap<Int, Path>,
    downloadErrorMapping: ConcurrentHashMap<Int, Path>,
    progressiveEngine: ProgressiveDocumentImageEngine?,
    coverCaptured: AtomicBoolean,
    localPathForLibrary: String?,
    cachedIndexes: ConcurrentHashMap.KeySetView<Int, Boolean>,
    forceDecodeIndexes: ConcurrentHashMap.KeySetView<Int, Boolean>,
    decodeMutex: Mutex,
    captureTargetIndex: AtomicInteger,
    preloadPages: Int,
): PageLoader = DocumentPageLoader(
    scope, info, startIndex, totalPages, hasAds, displayName, engine, pagePathByIndex, cacheKey, progressiveEngine,
    coverCaptured, localPathForLibrary, cachedIndexes, forceDecodeIndexes, decodeMutex, captureTargetIndex,
).also { currentLoaderRef.set(it) }

/**
 * Loader over a document whose engine is open: a page is extracted into the [DocumentExtractCache]
 * when it is first asked for, a progressive engine lists further pages as they are reached, and
 * page 0 gives the book its cover. While a progressive engine's page list is incomplete, a
 * background job ([requestDiscoveryThroughJob]) keeps listing pages, ahead of [discoveryTarget].
 */
class DocumentPageLoader(
    scope: CoroutineScope,
    info: GalleryInfo?,
    startIndex: Int,
    totalPages: Int,
    hasAds: Boolean,
    private val titleHint: String,
    private val engine: DocumentImageEngine,
    private val pagePaths: ConcurrentHashMap<Int, Path>,
    private val cacheKey: String,
    private val progressive: ProgressiveDocumentImageEngine?,
    private val coverCaptured: AtomicBoolean,
    private val localPathForLibrary: String?,
    private val inFlight: ConcurrentHashMap.KeySetView<Int, Boolean>,
    private val forceDecode: MutableSet<Int>,
    private val decodeMutex: Mutex,
    private val discoveryTarget: AtomicInteger,
) : PageLoader(scope, info, startIndex, totalPages, hasAds, false) {
    /**
     * The gallery title wins; the hint is used only when info or its title is null.
     */
    override val title by lazy { info?.title ?: titleHint }

    /**
     * Holds the discovery job so close can cancel it; getAndSet there ensures it is cancelled at
     * most once.
     */
    private val discoveryJob = AtomicReference<Job?>(null)

    /**
     * The job is created LAZY and stored before start, so discoveryJob already holds it when
     * requestDiscoveryThroughJob begins running with that reference.
     */
    init {
        progressive?.takeIf { !it.structureComplete }?.let { engine ->
            scope.launch(Dispatchers.IO, CoroutineStart.LAZY) {
                requestDiscoveryThroughJob(engine, inFlight, discoveryTarget, decodeMutex, this@DocumentPageLoader, cacheKey, discoveryJob)
            }.also { discoveryJob.set(it) }.start()
        }
    }

    override fun getImageExtension(index: Int): String? = engine.extOf(index)

    /**
     * Answers at once when the page file exists. Otherwise it starts one IO extraction per index
     * and reports success or failure on Main.
     */
    override fun onRequest(index: Int, force: Boolean, orgImg: Boolean) {
        // Removed again in the finally below once the extraction attempt ends.
        if (force) forceDecode.add(index)
        // Keeps the highest index ever requested; for example, a target of 5 stays 5 after a
        // request for 3 and becomes 9 after a request for 9.
        discoveryTarget.accumulateAndGet(index, ::maxOf)
        val ready = pagePaths[index]
        // A forced request skips this shortcut and re-extracts even when the file is on disk.
        if (ready != null && !force && DocumentExtractCache.isCachedFile(ready)) {
            notifySourceReady(index, orgImg)
            return
        }
        // When the index is already being extracted, this call returns without notifying and
        // leaves that to the running job.
        if (!inFlight.add(index)) return
        scope.launch(Dispatchers.IO) {
            try {
                // Any exception, including one from the engine, becomes null and so a failure
                // notification.
                val path = runCatching { decodeMutex.withLock { extract(index) } }.getOrNull()
                withContext(Dispatchers.Main) {
                    if (path != null) notifySourceReady(index, orgImg) else notifyPageFailed(index, "页面提取失败")
                }
            } finally {
                inFlight.remove(index)
                forceDecode.remove(index)
            }
        }
    }

    /**
     * Extracts one page into the cache and records its path. A progressive engine is first made to
     * list pages through index, and the loader grows to its new page count. Returns null for an
     * index outside the page count or a failed extraction.
     */
    private suspend fun extract(index: Int): Path? {
        progressive?.takeIf { !it.structureComplete }?.let {
            it.ensureListedThrough(index)
            growTo(it.pageCount)
        }
        if (index !in 0 until engine.pageCount) return null
        val path = engine.extractToCache(cacheKey, index) ?: return null
        pagePaths[index] = path
        // Only page 0 can trigger the cover, and only the first time across this loader and the
        // setup code.
        if (index == 0 && coverCaptured.compareAndSet(false, true)) {
            ArchiveCoverCache.scheduleEncodeFromExtractedPage(cacheKey, path, encodeCallback(localPathForLibrary, info, engine))
        }
        return path
    }

    /**
     * When no path is recorded it falls back to the expected cache path; the returned source owns
     * nothing, so close does nothing.
     */
    override fun openSource(index: Int): ImageSource {
        val ext = engine.extOf(index) ?: "bin"
        val file = pagePaths[index] ?: DocumentExtractCache.pagePath(cacheKey, index, ext)
        return object : PathSource {
            override val source get() = file
            override val type get() = ext
            override fun close() {}
        }
    }

    override fun prefetchPages(pages: List<Int>, bounds: IntRange) {
        // The inFlight.add inside the filter claims each page, so pages already being extracted,
        // or already known, are skipped.
        val wanted = pages.filter { it in bounds && !pagePaths.containsKey(it) && inFlight.add(it) }
        if (wanted.isEmpty()) return
        // Pages are extracted one after another in a single coroutine, each under the decode
        // Mutex, and failures are ignored.
        scope.launch(Dispatchers.IO) {
            for (i in wanted) {
                try {
                    runCatching { decodeMutex.withLock { extract(i) } }
                } finally {
                    inFlight.remove(i)
                }
            }
        }
    }

    /**
     * Returns false when the page is not cached or the copy throws; copyTo without overwrite also
     * throws when the target already exists.
     */
    override fun savePage(index: Int, file: Path): Boolean = runCatching {
        val page = pagePaths[index]?.takeIf { DocumentExtractCache.isCachedFile(it) } ?: return false
        File(page.toString()).copyTo(File(file.toString()))
        true
    }.getOrDefault(false)

    /**
     * Discovery is cancelled first, then the index is saved, and super.close runs last; errors
     * from saving are swallowed.
     */
    override fun close() {
        discoveryJob.getAndSet(null)?.cancel()
        // The index is saved complete once every page of a fully listed document is on disk.
        runCatching {
            // An engine that is not progressive counts as fully listed.
            val complete = progressive?.structureComplete ?: true
            // For example, with 3 pages and page 1's file missing, allCached is false and the
            // index stays incomplete.
            val allCached = complete && engine.pageCount > 0 &&
                (0 until engine.pageCount).all { i -> engine.extOf(i)?.let { DocumentExtractCache.isPageCached(cacheKey, i, it) } == true }
            DocumentExtractCache.saveIndexAsync(engine.toIndex(cacheKey, allCached))
        }
        super.close()
    }
}
