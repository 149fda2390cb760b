package unnamed

import android.graphics.Bitmap
import android.util.LruCache
import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

private suspend fun collectAllFlows(flows: Array<Flow<Any?>>, index: Int, group: AtomicInteger, channel: SendChannel<IndexedValue<Any?>>) {
    try {
        flows[index].collect(IndexedCollector(channel, index))
    } finally {
        // The last collector to finish closes the shared channel
        if (group.decrementAndGet() == 0) {
            channel.close(null)
        }
    }
}

private suspend fun loadCachedBitmap(cache: LruCache<Int, Bitmap?>, index: Int, bitmap: MutableState<Bitmap?>, loader: suspend (Int) -> Bitmap?) {
    val cached = cache[index]
    // A null load is not cached, so a later call retries the loader.
    val result = cached ?: withContext(Dispatchers.IO) { LoadBitmapTask(loader, index).invoke() }?.also { cache.put(index, it) }
    bitmap.value = result
}

private suspend fun loadPageBitmap(scope: CoroutineScope, view: PageView, state: PageState, page: Int) {
    // Decode or draw failures end the load silently; only a successful bitmap is posted to the
    // view thread.
    val bitmap = runCatching { state.imageSource.decode(state.pages[page], state.options) }.getOrNull() ?: return
    val loaded = runCatching {
        withContext(Dispatchers.Default) {
            DrawPanelTask(state.width, state.height, bitmap, state.enhance, state.scale, state.flip).invoke()
        }
    }.getOrNull()
    loaded?.let { view.post(PageRunnable(view, state, page, it)) }
}

/** Detects and caches the panels of [page] ahead, so that PageView turns to it without waiting. */
internal class LoadBitmapCoroutine(private val config: BookConfig, private val page: Int, private val view: PageView) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val decoded = withContext(Dispatchers.Default, PageDecodeTask(config, page)) ?: return
        val bitmap = PageView.cropGutter(config, page, decoded)
        val layout = withContext(Dispatchers.Default, LayoutDetectTask(if (config.layoutMode != 0) 1 else 0,
            if (config.layoutMode != 0) config.layoutParts else 1, bitmap, config.reverseOrder, config.sensitivity, config.layoutMode != 0 && config.strictDetect))
        if (view.bookConfig === config) CacheRegistry.putCachedItem(config.bookKey, page, layout)
    }
}

/** Hands each value of the flow it collects to [channel] with the flow's [index]. */
internal class IndexedCollector(private val channel: SendChannel<IndexedValue<Any?>>, private val index: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = channel.send(IndexedValue(index, value))
}

/** The image [loader] gives for [index]. */
internal class LoadBitmapTask(private val loader: suspend (Int) -> Bitmap?, private val index: Int) : suspend () -> Bitmap? {
    override suspend fun invoke(): Bitmap? = loader(index)
}

/** Decodes a page image, with [options], from its entry in [pages]. */
fun interface PageImageSource {
    fun decode(page: Any?, options: android.graphics.BitmapFactory.Options?): Bitmap?
}

/** What loadPageBitmap draws a page from: its source and entries, and the [width] x [height] it is drawn at. */
class PageState(
    @JvmField val imageSource: PageImageSource, @JvmField val pages: List<Any?>, @JvmField val options: android.graphics.BitmapFactory.Options?,
    @JvmField val width: Int, @JvmField val height: Int, @JvmField val enhance: Boolean, @JvmField val scale: Float, @JvmField val flip: Boolean,
)

/** [bitmap] drawn into a [width] x [height] image at [scale], mirrored when [flip], filtered when [enhance]. */
internal class DrawPanelTask(
    private val width: Int, private val height: Int, private val bitmap: Bitmap, private val enhance: Boolean,
    private val scale: Float, private val flip: Boolean,
) : suspend () -> Bitmap {
    override suspend fun invoke(): Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { out ->
        val canvas = android.graphics.Canvas(out)
        if (flip) canvas.scale(-1f, 1f, width / 2f, height / 2f)
        canvas.scale(scale, scale)
        canvas.drawBitmap(bitmap, 0f, 0f, android.graphics.Paint().apply { isFilterBitmap = enhance })
    }
}

/** Shows the drawn [bitmap] of [page] in [view] if the view still asks for that page. */
internal class PageRunnable(private val view: PageView, private val state: PageState, private val page: Int, private val bitmap: Bitmap) : Runnable {
    override fun run() {
        if (view.requestedPage != page) return
        view.pageBitmap = bitmap
        view.invalidate()
    }
}
