package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of FlowCollector2.emit: the resume result, the label and a saved
 * element. When resumed, it re-enters emit with a null value and passes itself along.
 */
public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public FlowElement savedState;
    public final FlowCollector2 this$0;

    public EmitContinuation(FlowCollector2 kot, Continuation continuation) {
        super(continuation);
        this.this$0 = kot;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before calling emit again, while keeping the lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
