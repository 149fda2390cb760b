package com.sydedex.elroro.library

internal suspend fun LocalLibrary.setRootAccessModeInIo(rootId: Long, accessMode: Int) {
    val root = db.libraryRootDao().load(rootId) ?: return
    // MediaStore virtual trees always use access mode 0.
    val requestedAccessMode = if (isMediaStoreRootUri(root.treeUri) || accessMode != 1) {
        0
    } else {
        accessMode
    }
    // No-op when unchanged, so caches and scans are left alone.
    if (root.accessMode == requestedAccessMode) return

    db.libraryRootDao().updateAccessMode(rootId, requestedAccessMode)
    // Cached folder listings were built with the old access mode.
    BrowseSession.invalidateLocalListing()
    MediaStoreIndexStamp.clear(rootId)
    // Leave any browse stack that is inside this root.
    BrowseSession.localStack
        ?.takeIf { it.any { level -> level.rootId == rootId } }
        ?.let { BrowseSession.localStack = emptyList() }
    if (root.role == 1) {
        // Rescans so indexed galleries match the new access mode.
        scanRoot(rootId)
    }
}
