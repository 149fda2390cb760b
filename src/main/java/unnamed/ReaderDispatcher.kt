/*
 * Supplies the body of a lazy-list content lambda. Given a LazyListScope, it reads the current
 * list from captured state and registers one item per element. The item content is built from the
 * captured states, coroutine scope and connection store.
 */
package unnamed

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.lazy.LazyListScope

import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Placeable
import kotlinx.coroutines.launch

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDao
import com.dorvatix.data.ReaderConfig
import com.dorvatix.data.ReaderScope
import java.util.ArrayList

/**
 * Several one-argument lambdas merged into one class.
 * [caseId] picks the body; ctx0..ctx5 are the captured values in capture order.
 */
class ReaderDispatcher(
    val ctx0: Any?,
    val ctx1: Any?,
    val ctx2: Any?,
    val ctx3: Any?,
    val ctx4: Any?,
    val ctx5: Any?,
    val caseId: Byte
) : Callback<Any?, Unit> {

    /**
     * Only kind 2 has a body; any other caseId throws IllegalStateException.
     */
    override fun invoke(arg: Any?) {
        when (caseId.toInt()) {
            2 -> {
                val queue = arg as LazyListScope
                val listState = ctx0 as MutableState<List<Any?>>
                val folderSource = ctx1 as OpdsConnectionStore
                val firstState = ctx2 as MutableState<Any?>
                val secondState = ctx3 as MutableState<Any?>
                val scope = ctx4 as CoroutineScope
                val thirdState = ctx5 as MutableState<Any?>
                // The list is read once, so the item count and the element accessor share the same
                // snapshot; for example, a list of 4 elements registers 4 items.
                val value = listState.value as List<Any?>
                val count = value.size
                val contentType = IndexedListAccessor(13, value)
                val itemContent = ItemBuilder(value, folderSource, listState, firstState, secondState, scope, thirdState, 3)
                // No item keys are passed; the item content is wrapped as a tracked composable
                // lambda under a fixed key.
                queue.enqueueWith(count, null, contentType, composableLambdaInstance(802480018, true, itemContent))
            }
            else -> throw IllegalStateException("ReaderDispatcher kind $caseId has no block")
        }
    }
}
