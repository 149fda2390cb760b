/*
 * Continuation frame for ReaderActionsKt.perform that holds its spilled locals and the resumed
 * result.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationWithResult extends InterceptableContinuation {
    public String L$0;
    public int I$0;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit tells perform that it is resuming this frame rather than starting a
        // fresh call.
        this.label |= Integer.MIN_VALUE;

        return ReaderActionsKt.perform(null, 0, this);
    }

    public ContinuationWithResult(Continuation $completion) {
        super($completion);
    }
}
