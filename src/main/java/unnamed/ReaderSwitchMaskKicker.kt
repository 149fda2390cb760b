/*
 * Keeps a switch mask up until the active reader view, webtoon or pager as chosen by webtoonMode,
 * reports its current page ready. It checks every 60 ms for about 3 s at most. After 1.5 s it asks
 * for the current page again once and ignores any exception. However the wait ends, it hides the
 * mask, recycles the held bitmap and clears its reference. It logs only when a view exists and its
 * page is still not ready. It returns at once if the mask is already hidden.
 */
package unnamed

import android.graphics.Bitmap
import android.util.Log
import androidx.compose.runtime.MutableState
import com.dorvatix.native_.PagerReaderView
import com.dorvatix.native_.WebtoonReaderView
import kotlinx.coroutines.delay

class ReaderSwitchMaskKicker(
    private val webtoonMode: Boolean,
    private val maskVisible: MutableState<Boolean>,
    private val webtoonReaderRef: MutableState<WebtoonReaderView?>,
    private val pagerReaderRef: MutableState<PagerReaderView?>,
    private val bitmapRef: MutableState<Bitmap?>,
) {
    suspend fun kick() {
        if (!maskVisible.value) return
        var waitedMs = 0L
        var nudged = false
        delay(60)
        while (true) {
            // The count includes the first delay, so checks happen at 60, 120 and so on. The nudge
            // comes on the 25th check (1500 ms) and the loop stops on the 50th (3000 ms).
            waitedMs += 60
            val ready =
                if (webtoonMode) webtoonReaderRef.value?.isCurrentPageReady() == true
                else pagerReaderRef.value?.isCurrentPageReady() == true
            if (ready) break
            // Re-request the current page once if it is still not ready after 1.5 s.
            if (waitedMs >= 1500L && !nudged) {
                nudged = true
                runCatching {
                    if (webtoonMode) {
                        webtoonReaderRef.value?.let { it.goToPage(it.currentPageForKick) }
                    } else {
                        pagerReaderRef.value?.let { it.goToPage(it.currentPageForKick) }
                    }
                }
            }
            if (waitedMs >= 3000L) break
            delay(60)
        }
        // This is null when no view is set, and then no warning is logged.
        val ready =
            if (webtoonMode) webtoonReaderRef.value?.isCurrentPageReady()
            else pagerReaderRef.value?.isCurrentPageReady()
        if (ready == false) {
            val page =
                if (webtoonMode) webtoonReaderRef.value?.currentPageForKick
                else pagerReaderRef.value?.currentPageForKick
            Log.w(
                "Reader",
                "switch mask 3s 超时未就绪（页=$page），撤罩（重载已触发，页面会在后台自愈）",
            )
        }
        maskVisible.value = false
        bitmapRef.value?.recycle()
        bitmapRef.value = null
    }
}
