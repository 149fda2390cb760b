/*
 * Continuation for ReaderActionsKt.resume that keeps a label, a MutableState and the last result.
 * invokeSuspend stores the result, sets the sign bit of suspendFlags, then re-enters resume with
 * null arguments, 0 and this continuation.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation4 extends ContinuationImpl {
    public int label;
    public MutableState state;
    public Object result;
    public int suspendFlags;

    public SuspendContinuation4(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return ReaderActionsKt.resume(null, null, 0, this);
    }
}
