package unnamed

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState

/**
 * A settings button's click; [kind] picks what it updates. Kind 0 (the key guide's 收起提示 button,
 * ReaderKeyGuideContent kind 2) folds the guide away: [state] is whether it shows.
 */
class PreferenceUpdateAction(private val prefs: SharedPreferences, private val state: MutableState<Any?>, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        when (kind.toInt()) {
            0 -> state.value = false
            else -> throw IllegalArgumentException("PreferenceUpdateAction kind $kind")
        }
    }
}
