/*
 * Serves the pages of one remote WebDAV folder to the reader, fetching each image only when it is
 * asked for or prefetched. A request adds a waiter for its page and starts a download job unless
 * one is already running for that index. The job writes into the disk cache, or into ramPages when
 * the reader's network cache is disabled, then runs the waiters or reports the page as failed.
 * openSource and savePage read the memory copy first and the disk copy second. The closed flag,
 * the waiter map and the job registry are passed in, and close sets the flag before cancelling the
 * jobs.
 */
package unnamed

import com.elroro.core.database.model.WebDavSourceEntity
import com.elroro.core.files.sendTo
import com.sydedex.elroro.Settings
import com.sydedex.elroro.gallery.KeyedJobRegistry
import com.sydedex.elroro.gallery.PageLoader
import com.sydedex.elroro.gallery.RamByteSink
import com.sydedex.elroro.gallery.ReaderDemand
import com.sydedex.elroro.gallery.retryFolderDownloadAfterCancel
import com.sydedex.elroro.gallery.withFolderNetworkPermit
import com.sydedex.elroro.image.ByteBufferSource
import com.sydedex.elroro.image.ImageSource
import com.sydedex.elroro.image.PathSource
import com.sydedex.elroro.image.hdr.HdrConvertCache
import com.sydedex.elroro.library.ZipAsDirListing
import com.sydedex.elroro.library.ZipMemberCover
import com.sydedex.elroro.util.FileUtils
import com.sydedex.elroro.webdav.WebDavArchiveByteSource
import com.sydedex.elroro.webdav.WebDavCache
import com.sydedex.elroro.webdav.WebDavClient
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
 * The pages of a WebDAV folder (the WebDAV twin of [com.sydedex.elroro.gallery.SmbPageLoader]):
 * each image is downloaded on demand into the [WebDavCache], or into memory when the reader's
 * network cache is off. [downloadJobs] holds at most one download per page; downloads that leave
 * the reader's window are cancelled.
 */
