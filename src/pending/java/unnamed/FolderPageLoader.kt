/*
 * Serves the pages of a solid archive to a reader, extracting them on demand through the engine
 * and keeping them in a disk cache. The maps shared with the caller hold the extracted page paths,
 * one extraction job per index, and the callbacks waiting for each index. targetIndex marks how
 * far extraction should reach. requestPage registers a waiter and launches an ExtractTask.
 * markPageExtracted records the path, grows the page count to the engine's listed count and runs
 * that index's waiters. close stops everything and persists the engine index.
 */
package unnamed

import android.util.Log
import com.sydedex.elroro.gallery.PageLoader
import com.sydedex.elroro.gallery.ReaderDemand
import com.sydedex.elroro.gallery.SolidExtractEngine
import com.sydedex.elroro.gallery.progressiveDiscoveryTarget
import com.sydedex.elroro.image.ImageSource
import com.sydedex.elroro.library.SolidExtractCache
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FolderPageLoader(
    private val engine: SolidExtractEngine,
    private val scope: CoroutineScope,
    sourceTitle: String,
    private val pageUris: ConcurrentHashMap<Int, PathHolder>,
    private val cacheKey: String,
    private val prefetchCount: Int,
    private val activeJob: AtomicReference<Job?>,
    private val extractJobs: ConcurrentHashMap<Int, Job>,
    private val waiters: ConcurrentHashMap<Int, CopyOnWriteArrayList<ActionCallback>>,
    private val targetIndex: AtomicInteger,
    private val firstPageCached: AtomicBoolean,
    startPage: Int,
    pageCount: Int,
) : PageLoader(scope, null, startPage, pageCount, false, false) {

    private val titleState = LazyTitle(StringSource(sourceTitle, 11))

    init {
        // Routes the engine's listing and page-ready events back to this loader, with code 0 for
        // listing and code 1 for page ready.
        engine.setOnListed(PageGrowAction(this, 0))
        engine.setOnPageReady(PageGrowAction(this, 1))
    }

    /**
     * Aborts the engine first so no new pages arrive, then cancels jobs from a snapshot of the
     * map. Waiters are dropped without being invoked, and the engine index is saved along with its
     * completion state.
     */
    override fun close() {
        engine.abort()
        activeJob.getAndSet(null)?.cancel()
        extractJobs.values.toList().forEach { it.cancel() }
        extractJobs.clear()
        waiters.clear()
        engine.persistIndex(engine.isComplete(), true)
        super.close()
    }

    override fun getImageExtension(i: Int): String? = engine.extOf(i)

    override fun getTitle(): String = titleState.value

    /**
     * targetIndex never decreases: at 10, a bump to 5 leaves 10 and a bump to 14 gives 14. The
     * logged old and new values are separate reads and can include other threads' updates.
     */
    fun bumpTarget(i: Int) {
        val old = targetIndex.get()
        targetIndex.updateAndGet { maxOf(it, i) }
        val new = targetIndex.get()
        Log.i("SolidExtract", "bumpTarget idx=$i old=$old new=$new")
    }

    /**
     * The callback is registered before the cache check, so an already extracted page is delivered
     * at once through markPageExtracted. Without a callback, a cached page needs no work.
     */
    fun requestPage(i: Int, force: Boolean, bc: ActionCallback?) {
        if (i < 0) return
        if (bc != null) {
            val list = waiters.getOrPut(i) { CopyOnWriteArrayList() }
            list.add(bc)
            if (pageUris.containsKey(i)) {
                markPageExtracted(i)
                return
            }
        } else if (pageUris.containsKey(i)) {
            return
        }
        val existing = extractJobs[i]
        // An active job for this index already covers the request.
        if (existing?.isActive == true) return
        val job = scope.launch(
            Dispatchers.IO,
            block = ExtractTask(this, i, engine, waiters, scope, extractJobs, force, 1),
        )
        // Two callers can each launch a job. putIfAbsent keeps the first active one and cancels
        // the newcomer, while a finished previous job is replaced.
        val prev = extractJobs.putIfAbsent(i, job)
        if (prev != null) {
            if (prev.isActive) { job.cancel(); return }
            extractJobs[i] = job
        }
    }

    fun markPageExtracted(i: Int) {
        // With no known extension the method returns early, and that index's waiters stay
        // registered.
        val ext = engine.extOf(i) ?: return
        val py = SolidExtractCache.pagePath(cacheKey, i, ext)
        pageUris[i] = py
        growTo(engine.listedCount())
        // compareAndSet makes the first-page cache task run at most once per loader.
        if (i == 0 && firstPageCached.compareAndSet(false, true)) {
            scope.launch(Dispatchers.IO, block = CachedPageTask(cacheKey, py, 1))
        }
        // Waiters are removed before being invoked, so a callback that requests again starts a new
        // list; exceptions from callbacks are swallowed.
        waiters.remove(i)?.forEach { runCatching { it.invoke() } }
    }

    override fun onNavigation(demand: ReaderDemand) {
        val target = demand.progressiveDiscoveryTarget(demand.sourceAhead)
        Log.i("SolidExtract", "onNavigation anchor=${demand.navigation.anchor} visibleEnd=${demand.navigation.visiblePages.last} sourceAhead=${demand.sourceAhead} target=$target")
        bumpTarget(target)
    }

    override fun onRequest(i: Int, force: Boolean, prefetch: Boolean) {
        Log.i("SolidExtract", "onRequest idx=$i force=$force prefetchN=$prefetchCount")
        // For example, i=3 with prefetchCount=5 raises the target to at least 8; the page itself
        // is always requested with force set to true.
        bumpTarget(i + prefetchCount)
        requestPage(i, force = true, bc = ActionCallback(this, i, prefetch, 8))
    }

    override fun openSource(i: Int): ImageSource {
        val ext = engine.extOf(i) ?: "bin"
        // Callers must wait for the page's callback, because an index without a recorded path
        // throws here.
        val py = pageUris[i] ?: throw IllegalStateException("Solid page $i not extracted")
        return com.sydedex.elroro.gallery.ArchivePathSource(py, ext)
    }

    override fun prefetchPages(list: List<Int>, v: PrefetchCallback) {
        for (idx in list) {
            requestPage(idx, force = false, bc = null)
        }
        // An empty list issues no requests and leaves the target unchanged.
        val last = list.lastOrNull() ?: return
        bumpTarget(last + prefetchCount)
    }

    /**
     * Copies the extracted page, falling back to the cache path when the file is on disk; a
     * missing extension or any failure yields false.
     */
    override fun savePage(i: Int, py: PathHolder): Boolean = runCatching {
        val ext = engine.extOf(i) ?: return@runCatching false
        var src = pageUris[i]
        if (src == null) {
            src = SolidExtractCache.pagePath(cacheKey, i, ext).takeIf { SolidExtractCache.isCachedFile(it) }
                ?: throw IllegalStateException("Not cached")
        }
        FileCopier.copy(File(src.bytes.utf8()), File(py.bytes.utf8()))
        true
    }.getOrDefault(false)

    /**
     * A page found on disk is added to pageUris, so later checks and openSource hit the map
     * directly.
     */
    fun isPageCached(i: Int): Boolean {
        if (pageUris.containsKey(i)) return true
        val ext = engine.extOf(i) ?: return false
        val py = SolidExtractCache.pagePath(cacheKey, i, ext)
        if (!engine.isKnownOnDisk(i) && !SolidExtractCache.isCachedFile(py)) return false
        pageUris[i] = py
        return true
    }
}
