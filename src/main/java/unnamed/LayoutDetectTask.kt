package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

/**
 * The panel layout of one page: PanelDetectTask in engine [mode] at [level], on a light background,
 * its boxes put in reading order (right to left when [reverseOrder]) as the page's regions.
 */
internal class LayoutDetectTask(
    private val mode: Int,
    private val level: Int,
    private val bitmap: Bitmap,
    private val reverseOrder: Boolean,
    private val minConfidence: Float,
    private val useColor: Boolean,
) : suspend (CoroutineScope) -> PageLayout {

    override suspend fun invoke(scope: CoroutineScope): PageLayout {
        @Suppress("UNCHECKED_CAST")
        val detect = PanelDetectTask(mode, level, bitmap, false, minConfidence, useColor, null) as suspend CoroutineScope.() -> Any?
        val found = detect(scope) as PanelDetection
        val boxes = PanelDetector.order(found.boxes, reverseOrder)
        return PageLayout(boxes.mapIndexed { i, r -> PageRegion(r.left, r.top, r.width(), r.height(), i, found.confidence, null) },
            found.confidence, found.fallback)
    }
}

/** The page's image as the reader's [config] decodes it; null when it can't be read. */
internal class PageDecodeTask(private val config: BookConfig, private val page: Int) : suspend (CoroutineScope) -> Bitmap? {
    override suspend fun invoke(scope: CoroutineScope): Bitmap? = runCatching { config.decoder.invoke(page) as Bitmap? }.getOrNull()
}

/** A page whose 画质增强 result [PageView] waited for; its value is the enhanced image. */
class LoadedPageState(@JvmField val bitmap: Bitmap)

/** A page whose 画质增强 result is still being made. */
object PendingPageState

/** The enhanced image of [page] arrived: [view] shows the page again if it still asks for it. */
internal class PageLoadedCallback(private val view: PageView, private val config: BookConfig, private val page: Int) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        view.post { if (view.bookConfig === config && view.requestedPage == page) view.startLoad(page) }
    }
}
