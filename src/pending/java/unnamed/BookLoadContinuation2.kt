/*
 * Writes the reading progress for a book on the IO dispatcher and then calls syncProgress. A
 * failure in either step is swallowed.
 */
package unnamed

import com.dorvatix.data.Book
import com.dorvatix.data.MangaDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class BookLoadContinuation2(
    private val mangaDao: MangaDao,
    private val scope: CoroutineScope,
    private val repository: ReaderSession,
) {
    suspend fun MangaLoadState(
        name: Book,
        assetFiles: Long,
        current: Int,
        path: String,
    ) {
        try {
            withContext(Dispatchers.IO) {
                mangaDao.saveProgress(name, path, current, assetFiles)
            }
            // This runs only if the save returned normally, and it runs back on the caller's
            // dispatcher. Exceptions from either call end in the empty catch.
            syncProgress(mangaDao, scope, repository, name, assetFiles, current)
        } catch (_: Exception) {
            // Saving progress is best effort.
        }
    }
}
