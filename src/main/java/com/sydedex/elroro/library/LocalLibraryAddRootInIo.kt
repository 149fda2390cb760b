/*
 * Registers a folder tree as a root and reports what happened: it keeps access to real folder
 * URIs, then inserts a new row or promotes an existing row to role 1, scanning whenever a root
 * enters role 1.
 */
package com.sydedex.elroro.library

import android.content.Intent
import android.net.Uri
import com.elroro.core.database.model.LibraryRootEntity
import com.elroro.core.util.logcat
import kotlinx.coroutines.CoroutineScope
import unnamed.appContext

internal suspend fun CoroutineScope.addRootInIo(treeUri: String, role: Int, displayName: String): AddRootResult {
    val context = appContext
    // MediaStore virtual trees have no real folder URI to persist permission for.
    if (!isMediaStoreRootUri(treeUri)) {
        // A failed grant is only logged, so the root is still recorded.
        runCatching {
            context.contentResolver.takePersistableUriPermission(
                Uri.parse(treeUri),
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
            )
        }.onFailure { logcat(it) }
    }

    // Rows are matched by tree URI, so adding a tree twice reuses its row.
    val existing = LocalLibrary.db.libraryRootDao().loadByTreeUri(treeUri)
    if (existing == null) {
        val rootId = LocalLibrary.db.libraryRootDao().insert(
            LibraryRootEntity(
                treeUri = treeUri,
                displayName = displayName,
                addedTime = System.currentTimeMillis(),
                role = role,
                accessMode = 0,
            ),
        )
        if (role == 1) LocalLibrary.scanRoot(rootId)
        return AddRootResult.Created(rootId)
    }

    // Any repeat add that is not a promotion leaves the row unchanged.
    if (role == 1 && existing.role != 1) {
        LocalLibrary.db.libraryRootDao().update(
            existing.copy(
                displayName = displayName.ifBlank { existing.displayName },
                role = 1,
            ),
        )
        LocalLibrary.scanRoot(existing.id)
        return AddRootResult.UpgradedToLibrary(existing.id)
    }

    return AddRootResult.AlreadyExists(existing.id, existing.role)
}
