/*
 * Serves pages of a solid archive that an extraction engine unpacks in order, mapping each
 * extracted index to its cache file in pageFiles. The engine's callbacks grow the page count and
 * mark pages ready. Reader requests and prefetches raise extractTarget, and requestPage launches
 * at most one active extraction job per page on the IO dispatcher. Callers waiting on a page are
 * parked in pageWaiters until markPageExtracted runs them. The maps and atomics come in through
 * the constructor, and close aborts the engine, cancels jobs and persists the index.
 */
package unnamed

import android.util.Log
import com.sydedex.elroro.gallery.PageLoader
import com.sydedex.elroro.gallery.ReaderDemand
import com.sydedex.elroro.gallery.SolidExtractEngine
import com.sydedex.elroro.gallery.progressiveDiscoveryTarget
import com.sydedex.elroro.image.ImageSource
import com.sydedex.elroro.library.SolidExtractCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okio.Path as CachePath
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

class ArchivePageLoader(
    private val engine: SolidExtractEngine,
    private val scope: CoroutineScope,
    bookTitle: String,
    private val pageFiles: ConcurrentHashMap<Int, CachePath>,
    private val bookKey: String,
    private val prefetchCount: Int,
    private val extractJob: AtomicReference<Job?>,
    private val pendingJobs: ConcurrentHashMap<Int, Job>,
    private val pageWaiters: ConcurrentHashMap<Int, CopyOnWriteArrayList<() -> Unit>>,
    private val extractTarget: AtomicInteger,
    private val extractStarted: AtomicBoolean,
    prefetchBefore: Int,
    prefetchAfter: Int,
) : PageLoader(
    scope,
    null,
    prefetchBefore,
    prefetchAfter,
    false,
    false,
) {
    private val titleState = lazy { bookTitle }

    init {
        // Both engine callbacks are set once here: listing grows the page count, and each finished
        // page goes through markPageExtracted.
        engine.onListed = { count ->
            growTo(count)
        }
        engine.onPageReady = { index ->
            markPageExtracted(index)
        }
    }

    /** Raises [extractTarget] so that it covers [idx]. */
    fun bumpTarget(idx: Int) {
        val old = extractTarget.get()
        // updateAndGet keeps the maximum, so the target never shrinks: with target 5, idx 9 makes
        // it 10 and idx 2 leaves it at 5.
        extractTarget.updateAndGet { prev -> maxOf(prev, idx + 1) }
        val newT = extractTarget.get()
        Log.i(TAG, "bumpTarget idx=$idx old=$old new=$newT")
    }

    override fun onNavigation(demand: ReaderDemand) {
        // The navigation demand and its sourceAhead are turned into an index that then raises the
        // extraction target.
        val target = progressiveDiscoveryTarget(demand, demand.sourceAhead)
        Log.i(TAG, "onNavigation anchor=${demand.navigation.anchor} visibleEnd=${demand.navigation.visiblePages.last} sourceAhead=${demand.sourceAhead} target=$target")
        bumpTarget(target)
    }

    override val title: String
        get() = titleState.value

    override fun close() {
        // The engine is aborted before jobs are cancelled and waiters dropped. Dropped waiters are
        // never invoked, and the index is then persisted with the engine's completeness.
        engine.abort()
        extractJob.getAndSet(null)?.cancel()
        val jobs = pendingJobs.values.toList()
        jobs.forEach { it.cancel() }
        pendingJobs.clear()
        pageWaiters.clear()
        engine.persistIndex(engine.isComplete(), true)
        super.close()
    }

    override fun getImageExtension(index: Int): String? = engine.extOf(index)

    override fun openSource(index: Int): ImageSource {
        // Unknown extensions fall back to "bin". A page absent from pageFiles throws, so it must
        // be extracted or found by hasPage first.
        val ext = engine.extOf(index) ?: "bin"
        val path = pageFiles[index]
            ?: error("Solid page $index not extracted")
        return ArchiveImageSource(path, ext)
    }

    override fun onRequest(index: Int, force: Boolean, notifyAlways: Boolean) {
        Log.i(TAG, "onRequest idx=$index force=$force prefetchN=$prefetchCount")
        // Extraction is pushed prefetchCount pages past the request: request 10 with prefetchCount
        // 4 makes the target at least 15.
        bumpTarget(index + prefetchCount)
        requestPage(index, priority = true, onReady = PageRequest(this, index, notifyAlways))
    }

    override fun prefetchPages(pages: List<Int>, prefetchSize: PrefetchCallback) {
        // Prefetches register no waiter, and the target follows the last page in the list, not the
        // largest.
        pages.forEach { index -> requestPage(index, priority = false, onReady = null) }
        pages.lastOrNull()?.let { bumpTarget(it + prefetchCount) }
    }

    /**
     * Copies from the known path, else from the disk cache path if that file exists. Any failure,
     * including an unknown extension or no cached file, returns false.
     */
    override fun savePage(index: Int, file: CachePath): Boolean = runCatching {
        val ext = engine.extOf(index) ?: return@runCatching false
        val src = pageFiles[index] ?: run {
            val p = SolidExtractCache.pagePath(bookKey, index, ext)
            if (SolidExtractCache.isCachedFile(p)) p else null
        } ?: error("Not cached")
        src.toFile().copyTo(file.toFile(), overwrite = true)
        true
    }.getOrElse { false }

    fun requestPage(index: Int, priority: Boolean, onReady: PageRequest?) {
        if (index < 0) return
        val cache = pageFiles
        val waiters = pageWaiters
        // The waiter is added before the cache check, so an extraction that finishes in between
        // still finds and runs it.
        if (onReady != null) {
            val list = waiters.getOrPut(index) { CopyOnWriteArrayList() }
            list.add(onReady)
        }
        if (cache.containsKey(index)) {
            // For a page already extracted, markPageExtracted runs again to call and clear the
            // waiters at once. Without a waiter nothing more happens.
            onReady?.let { markPageExtracted(index) }
            return
        }
        val jobs = pendingJobs
        val existing = jobs[index]
        // An active job for this page already covers the request.
        if (existing?.isActive == true) return
        val priorityFlag = priority
        val job = scope.launch(Dispatchers.IO) {
            pageExtractTask(this@ArchivePageLoader, index, engine, waiters, scope, jobs, priorityFlag)
        }
        // The job is launched before it is registered. If another caller registered an active job
        // first, this one is cancelled; a finished entry is replaced.
        val prev = jobs.putIfAbsent(index, job)
        if (prev != null) {
            if (prev.isActive) {
                job.cancel()
            } else {
                jobs[index] = job
            }
        }
    }

    /**
     * Besides pageFiles, a page counts as present if the engine knows it is on disk or its cache
     * file exists. Its path is then recorded so openSource can use it.
     */
    fun hasPage(index: Int): Boolean {
        if (pageFiles.containsKey(index)) return true
        val ext = engine.extOf(index) ?: return false
        val p = SolidExtractCache.pagePath(bookKey, index, ext)
        if (engine.isKnownOnDisk(index) || SolidExtractCache.isCachedFile(p)) {
            pageFiles[index] = p
            return true
        }
        return false
    }

    fun markPageExtracted(index: Int) {
        // Without a known extension the page is ignored entirely.
        val ext = engine.extOf(index) ?: return
        val path = SolidExtractCache.pagePath(bookKey, index, ext)
        pageFiles[index] = path
        growTo(engine.listedCount())

        // compareAndSet lets cover extraction start only on the first marking of page 0 while
        // extractStarted is false.
        if (index == 0 && extractStarted.compareAndSet(false, true)) {
            scope.launch(Dispatchers.IO) {
                extractCover(bookKey, path)
            }
        }

        // Waiters are removed before they run, so each runs once, and one that throws does not
        // stop the rest.
        pageWaiters.remove(index)?.forEach { waiter ->
            runCatching { waiter() }
        }
    }
}

private const val TAG = "SolidExtract"
