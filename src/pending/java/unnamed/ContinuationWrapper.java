/*
 * Resumption object that stores the incoming result and re-enters owner.continueWith with itself.
 */
package unnamed;

public final class ContinuationWrapper extends InterceptableContinuation {
    public final FlowValue owner;
    public Object result;
    public int label;

    public ContinuationWrapper(FlowValue owner, InterceptableContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object arg) {
        this.result = arg;
        // Sets the sign bit and keeps the low bits, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner.continueWith(this);
    }
}
