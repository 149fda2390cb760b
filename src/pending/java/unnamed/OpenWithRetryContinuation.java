package unnamed;

/**
 * Saves the locals of openWithRetry across suspension; I$0 holds its int state.
 */
public final class OpenWithRetryContinuation extends Continuation2 {
    public String L$0;
    public SuspendFunction2 L$1;
    public int I$0;
    public Object result;
    public int label;
    public final WebDavLoader loader;

    public OpenWithRetryContinuation(WebDavLoader loader, Continuation2 downloadExe) {
        super(downloadExe);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumption, so openWithRetry ignores the null and zero arguments.
        this.label |= Integer.MIN_VALUE;
        return this.loader.openWithRetry(null, 0, null, this);
    }
}
