/*
 * Runs each function queued in request.store against a DataStoreWriter. The writer shares a new
 * mutex, a lock flag and a text holder filled from a cache snapshot. The method then empties the
 * queue, sets the lock flag and returns the text's hash, the cache size and the text.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CacheSyncCoroutine(
    private val cache: ChannelHost,
    private val request: CodepointTrieBuilder
) : suspend () -> Wrapper {

    override suspend fun invoke(): Wrapper {
        val storeMutex = Mutex()
        val locked = OrientationLock()
        val current = ErrorMessage()
        current.text = this.cache.snapshot(true).payload
        val writer = DataStoreWriter(storeMutex, locked, current, this.cache)
        val pending = this.request.store
        if (pending != null) {
            for (function in pending) {
                function.invoke(writer)
            }
        }
        // Clearing the queue after the loop means a second invoke runs none of these functions
        // again.
        this.request.store = null

        // The flag is set under the same mutex the writer was given.
        storeMutex.withLock {
            locked.locked = true
        }

        val text = current.text
        // A null text gives 0 instead of a hash.
        val result: Int = if (text != null) text.hashCode() else 0
        val version: Int = this.cache.size().read()
        return Wrapper(result, version, text)
    }
}