class WebDavFolderLoader(
    scope: CoroutineScope,
    size: Int,
    private val remoteDir: String,
    private val source: WebDavSourceEntity,
    private val closed: AtomicBoolean,
    private val readyWaiters: ConcurrentHashMap<Int, CopyOnWriteArrayList<() -> Unit>>,
    private val downloadJobs: KeyedJobRegistry<Int>,
    private val imageFileNames: List<String>,
    private val ramPages: ConcurrentHashMap<Int, ByteArray>,
    private val interactiveSlots: Semaphore,
    private val ramPrefetchSlots: Semaphore,
    private val libHdrPrefetchSlots: Semaphore,
    private val prefetchSlots: Semaphore,
    private val password: String?,
    startPage: Int,
) : PageLoader(scope, null, startPage, size, isHorizontalRtl = false) {
    /** The last segment of the folder, or the source's name for its root. */
    override val title: String by lazy {
        // For example "books/vol1" gives "vol1", while the root "" gives the source's display
        // name, and so does a path ending in '/'.
        remoteDir.substringAfterLast('/').takeIf { it.isNotEmpty() } ?: source.displayName
    }

    private fun addReadyWaiter(index: Int, onReady: () -> Unit) {
        readyWaiters.getOrPut(index) { CopyOnWriteArrayList() }.add(onReady)
    }

    /**
     * Removing the whole list at once means each waiter runs at most once, even when a download
     * finishes and a failure is reported for the same page.
     */
    private fun takeReadyWaiters(index: Int): List<() -> Unit> =
        readyWaiters.remove(index)?.toList().orEmpty()

    private fun dispatchReady(index: Int) {
        // Each waiter runs under runCatching, so one waiter that throws does not stop the rest.
        takeReadyWaiters(index).forEach { action -> runCatching { action() } }
    }

    private fun cachePathOf(index: Int) = WebDavCache.cachePath(source.id, remoteDir, imageFileNames[index])

    /**
     * At the source's root the remote path is just the file name; otherwise the name is joined to
     * the folder with '/'.
     */
    private fun remotePathOf(name: String) = if (remoteDir.isEmpty()) name else "$remoteDir/$name"

    private suspend fun downloadToCache(index: Int) {
        val name = imageFileNames[index]
        val cachePath = cachePathOf(index)
        if (WebDavCache.isPageCachedOnDisk(cachePath)) return
        val path = remotePathOf(name)
        // A non-null result means the name points inside a ZIP archive that is listed as a folder.
        // The member is then extracted from the remote archive instead of being fetched as a file.
        val zipRef = ZipAsDirListing.zipMemberPath(path)
        WebDavCache.downloadIfNeeded(cachePath, name) { sink ->
            if (zipRef != null) {
                val (archivePath, memberPath) = zipRef
                // The extraction key is made from the source id and the archive path, so each
                // archive of each source has its own key.
                val bytes = ZipMemberCover.extractBytes("webdav:${source.id}:$archivePath", memberPath) {
                    WebDavArchiveByteSource(source, password.orEmpty(), archivePath)
                } ?: error("Cannot extract ZIP member $memberPath from $archivePath")
                sink.write(bytes)
            } else {
                WebDavClient.downloadFile(path, source, password, sink)
            }
        }
    }

    /** Reads page [index] into memory only; kept while the page is still in the decoded window. */
    private suspend fun downloadToRam(index: Int) {
        // A page that is already in memory or already on disk is not fetched again.
        if (ramPages.containsKey(index)) return
        if (WebDavCache.isPageCachedOnDisk(cachePathOf(index))) return
        val path = remotePathOf(imageFileNames[index])
        val zipRef = ZipAsDirListing.zipMemberPath(path)
        val bytes = if (zipRef != null) {
            val (archivePath, memberPath) = zipRef
            ZipMemberCover.extractBytes("webdav:${source.id}:$archivePath", memberPath) {
                WebDavArchiveByteSource(source, password.orEmpty(), archivePath)
            } ?: error("Cannot extract ZIP member $memberPath from $archivePath")
        } else {
            RamByteSink().also { WebDavClient.downloadFile(path, source, password, it) }.take()
        }
        // When the download ends, the bytes are kept only if the page is still in the decoded
        // window. If the reader has moved away in the meantime, they are dropped.
        if (isDecodedDemand(index)) ramPages[index] = bytes
    }

    /**
     * Starts the download of page [index] unless one runs already; [onReady] (when given) is
     * called once the page can be opened. Without [onReady] a page already cached is left alone.
     */
    private fun ensureDownload(index: Int, onReady: (() -> Unit)? = null) {
        // Nothing is done after close or for an index outside 0 until size.
        if (closed.get() || index !in 0 until size) return
        val cachePath = cachePathOf(index)
        // A prefetch has no waiter and is skipped when the page is already present in the store
        // that the current setting uses.
        if (onReady == null) {
            val nostore = Settings.disableReaderNetworkCache.value
            if (!nostore && WebDavCache.isPageCached(cachePath)) return
            if (nostore && ramPages.containsKey(index)) return
        } else {
            addReadyWaiter(index, onReady)
        }
        val existing = downloadJobs.owner(index)
        // While a job is still running for this index, no second job is started. The waiter just
        // added will be run by the running job.
        if (existing != null && !existing.isCompleted) return
        // The job is started lazily, so it cannot run before register decides whether it owns the
        // index. If register refuses it, it is cancelled without ever running.
        val newJob = scope.launch(Dispatchers.IO, start = CoroutineStart.LAZY) {
            val self = coroutineContext[Job]
            try {
                val useRam = Settings.disableReaderNetworkCache.value
                // In RAM mode a copy that is already in the disk cache also counts, so no download
                // is needed for it.
                val cached = when {
                    useRam && ramPages.containsKey(index) -> true
                    !useRam && WebDavCache.isPageCachedOnDisk(cachePath) -> true
                    useRam && WebDavCache.isCachedOnDisk(WebDavCache.resolveReaderPath(cachePath)) -> true
                    else -> false
                }
                if (cached) {
                    dispatchReady(index)
                    return@launch
                }
                // The permit depends on whether the page is an anchor, on RAM mode and on HDR
                // conversion, and is taken from one of the four semaphores passed in.
                withFolderNetworkPermit(
                    isAnchorPage(index),
                    useRam,
                    HdrConvertCache.usesNetworkLibConvert(imageFileNames[index]),
                    interactiveSlots,
                    ramPrefetchSlots,
                    libHdrPrefetchSlots,
                    prefetchSlots,
                ) {
                    if (useRam) downloadToRam(index) else downloadToCache(index)
                }
                val ready = if (useRam) {
                    ramPages.containsKey(index) || WebDavCache.isCachedOnDisk(WebDavCache.resolveReaderPath(cachePath))
                } else {
                    WebDavCache.isPageCachedOnDisk(cachePath)
                }
                if (ready) {
                    dispatchReady(index)
                } else if (takeReadyWaiters(index).isNotEmpty()) {
                    notifyPageFailed(index, "WebDAV download incomplete")
                }
            } catch (e: CancellationException) {
                val owning = downloadJobs.owns(index, self)
                // retryFolderDownloadAfterCancel decides from the closed flag, the scope's
                // activity and ownership whether the cancellation is passed on.
                if (!retryFolderDownloadAfterCancel(closed.get(), scope.coroutineContext.isActive, owning)) {
                    throw CancellationException("folder loader closed")
                }
                // The waiters of a cancelled job that owned the index are put back. The index is
                // then released before ensureDownload, so that the fresh job can register; it runs
                // the waiters again when it finishes.
                if (owning) {
                    val waiters = takeReadyWaiters(index)
                    if (waiters.isNotEmpty()) {
                        waiters.forEach { addReadyWaiter(index, it) }
                        downloadJobs.release(index, self)
                        ensureDownload(index)
                    }
                }
            } catch (e: Throwable) {
                // Other errors are reported only while this job still owns the index and someone
                // is waiting for the page.
                if (downloadJobs.owns(index, self) && takeReadyWaiters(index).isNotEmpty()) {
                    notifyPageFailed(index, e.message)
                }
            } finally {
                // The index is released however the job ends, so that later requests can start a
                // new download.
                downloadJobs.release(index, self)
            }
        }
        if (downloadJobs.register(index, newJob)) newJob.start() else newJob.cancel()
    }

    override fun close() {
        // The flag is set first, so that ensureDownload and any cancelled job see the loader as
        // closed and do not start a retry.
        closed.set(true)
        readyWaiters.clear()
        downloadJobs.cancelAll()
        super.close()
    }

    /**
     * Returns false on any failure, including a page that is neither in memory nor on disk.
     */
    override fun savePage(index: Int, file: Path) = runCatching {
        ramPages[index]?.let { bytes ->
            file.toFile().writeBytes(bytes)
            return@runCatching
        }
        val cachePath = WebDavCache.resolveReaderPath(cachePathOf(index))
        if (!WebDavCache.isCachedOnDisk(cachePath)) error("Not cached")
        cachePath.sendTo(file)
    }.isSuccess

    override fun convertDestPath(index: Int) = cachePathOf(index)

    override fun getImageExtension(index: Int): String? = FileUtils.getExtensionFromFilename(imageFileNames[index])

    override fun openSource(index: Int): ImageSource {
        // The memory bytes are wrapped as they are and stay owned by ramPages, so close has
        // nothing to free.
        ramPages[index]?.let { bytes ->
            val buffer = ByteBuffer.wrap(bytes)
            return object : ByteBufferSource {
                override val source: ByteBuffer = buffer
                override fun close() = Unit
            }
        }
        val name = imageFileNames[index]
        val cachePath = WebDavCache.resolveReaderPath(cachePathOf(index))
        if (WebDavCache.isCachedOnDisk(cachePath)) {
            return object : PathSource {
                override val source: Path = cachePath
                override val type: String by lazy {
                    // The image type comes from the cache file's extension, then from the remote
                    // name's extension, and falls back to "jpg".
                    FileUtils.getExtensionFromFilename(cachePath.name) ?: FileUtils.getExtensionFromFilename(name) ?: "jpg"
                }
                override fun close() = Unit
            }
        }
        // Callers are expected to open a page only after its waiter has fired; otherwise this
        // throws.
        error("WebDAV page $index not downloaded")
    }

    override fun prefetchPages(pages: List<Int>, bounds: IntRange) {
        // Without the network cache only requested pages are downloaded, into memory.
        if (!Settings.disableReaderNetworkCache.value) pages.forEach { ensureDownload(it) }
    }

    override fun onRequest(index: Int, force: Boolean, orgImg: Boolean) {
        // A request always passes a waiter, so a page that is already cached still gets a job that
        // reports it ready at once.
        ensureDownload(index) { notifySourceReady(index, orgImg) }
    }

    override fun releaseRamPage(index: Int) {
        ramPages.remove(index)
    }

    override fun onForeground() {
        // Every running download is cancelled before the base class handles the return to the
        // foreground.
        downloadJobs.cancelAll()
        super.onForeground()
    }

    /** Waiters and memory pages leave with the decoded window, downloads with the wider source window. */
    override fun onNavigation(demand: ReaderDemand) {
        // For example, with decoded pages 4 to 6, the waiter for page 9 is dropped, but its
        // download keeps running if page 9 is still among the source pages.
        readyWaiters.keys.filter { it !in demand.decodedPages }.forEach { readyWaiters.remove(it) }
        ramPages.keys.filter { it !in demand.decodedPages }.forEach { ramPages.remove(it) }
        downloadJobs.cancelOutside(demand.sourcePages)
    }
}
