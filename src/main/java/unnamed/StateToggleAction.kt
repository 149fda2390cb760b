package unnamed

import androidx.compose.runtime.MutableState

/** Flips the Boolean held by [state] (the tag row's AND/OR mode, a panel's visibility). */
class StateToggleAction(@JvmField val state: MutableState<Boolean>, @JvmField val kind: Byte) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
