/*
 * Holds the saved file and the result for a suspended ScrollHelper.resume call. On resumption it
 * stores the result, sets the sign bit of suspendFlags and calls resume again with this
 * continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import java.io.File;

public final class FileSuspendContinuation extends ContinuationImpl {
    public File file;
    public Object result;
    public int suspendFlags;

    public FileSuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return ScrollHelper.resume(null, null, this);
    }
}
