/*
 * Keeps a tar chunk engine listed up to the reader's latest page by polling a shared counter,
 * publishing progress and periodic index snapshots, then writes a final index once listing
 * completes.
 */
package unnamed

import com.elroro.core.util.logcat
import com.sydedex.elroro.gallery.PageLoader as PreloadTask
import com.sydedex.elroro.library.ArchiveStreamPageCache
import com.sydedex.elroro.library.TarChunkEngine
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Background tar-chunk pump. Each time [pageCounter] changes, extends [engine] through that
 * high-water mark under [mutex], grows [progress] and saves the index every 8 listed pages.
 * Stops once the engine is complete or aborted.
 */
internal suspend fun CoroutineScope.prefetchTarChunks(
    engine: TarChunkEngine,
    pageCounter: AtomicInteger,
    mutex: Mutex,
    progress: PreloadTask,
    pageSet: ConcurrentHashMap<Int, TarPageEntry>,
) {
    try {
        // -1 forces a first pass. Work runs whenever the counter differs from the last value, so a
        // drop also triggers a pass.
        var highWater = -1
        while (isActive && !engine.isComplete() && !engine.isAborted()) {
            val reader = pageCounter.get()
            if (reader != highWater) {
                highWater = reader
                mutex.withLock {
                    engine.ensureThroughHighWater(highWater)
                }
                progress.growTo(engine.listedCount())
                // The check only sees the count after each pass, so a pass going from 7 to 12
                // listed pages saves nothing.
                if (engine.listedCount() % 8 == 0 || engine.isComplete()) {
                    ArchiveStreamPageCache.saveIndexAsync(engine.toIndex(allExtracted = false))
                }
                // Skipping the delay lets a change that arrived during the pass be handled at
                // once.
                continue
            }
            delay(50)
        }
        if (engine.isComplete()) {
            // allExtracted is true when pageSet holds at least as many entries as there are listed
            // pages.
            val all = pageSet.size >= engine.listedCount()
            ArchiveStreamPageCache.saveIndexAsync(engine.toIndex(allExtracted = all))
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine ends as cancelled. Other errors end the loop
        // and are logged only if the engine was not aborted.
        throw e
    } catch (e: Throwable) {
        if (!engine.isAborted()) {
            logcat("TarChunk", e)
        }
    }
}
