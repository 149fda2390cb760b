/*
 * Serves as the suspension frame for ContinuationQueue.acquire. It keeps the change store and the
 * result across suspension, sets label's sign bit, and calls acquire again with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public ChangeStore state;
    public Object result;
    public int label;
    public final ContinuationQueue owner;

    public FlowContinuation(ContinuationQueue continuationQueue, Continuation continuation) {
        super(continuation);
        this.owner = continuationQueue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.acquire(this);
    }
}
