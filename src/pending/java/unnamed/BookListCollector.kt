/*
 * Takes each emitted book list and narrows it to bookIds when that set is given. It then maps the
 * list on IoDispatcher2 through BookBlock, whose mode depends on whether the library view is at
 * its defaults. Results go to resultState and pendingState, and sortDescending reverses the mapped
 * list.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.dorvatix.data.Book

/** Collects the loaded book list, narrows it to [bookIds] and publishes the mapped result. */
class BookListCollector(
    private val context: Context,
    private val bookIds: Set<Long>?,
    private val searchQuery: MutableState<String>,
    private val selectedId: MutableState<Long?>,
    private val filter: MutableState<LibraryFilter>,
    private val tags: MutableState<Set<String>>,
    private val sourceState: MutableState<List<Book>?>,
    private val resultState: MutableState<List<Book>>,
    private val sortDescending: MutableState<Boolean>,
    private val pendingState: MutableState<List<Book>?>,
) : FlowCollector6 {
    override suspend fun emit(value: Any?) {
        val filtered =
            value as List<Book>
        appLog(context, "library: books loaded n=${filtered.size}")
        val bids = bookIds
        // A null bookIds keeps every loaded book.
        val scoped = if (bids != null) filtered.filter { it.id in bids } else filtered
        val q = searchQuery.value
        // The default view means an empty query, no selected id, filter ALL and no tags.
        val isDefault = q.isEmpty() && selectedId.value == null &&
            filter.value == LibraryFilter.ALL && tags.value.isEmpty()
        if (isDefault) {
            val mapped = switchContext(
                IoDispatcher2.instance,
                BookBlock(scoped, sourceState, 0)
            ) as List<Book>
            // In the default view the unmapped scoped list is shown, and the mapped list is held
            // in pendingState, reversed when sorting descending.
            resultState.value = scoped
            pendingState.value = if (sortDescending.value) mapped.reversed() else mapped
        } else {
            var mapped = switchContext(
                IoDispatcher2.instance,
                BookBlock(scoped, sourceState, 1)
            ) as List<Book>
            if (sortDescending.value) mapped = mapped.reversed()
            resultState.value = mapped
            // Outside the default view the mapped list is shown directly and pendingState is
            // cleared.
            pendingState.value = null
        }
    }
}
