/*
 * Fills targetState with the first image found in a remote SMB folder. run resolves the folder
 * path from the browse entry, lists its file names with the stored credential, and stores an
 * ImageEntry for the first image name.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.elroro.core.database.model.SmbSourceEntity
import com.sydedex.elroro.library.BrowseEntryRemote
import com.sydedex.elroro.library.ZipAsDirListing
import com.sydedex.elroro.library.isImageFileName
import com.sydedex.elroro.smb.listChildFileNames
import kotlin.coroutines.cancellation.CancellationException

internal class SmbImageLookup(
    private val folderId: Long?,
    private val entry: BrowseEntryRemote,
    private val targetState: MutableState<Any?>,
    private val sourceState: MutableState<SmbSourceEntity?>,
    private val rootPathState: MutableState<String>,
    private val credentialState: MutableState<String>,
) {
    suspend fun run() {
        // Returns early when a target is already set or there is no folder id, so an image once
        // found is kept.
        if (targetState.value != null || folderId == null) return
        val src = sourceState.value ?: return
        val folderPath =
            when (entry) {
                is BrowseEntryRemote.Directory ->
                    SmbBrowseUi.joinPaths(rootPathState.value, entry.relativeName)
                is BrowseEntryRemote.FolderGallery -> {
                    val norm = entry.relativeName.replace('\\', '/')
                    // A folder gallery whose path names a zip root yields no folder to list, which
                    // ends the run.
                    if (ZipAsDirListing.zipFileRootName(norm) != null) {
                        null
                    } else {
                        SmbBrowseUi.joinPaths(rootPathState.value, norm)
                    }
                }
                else -> null
            } ?: return
        // Listing errors become an empty list, so no target is set, while cancellation still
        // propagates.
        val names = try {
            listChildFileNames(src, folderPath, credentialState.value)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            emptyList()
        }
        names.firstOrNull { isImageFileName(it) }?.let {
            targetState.value = ImageEntry(folderId, SmbBrowseUi.joinPaths(folderPath, it))
        }
    }
}
