/*
 * Suspension frame for FlowCollector3.emit. It keeps the result and resume data between
 * suspensions and re-enters emit with a null value and this frame.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * State machine continuation for Flow collection operations.
 */
public final class FlowCollectorContinuation extends ContinuationImpl {
    public final FlowCollector3 flow;
    public Object result;
    public Object savedState;
    public int resumeIndex;
    public int labelBits;

    public FlowCollectorContinuation(FlowCollector3 flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the frame as resumed for emit.
        this.labelBits |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
