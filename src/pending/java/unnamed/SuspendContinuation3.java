/*
 * Continuation that resumes a suspended SuspendDelegate.doResume call.
 */
package unnamed;

public final class SuspendContinuation3 extends dl0 {
    public final SuspendDelegate owner;

    public Object result;

    public int label;

    public SuspendContinuation3(SuspendDelegate owner, dl0 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this as a resumption rather than a first call.
        this.label |= Integer.MIN_VALUE;
        return owner.doResume(null, null, this);
    }
}
