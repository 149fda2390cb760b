/*
 * Saved state for a suspended DispatchFlow.collect call; collector, value and savedIndex keep its
 * locals across suspension.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import java.io.Serializable;

public final class CollectContinuation extends InterceptableContinuation {
    public Object result;
    public int label;
    public FlowCollector6 collector;
    public Serializable value;
    public int savedIndex;
    public final DispatchFlow this$0;

    public CollectContinuation(DispatchFlow dispatchFlow, Continuation continuation) {
        super(continuation);
        this.this$0 = dispatchFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resumption passes null as the collector, while the saved collector stays in its field.
        return this.this$0.collect(null, this);
    }
}
