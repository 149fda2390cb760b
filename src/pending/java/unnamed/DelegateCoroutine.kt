/*
 * Runs either scan or rescan on a WebDavScanner, chosen by the selector byte. The call's own
 * result is discarded: the coroutine reports only whether the call suspended, and otherwise
 * finishes with Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class DelegateCoroutine(
    val delegate: WebDavScanner,
    completion: Continuation<*>?,
    val coroutineSelector: Byte,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var label: Boolean = false

    /**
     * Any selector other than 0 becomes 1, so copies made by create can only take the scan path or
     * the rescan path.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> = when (coroutineSelector.toInt()) {
        0 -> DelegateCoroutine(delegate, completion, 0)
        else -> DelegateCoroutine(delegate, completion, 1)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as Continuation<*>) as DelegateCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = Unit
        if (label) {
            if (label) {
                // On resumption, a failure from the scan or rescan is rethrown here; a success
                // still ends with Unit.
                ResultHelper.throwOnFailure(result)
            } else {
                ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                outcome = null
            }
        } else {
            ResultHelper.throwOnFailure(result)
            label = true
            // The label is set before the call so that a resume after suspension takes the
            // resumption branch above.
            val step = if (coroutineSelector.toInt() == 0) {
                delegate.scan(this)
            } else {
                delegate.rescan(this)
            }
            if (step === COROUTINE_SUSPENDED) {
                outcome = COROUTINE_SUSPENDED
            }
        }
        return outcome
    }
}
