/*
 * Serves pages of an SMB folder by downloading each file on demand, either to a disk cache or into
 * an in-memory map when the reader network cache is disabled. A request registers a ready callback
 * and starts at most one download job per index. That job takes network permits by page type,
 * downloads the file, and then either fires or fails the callbacks. Navigation drops callbacks and
 * memory pages outside the decoded window and cancels jobs outside the source window, while close
 * stops everything. Page reads check memory first and then the resolved disk cache path.
 */
package com.sydedex.elroro.gallery

import com.elroro.core.database.model.SmbSourceEntity
import com.elroro.core.files.sendTo
import com.elroro.core.model.GalleryInfo
import com.sydedex.elroro.Settings
import com.sydedex.elroro.image.ByteBufferSource
import com.sydedex.elroro.image.ImageSource
import com.sydedex.elroro.image.PathSource
import com.sydedex.elroro.image.hdr.HdrConvertCache
import com.sydedex.elroro.library.ZipAsDirListing
import com.sydedex.elroro.library.ZipMemberCover
import com.sydedex.elroro.smb.SmbArchiveByteSource
import com.sydedex.elroro.smb.SmbCache
import com.sydedex.elroro.smb.SmbGateway
import com.sydedex.elroro.util.FileUtils
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import okio.Path

/**
 * SMB 目录的页面加载器：按索引下载到磁盘缓存或内存。
 *
 * [downloadJobs] 每个索引最多一个下载任务；离开窗口的任务在 [cancelStaleDownloads] 中取消。
 */
