package unnamed

import androidx.compose.runtime.MutableState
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
                val scope = value as LazyItemsScope
                val entries = state.value as List<*>
                val keySelector = ListKeySelector(2)
                // The item count equals the list size, so every index passed to the lambdas is
                // valid.
                scope.items(
                    entries.size,
                    IndexedListLambda(0, keySelector, entries),
                    IndexedListLambda(1, entries),
                    ComposableItemContent(true, 802480018, ListItemContent(entries, state, 0)),
                )
            }
            6 -> {
                // Replaces only the 27th property of the config with the new value
                val config = state.value as ReaderConfig
                // The 27th argument replaces that property; a non-Int value throws
                // ClassCastException.
                state.value = config.copy(
                    config.component1(),
                    config.component2(),
                    config.component3(),
                    config.component4(),
                    config.component5(),
                    config.component6(),
                    config.component7(),
                    config.component8(),
                    config.component9(),
                    config.component10(),
                    config.component11(),
                    config.component12(),
                    config.component13(),
                    config.component14(),
                    config.component15(),
                    config.component16(),
                    config.component17(),
                    config.component18(),
                    config.component19(),
                    config.component20(),
                    config.component21(),
                    config.component22(),
                    config.component23(),
                    config.component24(),
                    config.component25(),
                    config.component26(),
                    value as Int,
                )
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
