package unnamed

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState

/** The tag row's clear chip: no tag selected, stored. */
class TagClearAction(
    @JvmField val prefs: SharedPreferences,
    @JvmField val selected: MutableState<Set<Long>>,
    @JvmField val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        selected.value = emptySet()
        saveTagSelection(selected, prefs)
    }
}
