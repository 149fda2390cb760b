/*
 * Suspension frame for WebDavCoverLoader.findCoverInDirectory. The fields keep that method's
 * locals across suspensions, and invokeSuspend stores the resumed result and re-enters the method
 * with this frame.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class StateMachineContinuation extends ContinuationImpl {
    public Object savedArg0;
    public Object savedArg1;
    public WebDavBookRef firstState;
    public Object savedArg2;
    public WebDavBookRef secondState;
    public WebDavBookRef thirdState;
    public WebDavCoverLoader delegate;
    public Mutex flowCollector;
    public Object result;
    public int savedIndex;
    public int labelBits;
    public final WebDavCoverLoader owner;

    public StateMachineContinuation(WebDavCoverLoader owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells the method it is resuming this frame, not starting a fresh
        // call.
        labelBits |= Integer.MIN_VALUE;
        return owner.findCoverInDirectory(null, 0, this);
    }
}
