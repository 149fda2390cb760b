/*
 * Keeps the state of a suspended call to CoroutineHelpers.execute; on resume it stores the result,
 * marks the label and re-enters execute with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationState2 extends Continuation2 {
    public CoroutineScopeHolder2 taskHolder;
    public DispatcherKind resultHolder;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells execute that this is a resumption, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return CoroutineHelpers.execute(null, null, this);
    }

    public ContinuationState2(Continuation continuation) {
        super(continuation);
    }
}
