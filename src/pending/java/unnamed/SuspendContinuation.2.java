package unnamed;

/**
 * The continuation for handler.onDrag; it keeps the result and the state label between resumes.
 */
public final class SuspendContinuation extends InterceptableContinuation {
    public final DragValueHandler handler;
    public Object result;
    public int label;

    public SuspendContinuation(DragValueHandler handler, InterceptableContinuation continuation) {
        super(continuation);
        this.handler = handler;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so onDrag reuses this object instead of making a new one.
        this.label = this.label | Integer.MIN_VALUE;
        return this.handler.onDrag(null, 0.0f, this);
    }
}
