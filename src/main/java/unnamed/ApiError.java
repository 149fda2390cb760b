package unnamed;

/**
 * Failure of a Komga API request, with a message for the user and the underlying cause if any.
 */
public class ApiError extends Exception {
    public ApiError(String message, Throwable cause) {
        super(message, cause);
    }
}
