package com.sydedex.elroro.library

import kotlinx.coroutines.sync.withLock

/**
 * Holds the mutex so startup work never overlaps a user scan.
 */
internal suspend fun LocalLibrary.startupMaintenance() = scanMutex.withLock {
    _scanning.value = true
    try {
        db.libraryRootDao().listByRole(1).forEach { root ->
            // Skip roots whose row no longer exists.
            val persisted = db.libraryRootDao().load(root.id)
            if (persisted != null) {
                // Roots including archives only get a cleanup instead of a scan.
                if (root.includesArchives) {
                    cleanupInaccessibleForRootLocked(root)
                } else {
                    // Prune drops index rows for content the scan no longer finds.
                    scanRootLocked(root, prune = true)
                }
            }
        }
    } finally {
        _scanning.value = false
    }
}
