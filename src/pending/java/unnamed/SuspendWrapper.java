/*
 * Continuation frame for the owner's wait: on resumption it stores the result, sets the sign bit
 * of label, and re-enters awaitResult with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendWrapper extends ContinuationImpl {
    public SuspendWrapper(SelectInstanceImpl selectInstanceImpl, ContinuationImpl interceptableContinuation) {
        super(interceptableContinuation);
        this.owner = selectInstanceImpl;
    }

    public Object result;
    /**
     * The select instance whose awaitResult is re-entered on each resumption.
     */
    public final SelectInstanceImpl owner;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitResult(this);
    }
}
