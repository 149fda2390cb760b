package com.sydedex.elroro.library

/**
 * Writes the cover for [destKey] from its extracted page and hands the result to every
 * callback waiting on that encode.
 */
internal suspend fun scheduleEncodeFromExtractedPage(destKey: String) {
    // Nothing is done when no encode is pending for destKey.
    val work = synchronized(ArchiveCoverCache.fileEncodeLock) { ArchiveCoverCache.fileEncodes[destKey] } ?: return
    // Written outside the lock so other keys are not blocked during encoding.
    val cover = ArchiveCoverCache.writeCoverFromExtractedPage(work.archiveKey, work.pageFile)

    // Take the entry out under the lock and run the callbacks outside it.
    val callbacks = synchronized(ArchiveCoverCache.fileEncodeLock) {
        // Callbacks added while the cover was written are still included, since the entry is
        // removed only now.
        ArchiveCoverCache.fileEncodes.remove(destKey)?.callbacks?.toList() ?: emptyList()
    }
    for (callback in callbacks) {
        ArchiveCoverCache.runEncodeDone(callback, cover)
    }
}
