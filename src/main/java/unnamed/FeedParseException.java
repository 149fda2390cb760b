package unnamed;

/** Thrown when a body is no OPDS feed or can't be parsed; the cause is kept. */
public final class FeedParseException extends RuntimeException {
    public FeedParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