class SmbPageLoader @PublishedApi internal constructor(
    scope: CoroutineScope,
    info: GalleryInfo?,
    size: Int,
    private val remoteDir: String,
    private val source: SmbSourceEntity,
    private val password: String?,
    private val imageFileNames: List<String>,
    private val interactiveSlots: Semaphore,
    private val ramPrefetchSlots: Semaphore,
    private val libHdrPrefetchSlots: Semaphore,
    private val prefetchSlots: Semaphore,
    startPage: Int,
) : PageLoader(scope, info, startPage, size, isHorizontalRtl = false) {
    /**
     * The folder name is the last segment after either kind of slash, so a remote directory "a/b"
     * gives "b"; an empty segment falls back to the source display name.
     */
    override val title: String by lazy {
        info?.title
            ?: remoteDir.substringAfterLast('/').substringAfterLast('\\')
                .takeIf { it.isNotEmpty() }
            ?: source.displayName
    }

    /**
     * This flag is set once by close; afterwards ensureDownload returns immediately, and cancelled
     * jobs use it to decide whether to retry.
     */
    private val closed = AtomicBoolean(false)
    /**
     * These are callbacks per page index, removed as a whole list when taken, so each callback
     * runs at most once.
     */
    private val readyWaiters = ConcurrentHashMap<Int, CopyOnWriteArrayList<() -> Unit>>()
    private val downloadJobs = KeyedJobRegistry<Int>()
    /**
     * Holds page bytes only in RAM mode, and only for indices still in the decoded window when
     * their download finished.
     */
    private val ramPages = ConcurrentHashMap<Int, ByteArray>()

    /** 登记页面就绪后的回调 */
    internal fun addReadyWaiter(index: Int, onReady: () -> Unit) {
        readyWaiters.getOrPut(index) { CopyOnWriteArrayList() }.add(onReady)
    }

    /**
     * Waiters and memory pages are judged against decodedPages, but jobs are judged against
     * sourcePages, so a page can lose its callbacks while its download keeps running to fill the
     * cache.
     */
    private fun cancelStaleDownloads(sourcePages: Set<Int>, decodedPages: Set<Int>) {
        // 不在解码窗口内的页：释放等待者与内存页
        readyWaiters.forEach { idx, _ ->
            if (idx !in decodedPages) {
                readyWaiters.remove(idx)
            }
        }
        ramPages.keys.toList().forEach { idx ->
            if (idx !in decodedPages) {
                ramPages.remove(idx)
            }
        }
        downloadJobs.cancelOutside(sourcePages)
    }

    /**
     * Waiters are removed before they run, and each runs inside runCatching, so one failing
     * callback neither stops the others nor escapes into the download job.
     */
    internal fun dispatchReady(index: Int) {
        takeReadyWaiters(index).forEach { action ->
            runCatching { action() }
        }
    }

    /**
     * The remote member path joins the directory and file name with "/", or uses the name alone
     * for the share root, while the cache key keeps them separate.
     */
    private suspend fun downloadToCache(index: Int) {
        val name = imageFileNames[index]
        val cachePath = SmbCache.cachePath(source.id, remoteDir, name)
        if (SmbCache.isPageCachedOnDisk(cachePath)) return // 已缓存则跳过
        // 磁盘路径仅用于缓存；SMB 远程相对路径不含缓存目录
        val memberPath = if (remoteDir.isEmpty()) name else "$remoteDir/$name"
        SmbCache.downloadIfNeeded(cachePath, name) { sink ->
            SmbGateway.downloadFile(source, password, memberPath, sink)
        }
    }

    /** 读入内存，不写磁盘 */
    private suspend fun downloadToRam(index: Int) {
        // These checks return when the page is already in memory or on disk, in which case nothing
        // is fetched and nothing is stored again.
        if (ramPages.containsKey(index)) return
        val name = imageFileNames[index]
        val cachePath = SmbCache.cachePath(source.id, remoteDir, name)
        if (SmbCache.isPageCachedOnDisk(cachePath)) return // 已落盘则无需读入内存

        val path = if (remoteDir.isNotEmpty()) "$remoteDir/$name" else name
        // A path that names a member inside a ZIP archive is read from the remote archive; other
        // paths are downloaded directly into a memory sink.
        val zipRef = ZipAsDirListing.zipMemberPath(path)
        if (zipRef != null) {
            val (archivePath, memberPath) = zipRef
            // The extraction is keyed by the source id and the archive path; a null result is
            // treated as a failure and raised as an error.
            val bytes = ZipMemberCover.extractBytes("smb:${source.id}:$archivePath", memberPath) {
                SmbArchiveByteSource(source, password, archivePath, readahead = false)
            } ?: error("Cannot extract ZIP member $memberPath from $archivePath")
            // 仅在仍处于解码窗口内时保留到内存
            if (isDecodedDemand(index)) {
                ramPages[index] = bytes
            }
            return
        }
        val sink = RamByteSink()
        SmbGateway.downloadFile(source, password, path, sink)
        val bytes = sink.take()
        if (isDecodedDemand(index)) {
            ramPages[index] = bytes
        }
    }

    /**
     * [onReady] 非 null：需要等待 ready（当前页或预取等待），忽略磁盘缓存快路径。
     * [onReady] 为 null：尽力补全页缓存；已缓存则直接返回。
     */
    private fun ensureDownload(index: Int, onReady: (() -> Unit)? = null) {
        // Closed loaders and indices outside 0 until size are ignored silently, so callers may
        // pass any window index.
        if (closed.get()) return
        if (index !in 0 until size) return

        val name = imageFileNames[index]
        val cachePath = SmbCache.cachePath(source.id, remoteDir, name)
        val nostore = Settings.disableReaderNetworkCache.value
        // Without a callback this is a best-effort fill and stops when the page is present in the
        // current mode; with a callback the waiter is always added, and a cached page is then
        // served by the job's own cached branch.
        if (onReady == null) {
            if (!nostore && SmbCache.isPageCached(cachePath)) return
            if (nostore && ramPages.containsKey(index)) return
        }

        if (onReady != null) {
            addReadyWaiter(index, onReady)
        }

        // If a live job already owns this index, the waiter just added will be served by that job
        // when it finishes.
        val existing = downloadJobs.owner(index)
        if (existing != null && !existing.isCompleted) return

        // The job starts lazily so it can be registered before running; if register returns false,
        // the job is cancelled unstarted and its body never runs.
        val newJob = scope.launch(Dispatchers.IO, start = CoroutineStart.LAZY) {
            val self = coroutineContext[Job]
            try {
                // The mode is read again when the job runs, so a setting change after scheduling
                // takes effect here.
                val useRam = Settings.disableReaderNetworkCache.value
                val cached = when {
                    useRam && ramPages.containsKey(index) -> true
                    !useRam && SmbCache.isPageCachedOnDisk(cachePath) -> true
                    // In RAM mode, a file already present at the resolved reader path also counts
                    // as ready.
                    useRam && SmbCache.isCachedOnDisk(SmbCache.resolveReaderPath(cachePath)) -> true
                    else -> false
                }
                if (cached) {
                    dispatchReady(index)
                    return@launch
                }
                val name = imageFileNames[index]
                val isAnchor = isAnchorPage(index)
                val libHdrCandidate = isLibHdrCandidate(name)
                // 按页面类型取得网络许可后下载
                withFolderNetworkPermit(
                    isAnchor,
                    useRam,
                    libHdrCandidate,
                    interactiveSlots,
                    ramPrefetchSlots,
                    libHdrPrefetchSlots,
                    prefetchSlots,
                ) {
                    if (useRam) downloadToRam(index) else downloadToCache(index)
                }
                // Readiness is checked again after the download, because in RAM mode the bytes are
                // kept only while the page is still in the decoded window.
                val ready = when {
                    useRam -> ramPages.containsKey(index) ||
                        SmbCache.isCachedOnDisk(SmbCache.resolveReaderPath(cachePath))
                    else -> SmbCache.isPageCachedOnDisk(cachePath)
                }
                if (ready) {
                    dispatchReady(index)
                } else if (takeReadyWaiters(index).isNotEmpty()) {
                    notifyPageFailed(index, "Download incomplete")
                }
            } catch (e: CancellationException) {
                // The catch checks whether this job still owns the index before the finally block
                // releases it.
                val cancellingFromScope = downloadJobs.owns(index, self)
                if (!retryFolderDownloadAfterCancel(
                        closed.get(),
                        scope.coroutineContext.isActive,
                        cancellingFromScope,
                    )
                ) {
                    throw CancellationException("folder loader closed")
                }
                // When the job still owned the index and waiters remain, they are put back, the
                // index is freed, and a fresh job is requested so the callbacks are not lost.
                if (cancellingFromScope) {
                    val waiters = takeReadyWaiters(index)
                    if (waiters.isNotEmpty()) {
                        waiters.forEach { addReadyWaiter(index, it) }
                        downloadJobs.release(index, self)
                        ensureDownload(index)
                    }
                }
            } catch (e: Throwable) {
                // Failures are reported only by the job that owns the index, and only when
                // callbacks were waiting; taking them also clears them.
                if (downloadJobs.owns(index, self) && takeReadyWaiters(index).isNotEmpty()) {
                    notifyPageFailed(index, e.message)
                }
            } finally {
                downloadJobs.release(index, self)
            }
        }
        if (downloadJobs.register(index, newJob)) {
            newJob.start()
        } else {
            newJob.cancel()
        }
    }

    private fun isLibHdrCandidate(name: String): Boolean =
        HdrConvertCache.usesNetworkLibConvert(name)

    internal fun takeReadyWaiters(index: Int): List<() -> Unit> =
        readyWaiters.remove(index)?.toList().orEmpty()

    /**
     * The flag is set before the jobs are cancelled, so their cancellation handlers see the loader
     * as closed and pending callbacks are dropped rather than fired.
     */
    override fun close() {
        closed.set(true)
        readyWaiters.clear()
        downloadJobs.cancelAll()
        super.close()
    }

    /**
     * The memory copy wins over the disk cache; a missing page or any I/O error makes the result
     * false instead of throwing.
     */
    override fun savePage(index: Int, file: Path) = runCatching {
        ramPages[index]?.let { bytes ->
            file.toFile().writeBytes(bytes)
            return@runCatching
        }
        val cachePath = SmbCache.resolveReaderPath(SmbCache.cachePath(source.id, remoteDir, imageFileNames[index]))
        if (!SmbCache.isCachedOnDisk(cachePath)) error("Not cached")
        cachePath.sendTo(file)
    }.isSuccess

    override fun convertDestPath(index: Int) =
        SmbCache.cachePath(source.id, remoteDir, imageFileNames[index])

    override fun getImageExtension(index: Int): String? =
        FileUtils.getExtensionFromFilename(imageFileNames[index])

    override fun openSource(index: Int): ImageSource {
        // ByteBuffer.wrap shares the stored array without copying, so the buffer stays valid even
        // if the map entry is later removed.
        ramPages[index]?.let { bytes ->
            val buffer = ByteBuffer.wrap(bytes)
            return object : ByteBufferSource {
                override val source: ByteBuffer = buffer
                override fun close() = Unit
            }
        }
        val name = imageFileNames[index]
        val logical = SmbCache.cachePath(source.id, remoteDir, name)
        val cachePath = SmbCache.resolveReaderPath(logical)
        if (SmbCache.isCachedOnDisk(cachePath)) {
            return object : PathSource {
                override val source: Path = cachePath
                /**
                 * The type comes from the cached file's extension, then from the remote name's
                 * extension, and finally defaults to "jpg".
                 */
                override val type: String by lazy {
                    FileUtils.getExtensionFromFilename(cachePath.name)
                        ?: FileUtils.getExtensionFromFilename(name)
                        ?: "jpg"
                }
                override fun close() = Unit
            }
        }
        // Callers must open a page only after its ready callback has fired; otherwise this throws.
        error("SMB page $index not downloaded")
    }

    override fun prefetchPages(pages: List<Int>, bounds: IntRange) {
        // In RAM mode nothing is prefetched here, so memory fills only through explicit requests.
        if (!Settings.disableReaderNetworkCache.value) {
            pages.forEach { idx ->
                ensureDownload(idx)
            }
        }
    }

    override fun onRequest(index: Int, force: Boolean, orgImg: Boolean) {
        // Each request adds a callback that reports the source as ready with the orgImg flag
        // passed through.
        ensureDownload(index) { notifySourceReady(index, orgImg) }
    }

    override fun releaseRamPage(index: Int) {
        ramPages.remove(index)
    }

    /** 前台恢复：取消后台下载，并在未连接时补连接 */
    override fun onForeground() {
        // Download jobs are cancelled before the base foreground handling runs; a missing
        // connection triggers a reconnect signal in the background without waiting for it.
        downloadJobs.cancelAll()
        super.onForeground()
        if (!SmbGateway.isSourceConnected(source)) {
            scope.launch(Dispatchers.IO) {
                SmbGateway.refreshConnectionSignal(source, password)
            }
        }
    }

    /** 导航时取消超出窗口的下载 */
    override fun onNavigation(demand: ReaderDemand) {
        cancelStaleDownloads(demand.sourcePages, demand.decodedPages)
    }
}
