/*
 * Scoped coroutine whose handleException returns false for every throwable, never claiming any as
 * handled.
 */
package unnamed;

public final class SilentExceptionHandler extends ScopedCoroutine {

    @Override
    public final boolean handleException(Throwable th) {
        return false;
    }

    public SilentExceptionHandler(CoroutineContinuation continuation, ScopeContext context) {
        super(continuation, context);
    }
}
