/*
 * Looks for the first image file inside a remote gallery entry and stores a FirstImageRef in
 * imageFolderState. Directory and FolderGallery entries both list the children of the root path
 * joined with the entry name through WebDavGateway. childNamesState is passed along to that call.
 * The first name that isImageFileName accepts is kept, and other entry kinds do nothing.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.library.BrowseEntryRemote
import com.sydedex.elroro.library.ZipAsDirListing
import com.sydedex.elroro.library.isImageFileName
import com.sydedex.elroro.webdav.WebDavGateway

private suspend fun findFirstImage(
    galleryId: Long?,
    browseEntry: BrowseEntryRemote,
    imageFolderState: MutableState<ImageFolderRef?>,
    sourceEntityState: MutableState<WebDavSourceEntity?>,
    rootPathState: MutableState<String>,
    childNamesState: MutableState<String>,
) {
    // Returns early once a reference is set, so a found image is never replaced.
    if (imageFolderState.value != null) return
    val galleryId =
        galleryId ?: return
    val sourceEntity = sourceEntityState.value ?: return
    when (browseEntry) {
        is BrowseEntryRemote.Directory -> {
            val folderRelativePath =
                    joinWebDavPath(rootPathState.value, browseEntry.relativeName)
            val childNames =
                    runCatching {
                        // A failed listing counts as empty, so no reference is set and no
                        // exception escapes.
                        WebDavGateway.listChildFileNames(
                            sourceEntity,
                            childNamesState.value,
                            folderRelativePath,
                        )
                    }.getOrDefault(emptyList())
            childNames
            .firstOrNull { isImageFileName(it) }
            ?.let { firstFileName ->
                imageFolderState.value =
                        FirstImageRef(galleryId, joinWebDavPath(folderRelativePath, firstFileName))
            }
        }
        is BrowseEntryRemote.FolderGallery -> {
            // Backslashes become slashes before the path is checked and joined, so "a\b" becomes
            // "a/b".
            val container = browseEntry.relativeName.replace('\\', '/')
            // Containers that ZipAsDirListing.zipFileRootName recognises are skipped, and no
            // listing is done for them.
            if (ZipAsDirListing.zipFileRootName(container) != null) return
            val folderRelativePath =
                    joinWebDavPath(rootPathState.value, container)
            val childNames =
                    runCatching {
                        WebDavGateway.listChildFileNames(
                            sourceEntity,
                            childNamesState.value,
                            folderRelativePath,
                        )
                    }.getOrDefault(emptyList())
            childNames
            .firstOrNull { isImageFileName(it) }
            ?.let { firstFileName ->
                imageFolderState.value =
                        FirstImageRef(galleryId, joinWebDavPath(folderRelativePath, firstFileName))
            }
        }
        else -> {}
    }
}
