/*
 * Resumes a suspended call in lj2: it stores the resumed value, marks labelBits and calls
 * owner.b(false, this) again.
 */
package unnamed;

public final class ToggleSuspendContinuation extends dl0 {
    public final lj2 owner;
    public Object result;
    public int labelBits;

    public ToggleSuspendContinuation(lj2 owner, cl0 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells owner.b that this continuation is resuming rather than newly
        // created.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.b(false, this);
    }
}
