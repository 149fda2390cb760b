/*
 * Suspending helpers for a reader screen that run page loading and setting removal on the IO
 * dispatcher, then publish results to Compose state. loadFirstPage shows a message when no bitmap
 * comes back, loadPage fills one page once and caches it, and clearBookSetting clears a setting,
 * bumps a counter and reports the book count.
 */
package unnamed

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.util.LruCache
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadFirstPage(session: ReaderSession, request: Request2, ref: PageRef, index: Int, page: MutableState<Any?>, messageState: MutableState<String?>) {
    val bitmap: Bitmap? = withContext(Dispatchers.IO) { session.loadPage(request, ref, index) }
    if (bitmap != null) {
        setPageState(page, PageLoaded(bitmap))
    } else {
        messageState.value = "页面读取失败"
    }
}

suspend fun loadPage(page: MutableState<Bitmap?>, cache: LruCache<String, Bitmap>, path: String, request: Request2, session: ReaderSession, index: Int) {
    // A page that already holds a bitmap is not reloaded.
    if (page.value != null) return
    val image = withContext(Dispatchers.IO) {
        session.loadPage(request, PageRef(path, null), index)
    }
    if (image != null) {
        // The key joins path and request id, e.g. path "a" and id 7 give "p:a|7".
        cache.put("p:$path|${request.id}", image)
        page.value = image
    }
}

suspend fun clearBookSetting(count: Int, setting: BookSetting, prefs: SharedPreferences, counter: CounterState, valueState: MutableState<Any?>, messageState: MutableState<String?>) {
    withContext(Dispatchers.IO) { setting.clearFrom(prefs) }
    incrementCounter(counter as CounterStateImpl, 1)
    valueState.value = null
    messageState.value = "已清除 $count 本书的此项设置"
}
