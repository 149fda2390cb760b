/*
 * Removes a root while holding the scan lock, so no locked scan runs at the same time: it gives up
 * persisted URI access where there is one, deletes the root's galleries and row, then clears the
 * listing and index caches tied to it.
 */
package com.sydedex.elroro.library

import android.content.Intent
import android.net.Uri
import com.elroro.core.database.model.LibraryRootEntity
import com.elroro.core.util.logcat
import kotlinx.coroutines.sync.withLock
import unnamed.appContext

internal suspend fun LocalLibrary.removeRoot(root: LibraryRootEntity) = scanMutex.withLock {
    if (!isMediaStoreRootUri(root.treeUri)) {
        // A failed release is only logged.
        runCatching {
            appContext.contentResolver.releasePersistableUriPermission(
                Uri.parse(root.treeUri),
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
            )
        }.onFailure { logcat(it) }
    }
    db.localGalleryDao().deleteByRootId(root.id)
    db.libraryRootDao().delete(root)
    BrowseSession.invalidateLocalListing()
    NetworkFolderIndexCache.deleteLocal(root.id)
    MediaStoreIndexStamp.clear(root.id)
    Unit
}
