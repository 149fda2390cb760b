/*
 * Continuation state for PageLoadOps.load, which re-enters load with this object whenever the
 * suspended work resumes.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class PageLoadContinuation3 extends InterceptableContinuation {
    public Continuation4 interceptor;
    public Object result;
    /**
     * Suspension point reached so far; its sign bit is also used as a flag.
     */
    public int label;

    public PageLoadContinuation3(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Nulls are passed because the saved state lives in this continuation rather than in the
        // arguments.
        return PageLoadOps.load(null, null, this);
    }
}
