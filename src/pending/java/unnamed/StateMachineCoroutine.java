/*
 * Serves as the continuation for MutableSharedBuffer.emitOrSuspend and holds its locals between
 * suspensions. On resumption it saves the result, sets the sign bit of label, and calls
 * emitOrSuspend again with a null value and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineCoroutine extends ContinuationImpl {
    public MutableSharedBuffer state;
    public FlowCollector6 flow;
    public BufferSlot collector;
    public Job2 owner;
    public int label;
    public Object result;
    public final MutableSharedBuffer outer;

    public StateMachineCoroutine(MutableSharedBuffer mutableSharedBuffer, Continuation continuation) {
        super(continuation);
        this.outer = mutableSharedBuffer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return MutableSharedBuffer.emitOrSuspend(this.outer, null, this);
    }
}
