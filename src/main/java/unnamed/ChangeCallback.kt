package unnamed

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState

/** A sort-mode chip's click (ReaderKeyGuideContent kind 5, kind 13 here): shows and stores [mode]. */
class ChangeCallback(
    private val mode: ReaderMode,
    private val prefs: SharedPreferences,
    private val setting: MutableState<Any?>,
    private val kind: Byte,
) : ActionCallback<Unit> {
    override fun invoke() {
        check(kind.toInt() == 13) { "ChangeCallback kind $kind" }
        setting.value = mode
        prefs.edit().putString("library_sort_mode", mode.name).apply()
    }
}
