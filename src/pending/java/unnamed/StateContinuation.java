/*
 * Continuation state for CacheCleaner.clean: on resume it saves the result, sets the sign bit of
 * label and re-enters clean with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public PendingState pending;
    public Object result;
    public int label;
    public final CacheCleaner this$0;

    public StateContinuation(CacheCleaner cacheCleaner, ContinuationImpl interceptableContinuation) {
        super(interceptableContinuation);
        this.this$0 = cacheCleaner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume, the flag that Kotlin's generated suspend state
        // machines check on re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.clean(this);
    }
}
