/*
 * Writes an archive's cover image to coverPath from the page stored under key 0 in the shared
 * extracted-page map, ignoring any failure.
 */
package unnamed

import com.sydedex.elroro.library.ArchiveCoverCache

import java.util.concurrent.ConcurrentHashMap

import okio.Path

import kotlinx.coroutines.CoroutineScope

class ArchiveCoverWriter(
    private val coverPath: String,
    private val extractedPages: ConcurrentHashMap<Int, Path>
) {
    suspend fun write(scope: CoroutineScope) {
        try {
            // If page 0 has not been extracted yet, the method returns and writes nothing.
            val first = extractedPages[0] ?: return
            ArchiveCoverCache.writeCoverFromExtractedPage(coverPath, first)
        } catch (e: Throwable) { /* failures are ignored */ }
    }
}
