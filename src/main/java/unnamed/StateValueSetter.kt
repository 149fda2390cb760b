package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.IntOffset
import com.sydedex.elroro.util.updateLocalNetworkPermission
import com.dorvatix.data.ReaderConfig
import kotlin.math.roundToInt

/**
 * One-argument callbacks that all work on a single [MutableState];
 * [kind] selects which callback this instance stands for.
 */
class StateValueSetter(
    private val state: MutableState<Any?>,
    private val kind: Byte,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Any kind not listed below stores the value unchanged.
        when (kind.toInt()) {
            2 -> {
                // Lists the entries held in the state
                val scope = value as LazyListScope
                val entries = state.value as List<*>
                // Each password is its own key.
                val keySelector: (Any?) -> Any? = { it }
                // One row per password: its text and a button that deletes it.
                val itemContent = composableLambdaInstance(802480018, true, CacheItemContent(entries, state, 0))
                // The item count equals the list size, so every index passed to the lambdas is
                // valid.
                scope.items(
                    entries.size,
                    // The accessor yields the password itself, never null.
                    IndexedListAccessor(0, keySelector, entries) as (Int) -> Any,
                    IndexedListAccessor(1, entries),
                ) { index -> itemContent.invoke(this, index, currentComposer, 0) }
            }
            10 -> {
                // Keeps the digits only, at most four of them
                val digits = (value as String).filter { it.isDigit() }
                // "a1b2c3d4e5" becomes "12345" after filtering, then is cut to four digits.
                state.value = digits.take(4)
            }
            18 -> {
                // Vertical offset taken from the state, rounded to whole pixels
                return IntOffset(0, (state.value as Number).toFloat().roundToInt())
            }
            // Truncates toward zero: 3.9 stores 3, -3.9 stores -3.
            21 -> state.value = (value as Float).toInt()
            // Returns the call's result rather than Unit.
            24 -> return updateLocalNetworkPermission(state, value as Boolean)
            else -> state.value = value
        }
        return Unit
    }
}
