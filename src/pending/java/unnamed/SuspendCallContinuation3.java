/*
 * Continuation for SelectionStore.select: it stores the resumed result and re-enters select with
 * itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation3 extends ContinuationImpl {
    public SelectionStore store;
    public Object argument;
    public SelectionState state;
    public long time;
    public Object result;
    public int label;
    public final SelectionStore this$0;

    public SuspendCallContinuation3(SelectionStore selectionStore, ContinuationImpl interceptableContinuation) {
        super(interceptableContinuation);
        this.this$0 = selectionStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label as a resumption, which the coroutine state-machine
        // convention uses to reuse this frame instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.select(null, 0L, this);
    }
}
