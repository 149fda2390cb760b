/*
 * One Flow class whose collect acts as a different operator for each kind, casting target and
 * argument to what that kind needs. Kinds 0 and 1 run a user action in a ReleaseScope after or
 * before collecting a flow. Kind 2 passes the throwable returned by v76.h to a handler. Kind 4
 * stops early by catching an AbortFlowException raised by its own collector. The remaining kinds
 * wrap the downstream collector in FlowCollector2 or FlowCollector3.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// One flow operator per instance; kind selects which one.
class DispatchFlow(
    private val target: Any,
    private val argument: Any,
    private val kind: Byte
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind.toInt()) {
            // If the upstream throws, on.b0 is called with a ThrowingCollector, the action and the
            // error, and the error is rethrown. Only on normal completion does the action run with
            // null, and its scope is released in finally.
            0 -> {
                val action = argument as suspend FlowCollector<Any?>.(Throwable?) -> Unit
                try {
                    (target as Flow<Any?>).collect(collector)
                } catch (t: Throwable) {
                    on.b0(ThrowingCollector(t), action, t)
                    throw t
                }
                val scope = ReleaseScope(collector, coroutineContext)
                try {
                    scope.action(null)
                } finally {
                    scope.releaseIntercepted()
                }
            }

            // The target action runs first; its scope is released on both paths before the
            // argument flow is collected straight into the original collector.
            1 -> {
                val scope = ReleaseScope(collector, coroutineContext)
                try {
                    (target as suspend FlowCollector<Any?>.() -> Unit).invoke(scope)
                } catch (t: Throwable) {
                    scope.releaseIntercepted()
                    throw t
                }
                scope.releaseIntercepted()
                (argument as Flow<Any?>).collect(collector)
            }

            // When v76.h returns null, the handler in argument is not called and collection ends
            // normally.
            2 -> {
                val source = target as DeferredFlow
                val e = v76.h(source, collector) as Throwable?
                if (e != null) {
                    (argument as suspend FlowCollector<Any?>.(Throwable) -> Unit).invoke(collector, e)
                }
            }

            3 -> {
                // A new Flag is made for each collect call, so separate collections do not share
                // it.
                val flag = Flag()
                (target as Flow<Any?>).collect(
                    FlowCollector2(flag, collector, argument as ComposeInvoker, 3)
                )
            }

            4 -> {
                val abortingCollector = FlowCollector3(argument as CoverCoroutineHolder, collector, 1)
                try {
                    (target as DispatchFlow).collect(abortingCollector)
                } catch (e: AbortFlowException) {
                    // Only swallow the abort raised by this collector.
                    if (e.owner !== abortingCollector) throw e
                    // After swallowing the abort, this rethrows if the coroutine was cancelled, so
                    // the abort does not hide a cancellation.
                    coroutineContext.ensureActive()
                }
            }

            5 -> {
                (target as DeferredFlow).collect(
                    FlowCollector3(collector, argument as ComposeInvoker, 2)
                )
            }

            else -> {
                (target as Flow<Any?>).collect(
                    FlowCollector3(collector, argument as Array<String>, 4)
                )
            }
        }
    }
}
