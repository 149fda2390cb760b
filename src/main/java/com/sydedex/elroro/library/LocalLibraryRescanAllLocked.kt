/*
 * Scans each role 1 root in turn while holding the scan lock, and keeps the scanning flag set
 * until the loop ends, even if a scan throws.
 */
package com.sydedex.elroro.library

import kotlinx.coroutines.sync.withLock

internal suspend fun LocalLibrary.rescanAllLocked() = scanMutex.withLock {
    _scanning.value = true
    try {
        db.libraryRootDao().listByRole(1).forEach { root ->
            // Skip roots whose row no longer exists.
            val persisted = db.libraryRootDao().load(root.id)
            if (persisted != null) {
                scanRootLocked(root)
            }
        }
    } finally {
        _scanning.value = false
    }
}
