/*
 * Debounces a flow of nullable values into the collector. The source is copied into a channel by
 * `produce`, and the loop selects between the next value and a timeout. `lastValue` holds the
 * pending value. The private marker objects stand in for null and for the end of the stream,
 * because the channel carries non-null `Any`.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.onSuccess
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select

/** Stands in the channel for an upstream null. */
private object DebounceNullValue

/** Marks that the upstream flow has ended. */
private object DebounceOutputEnd

@OptIn(ExperimentalCoroutinesApi::class)
private suspend fun <T> CoroutineScope.debounceCollect(
    collector: FlowCollector<T?>,
    source: Flow<T?>,
    timeoutMillis: Long = 1000,
) {
    // 上游的 null 以 DebounceNullValue 代替转发，结束时以 DebounceOutputEnd 标记
    val values = produce<Any> { source.collect { send(it ?: DebounceNullValue) } }
    // Null means nothing is pending, DebounceNullValue means an upstream null is pending, and
    // DebounceOutputEnd stops the loop.
    var lastValue: Any? = null
    while (lastValue !== DebounceOutputEnd) {
        var timeout = 0L
        if (lastValue != null) {
            timeout = timeoutMillis
            require(timeout >= 0L) { "Debounce timeout should not be negative" }
            // With a zero timeout the pending value is emitted at once, before waiting for the
            // next one.
            if (timeout == 0L) {
                @Suppress("UNCHECKED_CAST")
                collector.emit((if (lastValue === DebounceNullValue) null else lastValue) as T?)
                lastValue = null
            }
        }
        select<Unit> {
            if (lastValue != null) {
                // With timeoutMillis 1000, a value not followed by another within 1000 ms is
                // emitted, while a newer value arriving first simply replaces it.
                onTimeout(timeout) {
                    @Suppress("UNCHECKED_CAST")
                    collector.emit((if (lastValue === DebounceNullValue) null else lastValue) as T?)
                    lastValue = null
                }
            }
            values.onReceiveCatching { value ->
                value
                    .onSuccess { lastValue = it }
                    .onFailure {
                        // The channel closed: an upstream failure is rethrown, while a normal
                        // close flushes the pending value and then ends the loop.
                        it?.let { cause -> throw cause }
                        if (lastValue != null) {
                            @Suppress("UNCHECKED_CAST")
                            collector.emit((if (lastValue === DebounceNullValue) null else lastValue) as T?)
                        }
                        lastValue = DebounceOutputEnd
                    }
            }
        }
    }
}
