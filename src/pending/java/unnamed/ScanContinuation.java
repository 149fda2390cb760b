package unnamed;

public final class ScanContinuation extends dl0 {
    public int step;
    public Object result;
    public int resultFlags;
    public final ProgressSyncer owner;

    public ScanContinuation(ProgressSyncer progressSyncer, dl0 continuation) {
        owner = progressSyncer;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks resumption so the owner continues where it suspended.
        resultFlags |= 0x80000000;
        return owner.b(0, this);
    }
}
