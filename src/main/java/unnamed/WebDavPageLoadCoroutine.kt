/*
 * Loads the raw bytes of one WebDAV page. It waits for the source's page object, then reads the
 * bytes. If the first read comes back null, it waits for the page to be ready, navigates, and
 * reads once more. Cancellation is rethrown; any other error is logged and turns into a null
 * result.
 */
package unnamed

import android.graphics.Bitmap
import android.util.Log
import androidx.compose.runtime.MutableState
import com.sydedex.elroro.gallery.NavigationKind
import com.sydedex.elroro.gallery.ReaderNavigation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class WebDavPageLoadCoroutine private constructor(
    val pageIndex: Int,
    val pageLoader: MutableState<Bitmap?>?,
    val bitmapHolder: MutableState<Bitmap?>?,
    val source: WebDavPageAdapter?,
    private val kind: Int,
) {
    /**
     * The only public constructor: it always supplies a source and sets kind to 1, leaving both
     * state holders null.
     */
    constructor(source: WebDavPageAdapter, pageIndex: Int) : this(pageIndex, null, null, source, 1)

    suspend operator fun invoke(scope: CoroutineScope): Any? {
        // Safe to assert here because the public constructor always passes a source.
        val source = source!!
        return try {
            val page = source.sizeChannel.await()
            val normalized = WebDavPageAdapter.readPageBytes(pageIndex, page)
            if (normalized == null) {
                source.waitForPageReady(page, pageIndex)
                // Navigation happens only when no page is focused (-1) or this page is the focused
                // one, so background loads do not move the reader.
                if (source.focusedPage == -1 || source.focusedPage == pageIndex) {
                    // A navigation failure is swallowed so it cannot abort the load.
                    runCatching {
                        page.navigate(
                            ReaderNavigation(pageIndex, pageIndex..pageIndex, NavigationKind.Settled),
                        )
                    }
                }
                source.updatePageCount(page)
                // The second read's result is returned as is and may still be null.
                return WebDavPageAdapter.readPageBytes(pageIndex, page)
            }
            if (source.focusedPage == -1 || source.focusedPage == pageIndex) {
                runCatching {
                    page.navigate(
                        ReaderNavigation(pageIndex, pageIndex..pageIndex, NavigationKind.Settled),
                    )
                }
            }
            source.updatePageCount(page)
            normalized
        } catch (t: CancellationException) {
            // Rethrown before the generic catch so the coroutine's cancellation is not logged away
            // as a failure.
            throw t
        } catch (t: Throwable) {
            Log.w("WebDavPageAdapter", "loadPageRaw($pageIndex) failed: ${t.message}")
            null
        }
    }
}
