/*
 * Continuation that re-enters BookPageApi.ping with itself when resumed, keeping the resume value
 * in result.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStepContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final BookPageApi api;

    public SuspendStepContinuation(BookPageApi bookPageApi, ContinuationImpl interceptableContinuation) {
        super(interceptableContinuation);
        this.api = bookPageApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the continuation as resumed for the state machine in ping()
        this.label |= Integer.MIN_VALUE;
        Object ping = this.api.ping(this);
        // A suspension marker is passed straight back to the caller; any finished value is wrapped
        // in a KotlinResult.
        return ping == CoroutineSingletons.COROUTINE_SUSPENDED ? ping : new KotlinResult(ping);
    }
}
