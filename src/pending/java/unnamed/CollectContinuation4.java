/*
 * Continuation that resumes ProducerAction.collect: it records the resumed value, sets the sign
 * bit of its label, and re-enters collect with itself as the continuation and a null first
 * argument, keeping its saved fields across suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CollectContinuation4 extends InterceptableContinuation {
    public ProducerAction savedAction;
    public int[] savedState;
    public Object result;
    public int label;
    public final ProducerAction owner;

    public CollectContinuation4( ProducerAction completableObserver, Continuation continuation) {
        super(continuation);
        this.owner = completableObserver;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect( null, this);
    }
}
