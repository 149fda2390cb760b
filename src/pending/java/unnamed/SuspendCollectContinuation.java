/*
 * Carries a suspended SuspendCollector.collect call. On resume it stores the result, sets the top
 * bit of label to mark a resumption, and re-enters collect with itself; handle gives collect a
 * FlowHandle slot that survives the suspension.
 */
package unnamed;

public final class SuspendCollectContinuation extends Continuation2 {
    public FlowHandle handle;
    public Object result;
    public int label;
    public final SuspendCollector collector;

    public SuspendCollectContinuation(SuspendCollector suspendCollector, Continuation2 completion) {
        super(completion);
        this.collector = suspendCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.collect(this);
    }
}
