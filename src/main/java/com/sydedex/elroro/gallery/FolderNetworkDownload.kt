package com.sydedex.elroro.gallery

import kotlinx.coroutines.sync.Semaphore

/** Fixed slot count for tiered page prefetch. */
const val RAM_PREFETCH_PERMITS = 2

/**
 * Runs [block] while holding a network permit: anchor pages take a free interactive slot if one
 * is available without waiting, everything else waits for a permit from the matching prefetch pool.
 */
internal suspend inline fun <T> withFolderNetworkPermit(
    isAnchor: Boolean,
    cacheOff: Boolean,
    libHdr: Boolean,
    interactiveSlots: Semaphore,
    ramPrefetchSlots: Semaphore,
    libHdrPrefetchSlots: Semaphore,
    prefetchSlots: Semaphore,
    block: suspend () -> T,
): T {
    val prefSlots: Semaphore
    // tryAcquire never waits; an anchor that finds no free interactive slot falls through and
    // queues on a prefetch pool.
    if (isAnchor && interactiveSlots.tryAcquire()) {
        prefSlots = interactiveSlots
    } else {
        prefSlots = when {
            // Cache-off is checked first, so it wins over libHdr when both are set.
            cacheOff -> ramPrefetchSlots   // cache-off → isolated RAM pool
            libHdr -> libHdrPrefetchSlots  // library HDR prefetch pool
            else -> prefetchSlots          // default prefetch pool
        }
        prefSlots.acquire()
    }
    // The permit is released in finally so a failing or cancelled block still frees its slot;
    // release always goes to the pool it was taken from.
    return try { block() } finally {
        prefSlots.release()
    }
}

/**
 * Whether a folder page download that was cancelled should be taken up again rather than end:
 * only while its loader is open and the loader's scope still runs. [owning] tells whether the
 * job still held its page's slot; the caller decides with it whether to request the page again.
 */
fun retryFolderDownloadAfterCancel(closed: Boolean, scopeActive: Boolean, owning: Boolean): Boolean =
    !closed && scopeActive
