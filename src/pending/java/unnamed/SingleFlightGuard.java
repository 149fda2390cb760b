package unnamed;

import kotlin.coroutines.Continuation;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Non-blocking guard that admits one holder at a time.
 */
public final class SingleFlightGuard
extends Lock {
    public final AtomicReference flag = new AtomicReference<>(null);

    @Override
    public final boolean tryLock(Request request) {
        AtomicReference flag = this.flag;
        // The check and the set are one atomic step, so only one racing thread can pass.
        if (!flag.compareAndSet(null, Objects2.LOCKED_MARKER)) {
            return false;
        }
        return true;
    }

    @Override
    public final Continuation[] unlock(Request request) {
        this.flag.set(null);
        // Unlocking wakes no waiters, since none are queued.
        return EmptyArrays.EMPTY_CONTINUATIONS;
    }
}
