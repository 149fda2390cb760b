/*
 * Loads one page into a PageView as a coroutine body: it gets the page's bitmap, crops its gutter,
 * finds a region layout, and posts a CoverImageUpdater to the view. A page that is already loaded
 * uses its bitmap directly. Otherwise the bitmap is decoded on Dispatchers.Default, and a pending
 * page also starts an asynchronous load with a PageLoadedCallback. Layouts come from CacheRegistry
 * by page index and book key, else from LayoutDetectTask, else a single full-page region.
 */
package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PageLoadCoroutine(
    private val request: BookConfig,
    private val pageIndex: Int,
    private val view: PageView,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val state = request.pageStateOf(pageIndex)
        // Loaded pages skip decoding; waitingEnhance is cleared first, before the layout work
        // suspends.
        if (state is LoadedPageState) {
            view.waitingEnhance = false
            val bitmap = PageView.cropGutter(request, pageIndex, state.bitmap)
            var layout = CacheRegistry.getCachedItem(pageIndex, request.bookKey)
            if (layout == null) {
                // Falls back to a single full-page region when detection fails.
                layout = runCatching {
                    // A nonzero layoutMode detects with request.layoutParts and strictDetect; mode
                    // 0 passes 0, a single part and strict off.
                    if (request.layoutMode != 0) {
                        withContext(
                            Dispatchers.Default,
                            LayoutDetectTask(
                                1,
                                request.layoutParts,
                                bitmap,
                                request.reverseOrder,
                                request.sensitivity,
                                request.strictDetect,
                            ),
                        )
                    } else {
                        withContext(
                            Dispatchers.Default,
                            LayoutDetectTask(0, 1, bitmap, request.reverseOrder, request.sensitivity, false),
                        )
                    }
                }.getOrDefault(PageLayout(listOf(PageRegion(0f, 0f, 1f, 1f, 0, 0f, null)), 0f, true))
            }
            view.post(CoverImageUpdater(view, request, pageIndex, false, bitmap, layout))
            return
        }

        // Only PendingPageState counts as requested; any other state that is not loaded is still
        // decoded, but no load is started.
        val requested = state == PendingPageState
        val decoded = withContext(Dispatchers.Default, PageDecodeTask(request, pageIndex))
        val bitmap: Bitmap? = if (decoded != null) PageView.cropGutter(request, pageIndex, decoded) else null
        // loadPage is called after the decode, so the view first gets this bitmap (possibly null),
        // and PageLoadedCallback handles the loaded page later.
        if (requested) {
            request.loadPage(pageIndex, PageLoadedCallback(view, request, pageIndex))
        }

        // A page that still has to be loaded is posted without a layout.
        var layout: PageLayout? = null
        if (!requested) {
            layout = CacheRegistry.getCachedItem(pageIndex, request.bookKey)
            if (layout == null) {
                // Without a decoded bitmap there is nothing to detect on, so the full-page region
                // is used directly.
                layout = if (bitmap == null) {
                    PageLayout(listOf(PageRegion(0f, 0f, 1f, 1f, 0, 0f, null)), 0f, true)
                } else {
                    runCatching {
                        if (request.layoutMode != 0) {
                            withContext(
                                Dispatchers.Default,
                                LayoutDetectTask(
                                    1,
                                    request.layoutParts,
                                    bitmap,
                                    request.reverseOrder,
                                    request.sensitivity,
                                    request.strictDetect,
                                ),
                            )
                        } else {
                            withContext(
                                Dispatchers.Default,
                                LayoutDetectTask(0, 1, bitmap, request.reverseOrder, request.sensitivity, false),
                            )
                        }
                    }.getOrDefault(PageLayout(listOf(PageRegion(0f, 0f, 1f, 1f, 0, 0f, null)), 0f, true))
                }
            }
        }
        // Passes requested through, so for a pending page the updater receives a null layout.
        view.post(CoverImageUpdater(view, request, pageIndex, requested, bitmap, layout))
    }
}
