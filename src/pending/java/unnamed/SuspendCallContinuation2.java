/*
 * Resumption object for a suspending owner.fetch call. On resume it re-enters fetch with itself as
 * continuation. It passes the suspension marker back unchanged and wraps any other value in
 * ResultBox.
 */
package unnamed;

public final class SuspendCallContinuation2 extends Continuation2 {
    public int label;
    public Object result;

    public final BookRef2 owner;

    public SuspendCallContinuation2(BookRef2 owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        this.result = obj;
        // The sign bit set in label flags this re-entry for fetch to test.
        this.label |= Integer.MIN_VALUE;
        final Object value = this.owner.fetch(null, 0, 0L, this);
        if (value == SuspendState.COROUTINE_SUSPENDED) {
            return value;
        }
        return new ResultBox(value);
    }
}
