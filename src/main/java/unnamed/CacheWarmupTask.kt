package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Mode 0 requests the page directly; any other mode runs the request on the IO dispatcher.
suspend fun cacheWarmupTask(cache: BookPageApi, key: String, mode: Byte): Any? {
    // The direct request passes 0 and 5_000; the IO path passes 3 to pageImageIoTask instead.
    if (mode.toInt() == 0) return cache.requestPageImage(key, 0, 5_000)
    return withContext(Dispatchers.IO) { pageImageIoTask(cache, key, 3) }
}

// The IO path's request with every argument at its default: the first page, 5_000 to a page.
private suspend fun pageImageIoTask(api: BookPageApi, key: String, defaults: Int): Any? =
    api.requestPageImage(key, 0, 5_000)
