/*
 * Suspend block that calls updateLocalArchiveLibraryCover with its four stored values and null,
 * ignoring the scope it runs in.
 */
package unnamed

import com.sydedex.elroro.gallery.updateLocalArchiveLibraryCover
import kotlinx.coroutines.CoroutineScope

class ArchiveCoverCoroutine(
    private val path: String,
    private val libraryId: Long,
    private val lastModified: Long,
    private val pageIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        updateLocalArchiveLibraryCover(path, libraryId, lastModified, pageIndex, null)
    }
}
