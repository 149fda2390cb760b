package unnamed

import com.elroro.core.util.logcat
import com.sydedex.elroro.gallery.PageLoader
import com.sydedex.elroro.library.ArchiveStreamPageCache
import com.sydedex.elroro.library.TarChunkEngine
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Drives [TarChunkEngine] as a background coroutine. On each tick, reads the
 * current [counter] and extends the index to cover that page index.
 * Runs I/O under [mutex], updates [pageList], and saves the index whenever the
 * listed count is a multiple of 8 or the engine is complete.
 * Stops when [TarChunkEngine.isComplete], [TarChunkEngine.isAborted], or the
 * enclosing coroutine scope is cancelled.
 */
internal class TarChunkIndexer(
    private val engine: TarChunkEngine,
    private val counter: AtomicInteger,
    private val mutex: Mutex,
    private val pageList: PageLoader,
    private val pages: ConcurrentHashMap<*, *>,
) {
    suspend fun run(scope:CoroutineScope) {
        var lastRequestedHigh = -1
        try {
            while (scope.isActive && !engine.isComplete && !engine.isAborted) {
                val requested = counter.get()
                // An unchanged counter means the index already covers that page, so poll every 50
                // ms instead of redoing engine work.
                if (requested == lastRequestedHigh) {
                    delay(50)
                    continue
                }
                // The lock is held only around the engine I/O; growing the list and saving run
                // after it is released.
                mutex.lock()
                try {
                    engine.ensureThroughHighWater(requested)
                } finally {
                    mutex.unlock()
                }
                pageList.growTo(engine.listedCount())
                // Saving only when the count is a multiple of 8 bounds the save rate, e.g. after
                // pages 8, 16 and 24.
                if (engine.listedCount() % 8 == 0 || engine.isComplete) {
                    ArchiveStreamPageCache.saveIndexAsync(
                        engine.toIndex(false),
                    )
                }
                lastRequestedHigh = requested
            }
            if (engine.isComplete) {
                ArchiveStreamPageCache.saveIndexAsync(
                    engine.toIndex(pages.size >= engine.listedCount()),
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Errors raised after an abort are expected and not logged.
            if (!engine.isAborted) logcat("TarChunk", e)
        }
    }
}
