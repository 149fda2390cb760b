@file:JvmName("LibraryHelpers")
@file:JvmMultifileClass

package unnamed

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** The preference that holds the selected tag ids, comma-joined. */
private const val TAG_IDS = "library_tag_ids"

/** The layout mode held by [state] (3 is the single-column list). */
fun readInt(state: State<*>): Int = (state.value as Number).toInt()

fun readBoolean(state: State<*>): Boolean = state.value as Boolean

/** The column setting held by [state]. */
fun getColumnCount(state: State<*>): Int = (state.value as Number).toInt()

/** Stores the selected tag ids held by [selected] (a Set of Long). */
fun saveTagSelection(selected: State<*>, prefs: SharedPreferences) {
    prefs.edit().putString(TAG_IDS, (selected.value as Set<*>).joinToString(",")).apply()
}

fun loadTagSelection(prefs: SharedPreferences): Set<Long> =
    prefs.getString(TAG_IDS, "").orEmpty().split(',').mapNotNull { it.toLongOrNull() }.toSet()

/** Drops tag [id] from the selection and stores it. */
fun removeTagId(prefs: SharedPreferences, selected: MutableState<Set<Long>>, id: Long) {
    selected.value = selected.value - id
    saveTagSelection(selected, prefs)
}

/**
 * Selects tag [id], or deselects it when it is selected, in the id set and in the list of the
 * selected ids in the order they were chosen, and stores the selection.
 */
fun toggleTagSelection(prefs: SharedPreferences, selected: MutableState<Set<Long>>, order: MutableState<List<Long>>, id: Long) {
    if (id in selected.value) {
        selected.value = selected.value - id
        order.value = order.value - id
    } else {
        selected.value = selected.value + id
        order.value = order.value + id
    }
    saveTagSelection(selected, prefs)
}

