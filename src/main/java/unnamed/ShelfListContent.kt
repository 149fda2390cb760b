package unnamed

import android.content.SharedPreferences
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import com.dorvatix.data.Bookshelf
import com.dorvatix.data.TagWithCount

/**
 * The library's chip row: the filters (stored under "library_filter") and, outside filtering,
 * the bookshelves; a shelf chip picks the shelf, a second click leaves it (the sort direction is
 * the top bar's sort menu).
 */
class ShelfListContent(
    @JvmField val isFiltering: Boolean,
    @JvmField val prefs: SharedPreferences,
    @JvmField val filter: MutableState<LibraryFilter>,
    @JvmField val shelfId: MutableState<Long?>,
    @JvmField val shelfName: MutableState<String>,
    @JvmField val shelves: MutableState<List<Bookshelf>>,
    @JvmField val sortAsc: MutableState<Boolean>,
    @JvmField val tags: MutableState<List<TagWithCount>>,
    @JvmField val selectedTags: MutableState<Set<Long>>,
    @JvmField val selectedTagOrder: MutableState<List<Long>>,
    @JvmField val tagAnd: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(LibraryFilter.ENTRIES, key = { "f:" + it.name }) { f ->
            FilterChip(selected = filter.value == f, onClick = {
                filter.value = f
                prefs.edit().putString("library_filter", f.name).apply()
            }, label = { Text(f.label) })
        }
        if (isFiltering) return
        scope.items(shelves.value, key = { "s:" + it.id }) { shelf ->
            FilterChip(selected = shelfId.value == shelf.id, onClick = {
                if (shelfId.value == shelf.id) { shelfId.value = null; shelfName.value = "" }
                else { shelfId.value = shelf.id; shelfName.value = shelf.name }
            }, label = { Text(shelf.name) })
        }
    }
}
