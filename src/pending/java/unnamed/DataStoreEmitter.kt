/*
 * A collector with two modes. With a nonzero mode, each value is a flow and all its items are
 * emitted downstream. With mode 0, the value is a state: one variant's b is thrown, another's b is
 * forwarded, and the remaining variants raise an error.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class DataStoreEmitter(
    private val upstream: FlowCollector<Any?>,
    private val mode: Int,
) : FlowCollector<Any?> {

    private suspend fun collectInternal(flow: Flow<Any?>) {
        upstream.emitAll(flow)
    }

    override suspend fun emit(value: Any?) {
        if (mode != 0) {
            // Flattens each received flow into the downstream collector
            @Suppress("UNCHECKED_CAST")
            collectInternal(value as Flow<Any?>)
            return
        }
        // In mode 0 this cast throws for any value that is not a bo5.
        val state = value as bo5
        when (state) {
            is mb4 -> throw state.b
            is zr0 -> upstream.emit(state.b)
            is sh1, is w86, is ij3 -> error(
                "This is a bug in DataStore. Please file a bug at: " +
                    "https://issuetracker.google.com/issues/new?" +
                    "component=907884&template=1466542",
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }

}
