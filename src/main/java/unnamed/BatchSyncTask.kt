/*
 * Holds one list of items and hands it either to the processor's scan or, as books, to AutoTagger
 * with the processor's context.
 */
package unnamed

import com.dorvatix.data.Book

class BatchSyncTask(
    private val scanner: BookSyncProcessor,
    private val items: List<Any>
) {
    suspend fun run() {
        scanner.scan(items)
    }

    suspend fun runAutoTag() {
        try {
            // Generic casts are erased, so a list of non-Book items passes here; any exception
            // from tagging is caught and ignored.
            @Suppress("UNCHECKED_CAST")
            AutoTagger.autoTagBooks(items as List<Book>, scanner.context)
        } catch (e: Exception) {
        }
    }
}
