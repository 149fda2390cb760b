/*
 * Exception for decode failures, carrying a message and an underlying cause.
 */
package unnamed;

public final class DecodeException extends ReaderException {
    public DecodeException(String str, Throwable th) {
        super(str, th);
    }
}
