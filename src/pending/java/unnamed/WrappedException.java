package unnamed;

/**
 * Runtime exception that pairs an ErrorInfo with its cause; getCause returns the stored field.
 */
public final class WrappedException extends RuntimeException {
    public final ErrorInfo errorInfo;
    public final Throwable cause;

    public WrappedException(ErrorInfo errorInfo, Throwable cause) {
        super(cause);
        this.errorInfo = errorInfo;
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
