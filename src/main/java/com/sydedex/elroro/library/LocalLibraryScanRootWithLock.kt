/*
 * Scans a single root while holding the scan lock, with the scanning flag raised for the whole
 * time.
 */
package com.sydedex.elroro.library

import kotlinx.coroutines.sync.withLock

internal suspend fun LocalLibrary.scanRootWithLock(rootId: Long) = scanMutex.withLock {
    _scanning.value = true
    try {
        // An unknown id returns early, and the finally block still clears the flag.
        val root = db.libraryRootDao().load(rootId) ?: return@withLock
        if (root.role != 1) {
            // Roots outside the library keep no indexed galleries.
            db.localGalleryDao().deleteByRootId(root.id)
        } else {
            scanRootLocked(root)
        }
    } finally {
        _scanning.value = false
    }
}
