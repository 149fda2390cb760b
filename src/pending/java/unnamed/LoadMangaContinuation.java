/*
 * Continuation for a suspending call made through CoroutineHelpers.a: on resume it stores the
 * outcome in result, flags label and calls that function again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class LoadMangaContinuation extends InterceptableContinuation {
    public Object result;
    public int label;

    public boolean isLoading;
    public DispatcherKind session;

    public CoroutineScopeHolder2 request;

    public LoadMangaContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Mark the call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return CoroutineHelpers.a(null, false, null, this);
    }
}
