/*
 * Suspend frame for SmbCoverLoader.loadRawCover. It stores the value it is resumed with and its
 * label, then calls loadRawCover again with itself so the work continues from the saved label.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class LoadRawCoverContinuation extends InterceptableContinuation
{

    public kotlinx.coroutines.Deferred flow;

    public Object result;

    public int labelBits;

    public final SmbCoverLoader owner;

    public LoadRawCoverContinuation(final SmbCoverLoader owner, final InterceptableContinuation continuation)
    {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object o)
    {
        result = o;
        // Setting the sign bit marks this call as a resume of this frame.
        labelBits |= 0x80000000;
        return owner.loadRawCover(null, this);
    }

}
