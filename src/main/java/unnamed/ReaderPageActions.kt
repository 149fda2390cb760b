/*
 * Provides two reader actions on shared Compose state. One marks a page as shown alone or merged
 * again, saving the choice through the DAO and keeping a set of page indices in step. The other
 * turns pages on a timer in whichever reader view is active.
 */
package unnamed

import android.content.Context
import android.widget.Toast

import com.dorvatix.data.MangaDao
import com.dorvatix.data.ReaderConfig
import com.dorvatix.native_.PagerReaderView
import com.dorvatix.native_.WebtoonReaderView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import androidx.compose.runtime.MutableState

class ReaderPageActions(
    private val singlePage: Boolean,
    private val pageIndex: Int,
    private val context: Context,
    private val dao: MangaDao,
    private val mangaKey: String,
    private val state: MutableState<Set<Int>>
) {
    /**
     * The DAO write comes first, so if it throws, the index set and the toast are left unchanged.
     */
    suspend fun togglePage(scope: CoroutineScope) {
        // The page setting is stored on the IO dispatcher
        withContext(Dispatchers.IO) {
            dao.setSinglePage(mangaKey, pageIndex, singlePage)
        }
        
        // Set operations make repeats harmless: adding index 3 twice leaves {3}, and removing an
        // absent index changes nothing.
        state.value = if (singlePage) {
            state.value + pageIndex
        } else {
            state.value - pageIndex
        }
        
        // The toast counts pages from one, so pageIndex 4 shows as 5.
        val msg = "第 ${pageIndex + 1}${if (singlePage) " 页已单独显示" else " 页已恢复合并"}"
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    suspend fun autoFlip(
        webtoonMode: Boolean,
        config: MutableState<ReaderConfig>,
        flipEnabled: MutableState<Boolean>,
        webtoon: MutableState<WebtoonReaderView?>,
        pager: MutableState<PagerReaderView?>
    ) {
        val interval = config.value.autoFlipInterval.toLong()
        // A zero or negative interval, or flipping disabled when called, ends the call at once;
        // flipEnabled is not read again, so the loop stops only when its coroutine is cancelled.
        if (interval <= 0 || !flipEnabled.value) return
        
        delay(interval)
        // Each turn reads the view from state anew, so a replaced view is picked up, and a null
        // view skips that turn.
        while (true) {
            if (webtoonMode) {
                webtoon.value?.nextPage()
            } else {
                pager.value?.nextPage()
            }
            delay(interval)
        }
    }
}
