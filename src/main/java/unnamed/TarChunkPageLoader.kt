/*
 * Serves the pages of a tar archive to the reader and scans the archive only as far as the pages
 * asked for. A request first checks whether the page is already extracted. If it is not, one IO
 * coroutine per page runs the engine up to that index under the mutex and then reports the page
 * ready or failed on the main thread. The page map, in-flight map, job map, frontier and preload
 * job are passed in rather than owned here.
 */
package unnamed

import com.sydedex.elroro.gallery.ArchivePathSource
import com.sydedex.elroro.gallery.PageLoader
import com.sydedex.elroro.gallery.ReaderDemand
import com.sydedex.elroro.image.ImageSource
import com.sydedex.elroro.library.ArchiveCoverCache
import com.sydedex.elroro.library.ArchiveStreamPageCache
import com.sydedex.elroro.library.TarChunkEngine
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okio.Path

/**
 * Pages of a tar book read through a [TarChunkEngine]: a page is served from [pages] (the pages on
 * disk) or the engine scans on to it, under [lock], when the reader asks. Moving through the book
 * raises [prefetchUntil], [prefetchCount] pages past the reader, for the background scan in
 * [preloadJob] to follow.
 */
internal class TarChunkPageLoader(
    private val engine: TarChunkEngine,
    scope: CoroutineScope,
    private val sourceName: String,
    private val pages: ConcurrentHashMap<Int, Path>,
    private val cacheKey: String,
    private val coverSeeded: AtomicBoolean,
    private val pageInFlight: ConcurrentHashMap<Int, in Any>,
    private val prefetchUntil: AtomicInteger,
    private val prefetchCount: Int,
    private val preloadJob: AtomicReference<Job?>,
    private val pageJobs: ConcurrentHashMap<Int, Job>,
    private val lock: Mutex,
    startIndex: Int,
    pageCount: Int,
) : PageLoader(scope, null, startIndex, pageCount, false, false) {
    override val title: String get() = sourceName

    /**
     * The engine's member extension comes first, then the extension of the cached file's name, or
     * null when neither is known.
     */
    override fun getImageExtension(index: Int): String? =
        engine.memberForIndex(index)?.ext ?: pages[index]?.name?.substringAfterLast('.')

    private fun raiseFrontier(index: Int) {
        // The frontier only rises: with prefetchCount 5 and a frontier of 10, a request for page 3
        // keeps 10, and a request for page 8 raises it to 13.
        prefetchUntil.updateAndGet { maxOf(it, index + prefetchCount) }
    }

    /** Records page [index] as on disk once the engine wrote it; the first page also seeds the cover. */
    private fun markOnDisk(index: Int): Boolean {
        if (pages[index] == null) {
            // A page that is not yet recorded counts only once the engine lists its member and
            // reports it written; its path is then derived from the cache key, index and
            // extension.
            val ext = engine.memberForIndex(index)?.ext ?: return false
            if (!engine.isKnownOnDisk(index)) return false
            pages[index] = ArchiveStreamPageCache.pagePath(cacheKey, index, ext)
        }
        // compareAndSet lets exactly one caller schedule the cover from page 0, even when several
        // threads mark it.
        if (index == 0 && coverSeeded.compareAndSet(false, true)) {
            ArchiveCoverCache.scheduleEncodeFromExtractedPage(cacheKey, pages.getValue(0))
        }
        return true
    }

    override fun onRequest(index: Int, force: Boolean, orgImg: Boolean) {
        raiseFrontier(index)
        if (!force && markOnDisk(index)) {
            notifySourceReady(index, orgImg)
            return
        }
        // A second request for a page already being fetched returns at once, because the first
        // request's result sends the notification.
        if (pageInFlight.putIfAbsent(index, true) != null) return
        val job = scope.launch(Dispatchers.IO) {
            val ok = try {
                // Any exception becomes false, and so does a page the scan did not reach, so the
                // reader is told the page failed.
                runCatching {
                    lock.withLock { engine.ensureThrough(index) }
                    growTo(engine.listedCount())
                    markOnDisk(index)
                }.getOrDefault(false)
            } finally {
                // These are cleared before notifying, so a retry after a failure can start a new
                // fetch.
                pageInFlight.remove(index)
                pageJobs.remove(index)
            }
            withContext(Dispatchers.Main) {
                if (ok) notifySourceReady(index, orgImg) else notifyPageFailed(index, "TAR page $index not found")
            }
        }
        pageJobs[index] = job
        // If the job finished before it was stored, its own removal has already run, so the entry
        // is dropped here instead.
        if (job.isCompleted) pageJobs.remove(index)
    }

    override fun onNavigation(demand: ReaderDemand) {
        raiseFrontier(demand.navigation.anchor)
    }

    override fun openSource(index: Int): ImageSource {
        val ext = getImageExtension(index) ?: "bin"
        return ArchivePathSource(pages[index] ?: ArchiveStreamPageCache.pagePath(cacheKey, index, ext), ext)
    }

    override fun prefetchPages(pages: List<Int>, bounds: IntRange) {
        // Here pages is the parameter, not the page map; the frontier rises to one past the
        // highest listed page, so [4, 7, 5] gives at least 8.
        pages.maxOrNull()?.let { prefetchUntil.updateAndGet { old -> maxOf(old, it + 1) } }
    }

    /**
     * Returns false when the page is not recorded or the copy throws, which includes an existing
     * target, since copyTo does not overwrite by default.
     */
    override fun savePage(index: Int, file: Path): Boolean = runCatching {
        val page = pages[index] ?: return@runCatching false
        page.toFile().copyTo(file.toFile())
        true
    }.getOrDefault(false)

    override fun close() {
        // getAndSet(null) detaches the job, so it is cancelled at most once.
        preloadJob.getAndSet(null)?.cancel()
        super.close()
    }
}
