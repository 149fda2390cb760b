/*
 * Continuation object for PageSeekUtils.d. Its fields hold values kept between resumptions, and
 * invokeSuspend re-enters that function with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine extends ContinuationImpl {
    public ComposeInvoker handler;
    public CoroutineScopeHolder2 flow;
    public q60 scope;
    public PackedOffset state;
    public LongBox2 job;
    public float progress;
    public int labelBits;
    public Object pendingResult;

    public SuspendStateMachine(cl0 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.pendingResult = result;
        // The result is stored and the top bit of labelBits set before calling back; the other
        // arguments are passed as null or zero.
        this.labelBits |= Integer.MIN_VALUE;
        return PageSeekUtils.d(null, 0L, 0, null, this);
    }
}
