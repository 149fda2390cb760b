/*
 * Continuation that saves the resumed value in result, sets label's sign bit and calls
 * ReaderActionsKt.runAction again with itself.
 */
package unnamed;

public final class TaskContinuation extends InterceptableContinuation {
    public IntCounter2 flow;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ReaderActionsKt.runAction(null, null, this);
    }

    public TaskContinuation(CoroutineFrame continuation) {
        super(continuation);
    }

}
