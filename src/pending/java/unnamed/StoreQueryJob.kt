/*
 * Searches the store for the query through LibraryHelpers, either in the caller's coroutine
 * context or switched onto Dispatchers.IO.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StoreQueryJob(
    private val store: ReaderSession,
    private val query: String,
) {
    suspend fun run() = LibraryHelpers.collectSearchResults(store, query, 0)
    suspend fun runOnIo() = withContext(Dispatchers.IO) {
        LibraryHelpers.collectSearchResults(store, query, 0)
    }
}
