/*
 * Keeps the suspended state of the owner's fetch coroutine: on resume it stores the result, sets
 * the label's sign bit, then calls fetch again with itself.
 */
package unnamed;

public final class ContinuationState extends InterceptableContinuation {
    public Object result;
    public int label;
    public final CoverFetcher2 owner;

    public ContinuationState(CoverFetcher2 coverFetcher2, InterceptableContinuation interceptableContinuation) {
        super(interceptableContinuation);
        this.owner = coverFetcher2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(this);
    }
}
