/*
 * Wraps a continuation so it forwards at most one result. The result field starts as
 * COROUTINE_SUSPENDED, so the first resumeWith swaps it to RESUMED and passes the result on to the
 * delegate. A later call finds RESUMED and reports "Already resumed". An UNDECIDED field instead
 * stores the result without forwarding it. All state changes go through compare-and-set on the
 * volatile field, retried in a loop.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafeContinuation implements Continuation, CoroutineStateHolder {

    /**
     * Compare-and-set on the field named "result"; the string must match that volatile field's
     * name or creating the updater fails.
     */
    public static final AtomicReferenceFieldUpdater RESULT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");
    public final Continuation delegate;
    private volatile Object result;

    public SafeContinuation(Continuation delegate) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        this.delegate = delegate;
        this.result = suspended;
    }

    @Override // unnamed.CoroutineStateHolder
    public final CoroutineStateHolder getCallerFrame() {
        Continuation delegate = this.delegate;
        // Gives a stack-frame link only when the delegate itself holds coroutine state; otherwise
        // it is null.
        if (delegate instanceof CoroutineStateHolder) {
            return (CoroutineStateHolder) delegate;
        }
        return null;
    }

    @Override // unnamed.Continuation
    public final CoroutineContext2 getContext() {
        return delegate.getContext();
    }

    @Override // unnamed.Continuation
    public final void resumeWith(Object result) {
        AtomicReferenceFieldUpdater updater = RESULT_UPDATER;
        while (true) {
            Object current = this.result;
            CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
            if (current == undecided) {
                // On success the result is stored for a later reader and not forwarded; on a lost
                // race the loop reads the field again.
                if (updater.compareAndSet(this, undecided, result)) {
                    return;
                }
            } else {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (current != suspended) {
                    TransferCurve.illegalState("Already resumed");
                    return;
                }
                // Only the thread that wins this swap forwards the result, so the delegate is
                // resumed once even with concurrent callers.
                if (updater.compareAndSet(this, suspended, CoroutineSingletons.RESUMED)) {
                    delegate.resumeWith(result);
                    return;
                }
            }
        }
    }

    @Override
    public final String toString() {
        return "SafeContinuation for " + delegate;
    }
}
