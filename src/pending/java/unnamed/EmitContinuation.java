package unnamed;

public final class EmitContinuation extends InterceptableContinuation {
    public Object result;
    public int label;
    public FlowElement savedState;
    public final FlowCollector2 this$0;

    public EmitContinuation(FlowCollector2 kot, CoroutineContinuation continuation) {
        super(continuation);
        this.this$0 = kot;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumption, so emit continues from its saved label
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
