/*
 * ApiError subtype that carries a message and its underlying cause, passing both to the ApiError
 * constructor.
 */
package unnamed;

public final class WrappedCauseException extends ApiError {
    public WrappedCauseException(String message, Throwable cause) {
        super(message, cause);
    }
}
