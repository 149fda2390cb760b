package unnamed

import android.content.SharedPreferences
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** The key of the library entry last scrolled to, kept across starts. */
internal const val SCROLL_KEY = "library_scroll_key"

/**
 * Once the library's entries are there, scrolls the list (layout mode 3) or the grid back to the
 * entry stored under [SCROLL_KEY], then marks the position restored.
 */
class BookLoadEffect(
    @JvmField val items: List<Any?>,
    @JvmField val prefs: SharedPreferences,
    @JvmField val listState: LazyListState,
    @JvmField val gridState: LazyGridState,
    @JvmField val restored: MutableState<Boolean>,
    @JvmField val itemKey: (Any?) -> Any,
    @JvmField val layoutMode: MutableState<*>,
    completion: Any?,
) : Function2<Any?, Any?, Any?> {
    private val block: suspend CoroutineScope.() -> Unit = {
        if (!restored.value && items.isNotEmpty()) {
            val key = prefs.getString(SCROLL_KEY, null)
            val index = items.indexOfFirst { itemKey(it) == key }
            if (index > 0) {
                if ((layoutMode.value as Number).toInt() == 3) listState.scrollToItem(index) else gridState.scrollToItem(index)
            }
            restored.value = true
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = (block as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
}
