/*
 * Continuation frame for a suspending call: on resumption it stores the result, sets the sign bit
 * of label, re-enters Sync.execute with itself as the continuation, and reports suspension.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ContinuationState3 extends InterceptableContinuation {
    public ContinuationState3(Continuation continuation) {
        super(continuation);
    }

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Sync.execute(null, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
