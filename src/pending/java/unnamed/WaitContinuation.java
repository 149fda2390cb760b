package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Saved state for d5.j; it stores the resume result and then hands control back to that function.
 */
public final class WaitContinuation extends InterceptableContinuation {

    public Object result;
    public int label;

    public WaitContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // The caller sees either suspension or the completed result of the resumed function.
        return d5.j(this);
    }
}
