package unnamed

import android.content.SharedPreferences
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the key of the first visible library entry under [SCROLL_KEY] as the list (layout mode 3)
 * or grid scrolls, once the position was restored and while no search query narrows the list.
 */
class ScrollRestoreEffect(
    @JvmField val listState: LazyListState,
    @JvmField val gridState: LazyGridState,
    @JvmField val layoutMode: MutableState<*>,
    @JvmField val items: State<List<Any?>>,
    @JvmField val restored: MutableState<Boolean>,
    @JvmField val query: MutableState<String>,
    @JvmField val prefs: SharedPreferences,
    @JvmField val itemKey: (Any?) -> Any,
    completion: Any?,
    @JvmField val kind: Byte,
) : Function2<Any?, Any?, Any?> {
    private val block: suspend CoroutineScope.() -> Unit = {
        snapshotFlow {
            if ((layoutMode.value as Number).toInt() == 3) listState.firstVisibleItemIndex else gridState.firstVisibleItemIndex
        }.collect { index ->
            val item = items.value.getOrNull(index)
            if (restored.value && query.value.isEmpty() && item != null) {
                prefs.edit().putString(SCROLL_KEY, itemKey(item).toString()).apply()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = (block as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
}
