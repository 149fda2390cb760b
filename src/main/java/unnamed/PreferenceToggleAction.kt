package unnamed

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState

/**
 * A settings switch's change: shows the new value in [state] and stores it. Kind 4 (硬件按键翻页,
 * ReaderKeyGuideContent kind 3) is "reader_hw_keys_enabled", which ReaderKeyHandler reads.
 */
class PreferenceToggleAction(private val prefs: SharedPreferences, private val state: MutableState<Any?>, private val kind: Byte) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        val key = when (kind.toInt()) {
            4 -> "reader_hw_keys_enabled"
            else -> throw IllegalArgumentException("PreferenceToggleAction kind $kind")
        }
        state.value = enabled
        prefs.edit().putBoolean(key, enabled).apply()
    }
}
