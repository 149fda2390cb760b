package unnamed

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState

/** The empty library's reset button: no tags, no shelf, the ALL filter and no query, stored too. */
class ResetFiltersAction(
    @JvmField val prefs: SharedPreferences,
    @JvmField val selectedTags: MutableState<Set<Long>>,
    @JvmField val shelfId: MutableState<Long?>,
    @JvmField val shelfName: MutableState<String>,
    @JvmField val filter: MutableState<LibraryFilter>,
    @JvmField val query: MutableState<String>,
    @JvmField val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        selectedTags.value = emptySet()
        saveTagSelection(selectedTags, prefs)
        shelfId.value = null
        shelfName.value = ""
        filter.value = LibraryFilter.ALL
        prefs.edit().putString("library_filter", LibraryFilter.ALL.name).apply()
        query.value = ""
    }
}
