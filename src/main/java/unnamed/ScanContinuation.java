/*
 * Suspension frame for ProgressSyncer.commit. invokeSuspend stores the delivered value in result,
 * sets the sign bit of resultFlags to mark the frame as resumed, and calls commit again with this
 * frame.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScanContinuation extends ContinuationImpl {
    public int step;
    public Object result;
    public int resultFlags;
    public final ProgressSyncer owner;

    public ScanContinuation(ProgressSyncer progressSyncer, ContinuationImpl continuation) {
        super(continuation);
        owner = progressSyncer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        resultFlags |= 0x80000000;
        return owner.commit(0, this);
    }
}
