/*
 * Serves as the suspension frame for RemoteThumbs.delay. It keeps the result, sets label's sign
 * bit and re-enters delay with zero and null arguments so that delay resumes from the stored
 * state.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelayContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RemoteThumbs owner;

    public DelayContinuation(RemoteThumbs remoteThumbs, Continuation continuation) {
        super(continuation);
        this.owner = remoteThumbs;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.delay(0L, null, this);
    }
}
