/*
 * Wraps another IoTimeout and forwards every query and setting to it, so this object holds no
 * timing state of its own.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public final class DelegatingTimeout extends IoTimeout {
    /**
     * Public and non-final, so the target can be swapped, and later calls then go to the new
     * delegate.
     */
    public IoTimeout delegate;

    public DelegatingTimeout(IoTimeout delegate) {
        super();
        // Dereferences the argument so that a null delegate fails here with NullPointerException
        // rather than on first use.
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public final IoTimeout clearDeadline() {
        // Returns the delegate's result rather than this wrapper, so chained calls continue on
        // whatever the delegate returns.
        return this.delegate.clearDeadline();
    }

    @Override
    public final IoTimeout clearTimeout() {
        return this.delegate.clearTimeout();
    }

    @Override
    public final long deadlineNanoTime() {
        return this.delegate.deadlineNanoTime();
    }

    @Override
    public final IoTimeout withDeadlineNanoTime(long j) {
        return this.delegate.withDeadlineNanoTime(j);
    }

    @Override
    public final boolean hasDeadline() {
        return this.delegate.hasDeadline();
    }

    @Override
    public final void throwIfReached() throws InterruptedIOException {
        this.delegate.throwIfReached();
    }

    @Override
    public final IoTimeout timeout(long j, TimeUnit timeUnit) {
        // Rejects a null unit before forwarding, like the constructor check.
        timeUnit.getClass();
        return this.delegate.timeout(j, timeUnit);
    }

    @Override
    public final long timeoutNanos() {
        return this.delegate.timeoutNanos();
    }
}
