package unnamed;

/**
 * Suspend state machine for ContinuationQueue.acquire; state is kept across suspension points.
 */
public final class FlowContinuation extends Continuation2 {
    public ChangeStore state;
    public Object result;
    public int label;
    public final ContinuationQueue owner;

    public FlowContinuation(ContinuationQueue continuationQueue, Continuation2 continuation) {
        this.owner = continuationQueue;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells acquire that it is resuming with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.acquire(this);
    }
}
