/*
 * Continuation frame for RemoteThumbs.isThumbCached; resuming it calls back into isThumbCached
 * with this frame.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class CacheRefreshContinuation extends InterceptableContinuation {

    public final RemoteThumbs owner;
    public ConcurrentHashMap cache;
    public Long key;
    public Object result;
    public int label;

    public CacheRefreshContinuation(RemoteThumbs owner, InterceptableContinuation interceptableContinuation) {
        super(interceptableContinuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the resumed value, sets the sign bit of label to mark the frame as resumed, and
        // re-enters isThumbCached with 0L and this frame.
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.isThumbCached(0L, this);
    }
}
