/*
 * Loads one page's bytes through the loader awaited from loaderChannel, making at most two passes.
 * Each pass reads the page; on a miss it waits for extraction and reads once more. Along the way
 * it may start navigation and reports page-count growth. Null comes back only when both passes
 * fail.
 */
package unnamed

import android.util.Log

import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

private suspend fun SmbPageAdapter.loadPageRaw(pageIndex: Int): ByteArray? {
    for (attempt in 0 until 2) {
        try {
            val ldr = loaderChannel.await()
            val bytes = readBytesWithTimeout(ldr, pageIndex)
            if (bytes != null) {
                // With focusedPage at -1, any page that loads starts navigation; otherwise only
                // the focused page does.
                if (focusedPage == -1 || focusedPage == pageIndex) {
                    startNavigation(ldr, pageIndex)
                }
                notifyPageCountGrown(ldr)
                return bytes
            }
            // Page not yet extracted — wait then retry once

            val ok = waitForPageExtract(ldr, pageIndex)
            // Navigation starts only if the wait succeeded, but page-count growth is reported
            // either way.
            if (ok && (focusedPage == -1 || focusedPage == pageIndex)) {
                startNavigation(ldr, pageIndex)
            }
            notifyPageCountGrown(ldr)
            val retry = readBytesWithTimeout(ldr, pageIndex)
            if (retry != null) return retry
            // Only the first pass pauses 500 ms. After the second pass the loop ends and null is
            // returned.
            if (attempt == 0) {
                Log.w("SmbPageAdapter", "loadPageRaw($pageIndex) attempt 1 null, retrying…")
                delay(500L)
            }
        } catch (e: CancellationException) {
            // Rethrown so the Throwable catch below cannot swallow cancellation and keep retrying.
            throw e
        } catch (e: Throwable) {
            if (attempt == 0) {
                Log.w("SmbPageAdapter", "loadPageRaw($pageIndex) attempt 1 failed: ${e.message}, retrying…")
                delay(500L)
            } else {
                Log.w("SmbPageAdapter", "loadPageRaw($pageIndex) retry exhausted: ${e.message}")
            }
        }
    }
    return null
}
