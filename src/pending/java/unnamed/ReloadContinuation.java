package unnamed;

public final class ReloadContinuation extends dl0 {
    public Object owner;
    public Object result;
    public int label;

    public ReloadContinuation(cl0 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells reload this is a resumption from label, not a fresh call.
        this.label |= 0x80000000;
        IconCache.reload(null, null, null, this);
        return wm0.COROUTINE_SUSPENDED;
    }
}
