/*
 * Resumption state for a suspending BuildersKt.await call. invokeSuspend stores the resumed value,
 * marks label's top bit and re-enters await with this object. The error field keeps a throwable
 * across suspension.
 */
package unnamed;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.Continuation;

public final class ThrowingContinuation extends InterceptableContinuation {
    public Throwable error;
    public Object result;
    public int label;

    public ThrowingContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BuildersKt.await(null, null, null, this);
    }
}
