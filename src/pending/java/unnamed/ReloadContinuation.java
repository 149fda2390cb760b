/*
 * Holds the suspension state of IconCache.reload. On resume it stores the result, sets label's top
 * bit, and calls reload again with null arguments and this continuation.
 */
package unnamed;

public final class ReloadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object owner;
    public Object result;
    public int label;

    public ReloadContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return IconCache.reload(null, null, null, this);
    }
}
