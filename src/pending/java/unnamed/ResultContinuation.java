package unnamed;

public final class ResultContinuation extends InterceptableContinuation {
    public Object result;

    public int label;
    public final SuspendingLoader owner;

    public ResultContinuation(SuspendingLoader loader, InterceptableContinuation interceptableContinuation) {
        super(interceptableContinuation);
        this.owner = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the continuation as resumed and re-enter the suspending call.
        this.label |= 0x80000000;
        return owner.load(null, this);
    }

    public LocalFileSource state;
    public boolean flag;
}
