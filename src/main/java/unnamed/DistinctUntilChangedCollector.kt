/*
 * Two collectors that wrap a downstream collector and keep state in a shared Ref: one forwards a
 * value only when it differs from the last forwarded one, and the other stores any exception from
 * downstream before rethrowing it.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * 去重转发：尚无上次值或新值与 [last] 中记录的不等时，记录新值并转发给 [next]。
 */
class DistinctUntilChangedCollector(
    private val next: FlowCollector<Any?>,
    private val last: Ref.ObjectRef<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val cur = last.element
        // The NONE marker means nothing has been forwarded yet, so the first value always passes;
        // after that, equality uses equals, so 1, 1, 2 forwards 1 and then 2.
        if (cur === FlowMarkers.NONE || cur != value) {
            last.element = value
            next.emit(value)
        }
    }
}

/** 转发给 [next]；抛出的异常记录到 [failure] 后重抛。 */
class ErrorRecordingCollector(
    private val next: FlowCollector<Any?>,
    private val failure: Ref.ObjectRef<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        try {
            next.emit(value)
        } catch (e: Throwable) {
            failure.element = e
            throw e
        }
    }
}
