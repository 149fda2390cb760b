/*
 * Holds the state of a suspended CoroutineHelpers.suspendCall, including the ErrorMessage in flow.
 * On resume it sets the top bit of label and calls suspendCall again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    public ErrorMessage flow;
    public Object result;
    public int label;

    public SuspendCallContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // unnamed.ContextScope
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CoroutineHelpers.suspendCall(null, null, this);
    }
}
