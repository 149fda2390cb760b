package unnamed

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState

/** Replaces the tag selection (with the ids that still exist) and stores it. */
class TagUpdateAction(
    @JvmField val prefs: SharedPreferences,
    @JvmField val selected: MutableState<Set<Long>>,
    @JvmField val kind: Byte,
) : (Set<Long>) -> Unit {
    override fun invoke(ids: Set<Long>) {
        selected.value = ids
        saveTagSelection(selected, prefs)
    }
}
