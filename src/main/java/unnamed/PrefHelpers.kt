@file:JvmName("PrefHelpers")

package unnamed

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState

/** Shows [value] in the switch's [state] and stores [stored] under [key] in [prefs]. */
fun setAndPersist(state: MutableState<Boolean>, value: Boolean, prefs: SharedPreferences, key: String, stored: Boolean) {
    state.value = value
    prefs.edit().putBoolean(key, stored).apply()
}
