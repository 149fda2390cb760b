package unnamed

import android.content.Context

import androidx.compose.runtime.MutableState
import com.dorvatix.data.ReaderConfig

/**
 * One lambda class with two behaviours chosen by variant: 0 saves the e-ink UI hide delay into the reader
 * config, 1 passes the value to a callback and then runs an action.
 */
class ReaderConfigUpdater private constructor(
    val variant: Byte,
    val updatedValue: Long,
    val contextOrCallback: Any?,
    val stateOrAction: Any?
) : () -> Unit {
    constructor(updatedValue: Long, state: MutableState<ReaderConfig>, context: Context) :
        this(0, updatedValue, context, state)

    constructor(callback: (Long) -> Unit, updatedValue: Long, action: () -> Unit) :
        this(1, updatedValue, callback, action)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (variant == 0.toByte()) {
            val context = contextOrCallback as Context
            val state = stateOrAction as MutableState<ReaderConfig>
            // copy keeps every other config field; assigning a new value is what lets observers of
            // the state see the change.
            state.value = state.value.copy(einkUiHideDelay = updatedValue)
            state.value.save(context)
        } else {
            val bq = contextOrCallback as (Long) -> Unit
            val rp = stateOrAction as () -> Unit
            // The callback receives the value before the follow-up action runs.
            bq.invoke(updatedValue)
            rp.invoke()
        }
    }
}
