/*
 * Carries a suspended SuspendingLoader.load call across resumption: invokeSuspend stores the
 * delivered result, then calls load again with this same object, so load sees the stored result
 * and label.
 */
package unnamed;

public final class ResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;

    /**
     * invokeSuspend sets the high bit on every resume; the lower bits are not touched here.
     */
    public int label;
    public final SuspendingLoader owner;

    public ResultContinuation(SuspendingLoader loader, kotlin.coroutines.Continuation interceptableContinuation) {
        super(interceptableContinuation);
        this.owner = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the continuation as resumed and re-enter the suspending call.
        this.label |= 0x80000000;
        return owner.load(null, this);
    }

    public LocalFileSource state;
    public boolean flag;
}
