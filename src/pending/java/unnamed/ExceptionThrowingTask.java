/*
 * Task whose perform releases the delegate handle and then always throws. Anything thrown by
 * release, or otherwise a NothingValueException, leaves through rethrow unchanged, including
 * checked throwables.
 */
package unnamed;

public final class ExceptionThrowingTask extends TaskBase {
    public final CloseableHandle delegate;

    public ExceptionThrowingTask(CloseableHandle delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void perform() {
        try {
            this.delegate.release();
            throw new NothingValueException();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
