/*
 * Resumes a suspended collect on a DispatchFlow: invokeSuspend stores the result, sets the top bit
 * of state, and calls flow.collect again with this continuation and a null collector.
 */
package unnamed;

public final class CollectContinuation3 extends InterceptableContinuation {
    public FlowCollector3 collector;
    public final DispatchFlow flow;
    public Object result;
    public int state;

    public CollectContinuation3(DispatchFlow flow, cl0 continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
