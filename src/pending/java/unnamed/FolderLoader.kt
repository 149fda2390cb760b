package unnamed

import com.elroro.core.database.model.SmbSourceEntity
import com.elroro.core.files.sendTo
import com.sydedex.elroro.Settings
import com.sydedex.elroro.gallery.KeyedJobRegistry
import com.sydedex.elroro.gallery.PageLoader
import com.sydedex.elroro.gallery.RamByteSink
import com.sydedex.elroro.gallery.ReaderDemand
import com.sydedex.elroro.image.ImageSource
import com.sydedex.elroro.library.ZipAsDirListing
import com.sydedex.elroro.library.ZipMemberCover
import com.sydedex.elroro.smb.SmbCache
import com.sydedex.elroro.smb.SmbGateway
import com.sydedex.elroro.util.FileUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * SMB page loader implementation.
 * Manages downloading and serving of SMB pages.
 *
 * [closed] is set by [close] and checked before a new page request is started.
 *
 * @property pageCount Total number of pages
 * @property folderPath SMB folder path
 * @property source SMB source entity
 * @property ramPages RAM cache for pages
 */
class FolderLoader(
    scope: CoroutineScope,
    private val pageCount: Int,
    private val folderPath: String,
    private val source: SmbSourceEntity,
    private val closed: AtomicBoolean,
    private val readyWaiters: ConcurrentHashMap<Int, CopyOnWriteArrayList<PageRequest>>,
    private val jobs: KeyedJobRegistry,
    private val rootPath: String,
    private val fileNames: List<String>,
    private val ramPages: ConcurrentHashMap<Int, ByteArray>,
    private val progressFlow: MutableStateFlow<PageProgress?>,
    private val errorFlow: MutableStateFlow<PageError?>,
    private val statusFlow: MutableStateFlow<ModeLoadState?>,
    private val retryFlow: MutableStateFlow<Unit>,
    indices: Int,
) : PageLoader(
    title = null,
    scope = scope,
    indices = indices,
    pageCount = pageCount,
    legacyReader = false,
) {
    private val displayName by lazy { displayNameOf(folderPath, source) }

    /**
     * Gets the file extension for a page.
     * Extracts extension from filename.
     * @param index The page index
     * @return The file extension
     */
    override fun getImageExtension(index: Int): String? {
        val fileName = fileNames[index]
        return FileUtils.getExtensionFromFilename(fileName)
    }

    /**
     * RAM bytes win over the disk cache; null means the page is neither in RAM nor cached on disk
     * yet.
     */
    override fun openSource(index: Int): ImageSource? =
        ramPages[index]?.let { ByteBufferSource(ByteBuffer.wrap(it)) }
            ?: run {
                val fileName = fileNames[index]
                val sourcePath = SmbCache.cachePath(source.id, folderPath, fileName)
                val cached = SmbCache.resolveReaderPath(sourcePath)
                if (SmbCache.isCachedOnDisk(cached)) {
                    SmbPageSource(cached, fileName)
                } else {
                    logWarn("SMB page $index not downloaded")
                    null
                }
            }

    override fun convertDestPath(index: Int): CachePath =
        SmbCache.cachePath(source.id, folderPath, fileNames[index])

    override fun releaseRamPage(index: Int) {
        ramPages.remove(index)
    }

    /**
     * Any failure, including the "Not cached" check, turns into false instead of throwing.
     */
    override fun savePage(index: Int, dst: CachePath): Boolean = runCatching {
        val data = ramPages[index]
        when {
            data != null -> File(dst.path).writeBytes(data)
            else -> {
                val cached = SmbCache.resolveReaderPath(SmbCache.cachePath(source.id, folderPath, fileNames[index]))
                check(SmbCache.isCachedOnDisk(cached)) { "Not cached" }
                cached.sendTo(dst)
            }
        }
    }.isSuccess

    override val title: String get() = displayName

    /**
     * Closes and cleans up resources.
     */
    override fun close() {
        // Setting closed first makes requestPage reject new work; clearing waiters before
        // cancelling means cancelled jobs' finally blocks notify nobody.
        closed.set(true)
        readyWaiters.clear()
        jobs.cancelAll()
        super.close()
    }

    /**
     * Records the caller in [readyWaiters] and submits a registry-managed download job.
     */
    override fun onRequest(index: Int, isHorizontal: Boolean, initial: Boolean) {
        requestPage(index, PageRequest(this, index, initial))
    }

    /**
     * Queues downloads for [pageList] unless the reader network cache is disabled.
     */
    override fun prefetchPages(pageList: List<Int>, bounds: IntRange) {
        if (!Settings.disableReaderNetworkCache.value) pageList.forEach { requestPage(it) }
    }

    /**
     * Starts a download job for [position] unless the page is already available or a job
     * for it is still running. A non-null [priority] is registered as a waiter first.
     */
    private fun requestPage(position: Int, priority: PageRequest? = null) {
        // The range check also keeps fileNames[position] from going out of bounds.
        if (closed.get() || position !in 0 until pageCount) return
        val fileName = fileNames[position]
        val out = SmbCache.cachePath(source.id, folderPath, fileName)
        val disableCache = Settings.disableReaderNetworkCache.value
        // Only prefetches skip available pages; a caller request continues so its waiter gets
        // registered and later notified.
        if (priority == null && !disableCache && SmbCache.isPageCached(out)) return
        if (priority == null && disableCache && ramPages.containsKey(position)) return
        // The waiter is added before the owner check, so a job already running reaches it in its
        // finally block or, if that already ran, in a completion handler.
        priority?.let { p -> readyWaiters.getOrPut(position) { CopyOnWriteArrayList() }.add(p) }
        // A job that is still running for this page keeps serving it.
        val owner = jobs.owner(position)
        if (owner != null && !owner.isCompleted) {
            if (priority != null) owner.invokeOnCompletion { dispatchReady(position) }
            return
        }
        // Lazy start means the body runs only after jobs.register accepts the job; a rejected job
        // is cancelled before it ever runs.
        val job = scope.async(Dispatchers.IO, start = CoroutineStart.LAZY) {
            try {
                downloadPage(position)
            } finally {
                // Release the waiters left for this page once the job ends.
                dispatchReady(position)
            }
        }
        if (jobs.register(position, job)) {
            job.start()
        } else {
            job.cancel()
        }
    }

    /**
     * Removes and returns the waiters registered for [position].
     */
    private fun takeReadyWaiters(position: Int): List<PageRequest> =
        readyWaiters.remove(position)?.toList().orEmpty()

    /**
     * Invokes every waiter for [position]; a failing waiter does not stop the others.
     */
    private fun dispatchReady(position: Int) {
        // The waiters are removed before they are invoked, so each is called at most once per job
        // end.
        takeReadyWaiters(position).forEach { waiter -> runCatching { waiter() } }
    }

    /**
     * Cancels pending downloads and reconnects the source if it is not connected.
     */
    override fun onForeground() {
        jobs.cancelAll()
        super.onForeground()
        if (!SmbGateway.isSourceConnected(source)) {
            scope.launch(Dispatchers.IO) { connectOrToast(source, rootPath) }
        }
    }

    override fun onNavigation(window: ReaderDemand) {
        val windowIndices = window.sourcePages
        val decoded = window.decodedPages
        // ConcurrentHashMap tolerates removal while iterating; waiters for pages no longer decoded
        // are dropped.
        readyWaiters.forEach { key, _ -> if (key !in decoded) readyWaiters.remove(key) }
        // Keys are copied first so removal does not affect the loop.
        ramPages.keys.toList().forEach { index -> if (index !in decoded) ramPages.remove(index) }
        // Jobs are kept for all source pages, which can be wider than the decoded set used above.
        jobs.cancelOutside(windowIndices)
    }

    /**
     * Downloads a page from SMB unless it is already in RAM or cached on disk.
     * Pages inside ZIP archives are extracted in memory. The bytes are kept in
     * [ramPages] only while the page is a decoded demand.
     */
    private suspend fun downloadPage(position: Int) {
        // Returning early still runs the caller's finally, so waiters are released.
        if (ramPages.containsKey(position)) return
        val fileName = fileNames[position]
        if (SmbCache.isPageCachedOnDisk(SmbCache.cachePath(source.id, folderPath, fileName))) return
        // An empty folderPath avoids a leading slash, e.g. "a" and "1.jpg" give "a/1.jpg", ""
        // gives "1.jpg".
        val fullPath = if (folderPath.isNotEmpty()) "$folderPath/$fileName" else fileName
        val zipInfo = ZipAsDirListing.zipMemberPath(fullPath)
        if (zipInfo != null) {
            val (zipFile, memberName) = zipInfo
            // The key is per source and archive, so members of one ZIP share it.
            val cacheKey = "smb:${source.id}:$zipFile"
            val bytes = ZipMemberCover.extractBytes(
                cacheKey,
                memberName,
                sourceFactory = SmbArchiveSourceFactory(source, rootPath, zipFile),
            ) ?: error("Cannot extract ZIP member $memberName from $zipFile")
            // Bytes for a page that left the decoded demand during extraction are discarded, not
            // stored.
            if (!isDecodedDemand(position)) return
            ramPages[position] = bytes
            return
        }
        val bytes = RamByteSink().also {
            SmbGateway.downloadFile(source, rootPath, fullPath, it)
        }.take()
        // Same rule as for ZIP members: only decoded pages keep their bytes in RAM.
        if (!isDecodedDemand(position)) return
        ramPages[position] = bytes
    }

}
