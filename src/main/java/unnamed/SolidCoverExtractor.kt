/*
 * Writes the archive's cover from an already extracted page and logs any failure instead of
 * throwing it.
 */
package unnamed

import com.elroro.core.util.logcat
import com.sydedex.elroro.library.ArchiveCoverCache

class SolidCoverExtractor(
    private val filePath: String,
    private val page: okio.Path,
) {
    suspend fun extract() {
        runCatching { ArchiveCoverCache.writeCoverFromExtractedPage(filePath, page) }
            .onFailure { logcat("SolidExtract", it) }
    }
}
