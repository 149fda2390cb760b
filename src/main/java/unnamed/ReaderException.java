/*
 * Checked exception that passes its message and cause straight to Exception.
 */
package unnamed;

public class ReaderException extends Exception {
    public ReaderException(String message, Throwable ReadException) {
        super(message, ReadException);
    }
}
