package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * PageView's slide to the neighbouring [page], whose panels [layout] are cached: decodes its image
 * and starts the page-turn transition ([forward] or back) with it.
 */
internal class BitmapLoadJob(
    private val view: PageView,
    private val config: BookConfig,
    private val page: Int,
    private val layout: PageLayout,
    private val forward: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val decoded = withContext(Dispatchers.Default, PageDecodeTask(config, page))
        val bitmap = decoded?.let { PageView.cropGutter(config, page, it) }
        // Without an image there is nothing to slide in: the page is turned at once.
        if (bitmap == null) view.post { view.navigateTo(page, if (forward) 0 else Int.MIN_VALUE) }
        else view.post(CoverImageUpdater(view, config, bitmap, layout, page, forward))
    }
}
