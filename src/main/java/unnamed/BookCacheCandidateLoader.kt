/*
 * Finds visible local books that are candidates for caching and publishes them to Compose state.
 * load reads the current book list once and keeps only books whose path has none of the three
 * listed scheme prefixes, that are not queued, that have no completed batch chapters on disk and
 * that have no disk artifacts. It then writes those books as id/title pairs into candidates. An
 * empty result or any exception runs a DiagnosticTask on the main thread, while a non-empty result
 * sets selectionState to true. isLoading stays true for the whole call and is reset in finally,
 * even on failure.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.dorvatix.data.MangaDatabase
import com.dorvatix.sr.SrCore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class BookCacheCandidateLoader(
    private val isLoading: MutableState<Boolean>,
    private val candidates: MutableState<Any>,
    private val selectionState: MutableState<Any>,
    private val context: Context
) {
    suspend fun load() {
        isLoading.value = true
        try {
            val dao = MangaDatabase.getDatabase(context).mangaDao()
            // Collecting into sets makes each membership check in the filter a hash lookup, and
            // several queue entries for one book collapse to a single id.
            val queueBookIds = SrCore.queueStore.load().map { it.bookId }.toSet()
            val diskCompletedBookIds = SrCore.diskCache.getCompletedBatchChapters().map { it.bookId }.toSet()

            // Local books that are neither queued nor already cached.
            val books = dao.getVisibleBooks().first()
                .filter { book ->
                    !book.filePath.startsWith("smb:") &&
                        !book.filePath.startsWith("webdav:") &&
                        !book.filePath.startsWith("komga:") &&
                        book.id !in queueBookIds &&
                        book.id !in diskCompletedBookIds &&
                        !SrCore.diskCache.hasArtifactsForBook(book.id)
                }

            // A book with id 7 and displayTitle "A" becomes Pair(7, "A"); candidates is typed Any,
            // so readers must cast it back to the list of pairs.
            candidates.value = books.map { Pair(it.id, it.displayTitle) }

            if (books.isEmpty()) {
                withContext(Dispatchers.Main) {
                    (DiagnosticTask(context, null, 14) as suspend CoroutineScope.() -> Unit).invoke(this)
                }
            } else {
                withContext(Dispatchers.Main) {
                    selectionState.value = true
                }
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                (DiagnosticTask(context, null, 15) as suspend CoroutineScope.() -> Unit).invoke(this)
            }
        } finally {
            isLoading.value = false
        }
    }
}
