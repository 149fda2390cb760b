/*
 * Continuation that keeps the saved values of a suspended FlowController.resume call and re-enters
 * that call when resumed.
 */
package unnamed;

public final class ResumeState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public FlowController controller;
    public ErrorMessage stateFlow;
    public FloatHolder collector;
    public ProgressHolder channel;
    public ErrorMessage mutableFlow;
    public Object result;
    public int labelBits;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of labelBits to mark the call as a resumption.
        this.labelBits |= Integer.MIN_VALUE;
        return FlowController.resume(null, null, null, null, null, 0L, this);
    }

    public ResumeState(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
