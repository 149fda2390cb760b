/*
 * Serves as the suspension frame for SelectionStore.collect. Its fields keep the flow, state,
 * value and collector across suspension. invokeSuspend stores the result, sets label's sign bit
 * and re-enters collect with this frame.
 */
package unnamed;

public final class CollectContinuation2 extends Continuation2 {
    public SelectionStore flow;
    public Object stateFlow;
    public SelectionEntry value;
    public CollectorSink collector;
    public Object tmp;
    public int label;
    public final SelectionStore owner;

    public CollectContinuation2(SelectionStore selectionStore, Continuation2 continuation) {
        super(continuation);
        this.owner = selectionStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.tmp = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, null, this);
    }
}
