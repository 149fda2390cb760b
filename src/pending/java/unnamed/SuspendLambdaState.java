/*
 * Continuation frame used by ModelSyncKt.d, holding a MutableState receiver, the resumed result
 * and a state label.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendLambdaState extends ContinuationImpl {
    public MutableState receiver;
    public Object result;
    public int state;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of state, then re-enters ModelSyncKt.d with null arguments and this
        // frame.
        state |= 0x80000000;
        return ModelSyncKt.d(null, null, null, this);
    }

    public SuspendLambdaState(Continuation continuation) {
        super(continuation);
    }
}
