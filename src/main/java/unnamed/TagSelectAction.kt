package unnamed

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState

/** A tag chip's click: selects the tag or deselects it, and stores the selection. */
class TagSelectAction(
    @JvmField val prefs: SharedPreferences,
    @JvmField val selected: MutableState<Set<Long>>,
    @JvmField val order: MutableState<List<Long>>,
    @JvmField val kind: Byte,
) : (Long) -> Unit {
    override fun invoke(id: Long) = toggleTagSelection(prefs, selected, order, id)
}
