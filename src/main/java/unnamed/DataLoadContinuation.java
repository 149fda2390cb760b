/*
 * Continuation that carries one suspended call of owner.loadThumbCover, extending the Kotlin
 * ContinuationImpl base. invokeSuspend stores the value it is resumed with and calls
 * loadThumbCover again with null, false and this object, so that the call can find its saved
 * label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DataLoadContinuation extends ContinuationImpl {
    public boolean ready;
    public BookRef source;
    public String path;
    public String key;
    public byte[] data;

    public int label;
    public final SmbCoverLoader owner;

    public DataLoadContinuation(SmbCoverLoader smbCoverLoader, Continuation interceptableContinuation) {
        super(interceptableContinuation);
        this.owner = smbCoverLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before the call so loadThumbCover can read it through this object.
        this.result = result;
        // Mark the continuation as resumed and re-enter the suspending call.
        this.label |= 0x80000000;
        return owner.loadThumbCover(null, false, this);
    }

    /**
     * Holds the last value given to invokeSuspend.
     */
    public Object result;
}
