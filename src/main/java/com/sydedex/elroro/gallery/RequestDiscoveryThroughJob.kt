/*
 * Runs background page discovery for a progressive document. Each newly found page count goes to
 * the page loader, and the index is saved to the extract cache from time to time. Listing shares
 * the extract mutex with other extraction work and gives way to interactive page requests.
 */
package com.sydedex.elroro.gallery

import com.elroro.core.util.logcat
import com.sydedex.elroro.library.DocumentExtractCache
import com.sydedex.elroro.library.document.ProgressiveDocumentImageEngine
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.yield

/**
 * Lists document pages under [extractMutex] until the structure is complete.
 *
 * Every outer loop iteration calls [ensureActive] and checks
 * [interactivePending] before listing, backing off while interactive
 * pages are pending. On exit this job removes itself from [discoveryJob].
 */
suspend fun CoroutineScope.requestDiscoveryThroughJob(
    progressive: ProgressiveDocumentImageEngine,
    interactivePending: java.util.concurrent.ConcurrentHashMap.KeySetView<Int, Boolean>,
    discoveryTarget: AtomicInteger,
    extractMutex: Mutex,
    loader: DocumentPageLoader,
    cacheKey: String,
    discoveryJob: AtomicReference<Job?>,
) {
    try {
        // Page count at the last index save, so a save happens after every 16 new pages: saved at
        // 20, the next save comes at 36 or later.
        var lastCachedPageCount = progressive.pageCount
        while (!progressive.structureComplete) {
            ensureActive()

            if (interactivePending.isNotEmpty()) {
                delay(16)
                continue
            }

            val target = discoveryTarget.get()
            val listed = progressive.pageCount

            // doc is the page count after this round; it stays unchanged when interactive pages
            // are pending.
            val doc = extractMutex.withLock {
                ensureActive()
                // Interactive pages arrived while waiting for the lock: don't list further this round.
                if (interactivePending.isNotEmpty()) {
                    progressive.pageCount
                } else {
                    progressive.ensureListedThrough(listed)
                }
            }

            if (doc > listed) {
                loader.growTo(doc)

                // Saves when the structure is complete, after 16 or more pages since the last
                // save, or once discovery passes the requested target.
                if (progressive.structureComplete || doc - lastCachedPageCount >= 16 || doc > target) {
                    DocumentExtractCache.saveIndexAsync(progressive.toIndex(cacheKey, false))
                    lastCachedPageCount = doc
                }
                yield()
            } else {
                // No new pages and nothing pending ends the loop, even if the structure is still
                // incomplete.
                if (interactivePending.isEmpty()) break
                delay(16)
            }
        }

        if (progressive.structureComplete) {
            DocumentExtractCache.saveIndexAsync(progressive.toIndex(cacheKey, false))
        }
    } catch (e: CancellationException) {
        // Rethrown so cancellation propagates instead of being logged as a failure.
        throw e
    } catch (e: Throwable) {
        logcat("PdfProgressiveIndex", e)
    } finally {
        // Clears the reference only if it still holds this job, leaving any newer job in place.
        discoveryJob.compareAndSet(coroutineContext[Job], null)
    }
}
