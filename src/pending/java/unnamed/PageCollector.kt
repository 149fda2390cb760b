/*
 * Collects end-reached signals and, on each true one, loads the next page of the current chapter
 * on the IO dispatcher and appends its items. The isLoading flag stops overlapping loads.
 */
package unnamed

import android.util.Log
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PageCollector(val isLoading: MutableState<Boolean>, val currentChapter: MutableState<Chapter?>, val pageIndex: MutableState<Int>, val pageCount: MutableState<Int>, val pageRequest: BookPageApi, val pageSize: MutableState<Int>, val pages: MutableState<MutableList<Any>>) : FlowCollector6<Boolean> {
    override suspend fun emit(value: Boolean) {
        collectPages(value)
    }

    suspend fun collectPages(endReached: Boolean) {
        if (!endReached || isLoading.value) return
        val chapter = currentChapter.value
        val nextIndex = pageIndex.value + 1
        // Example: with pageIndex 2 and pageCount 4, nextIndex 3 loads; at pageIndex 3, nextIndex
        // 4 stops.
        if (chapter == null || nextIndex >= pageCount.value) return
        isLoading.value = true
        // The index advances before the request and is rolled back on any failure, including
        // cancellation.
        pageIndex.value = nextIndex
        try {
            val addedPages = withContext(Dispatchers.IO) {
                pageRequest.loadPage(currentChapter.value, pageIndex.value, pageSize.value)
            }
            pages.value = (pages.value + addedPages.items).toMutableList()
        } catch (throwable: Throwable) {
            pageIndex.value = pageIndex.value - 1
            if (throwable is CancellationException) throw throwable
            Log.w("PageCollector", "loadPage failed", throwable)
        } finally {
            // Runs on success, failure and cancellation alike.
            Closeables.close(isLoading, false)
        }
    }
}
