/*
 * Resumes a suspended call in lj1: it stores the resumed value, marks labelBits and calls owner.b
 * again with itself.
 */
package unnamed;

public final class LoadSuspendContinuation extends dl0 {
    public final lj1 owner;
    public lj1 stateHolder;
    public Object result;
    public int labelBits;

    public LoadSuspendContinuation(lj1 owner, dl0 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells owner.b that this continuation is resuming rather than newly
        // created.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.b(this);
    }
}
