package unnamed

import android.graphics.Bitmap
import android.util.LruCache
import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicInteger

private suspend fun collectAllFlows(flows: Array<Flow<Any?>>, index: Int, group: AtomicInteger, channel: ChannelSender<IndexedValue<Any?>>) {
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
    val result = cached ?: withIOContext { LoadBitmapTask(loader, index, null).invoke() }?.also { cache.put(index, it) }
    bitmap.value = result
}

private suspend fun loadPageBitmap(scope: CoroutineScope, view: PageView, state: PageState, page: Int) {
    // Decode or draw failures end the load silently; only a successful bitmap is posted to the
    // view thread.
    val bitmap = runCatching { state.imageSource.decode(state.pages[page], state.options) }.getOrNull() ?: return
    val loaded = runCatching {
        withDefaultContext {
            DrawPanelTask(state.width, state.height, bitmap, state.enhance, state.scale, state.flip, null).invoke()
        }
    }.getOrNull()
    loaded?.let { view.post(PageRunnable(view, state, page, it)) }
}
