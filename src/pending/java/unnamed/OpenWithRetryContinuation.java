/*
 * Holds the saved locals and resume label for suspended calls of WebDavLoader.openWithRetry.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OpenWithRetryContinuation extends ContinuationImpl {
    public String L$0;
    public Function2 L$1;
    public int I$0;
    public Object result;
    public int label;
    public final WebDavLoader loader;

    public OpenWithRetryContinuation(WebDavLoader loader, Continuation downloadExe) {
        super(downloadExe);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label flags this as a resumption; openWithRetry then takes its
        // state from this object's fields rather than from the null and zero arguments.
        this.label |= Integer.MIN_VALUE;
        return this.loader.openWithRetry(null, 0, null, this);
    }
}
