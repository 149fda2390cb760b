/*
 * Keeps the value each resumption delivers in result, then re-enters the owner's postFling with
 * two zero arguments, passing itself as the continuation.
 */
package unnamed;

public final class ResultCapturingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final NestedScrollConnection2 owner;
    public Object result;
    /**
     * Only the sign bit is set here; the bitwise or leaves any lower bits unchanged.
     */
    public int resultFlags;

    public ResultCapturingContinuation(NestedScrollConnection2 owner, kotlin.coroutines.Continuation interceptableContinuation) {
        super(interceptableContinuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering postFling.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.postFling(0L, 0L, this);
    }
}
