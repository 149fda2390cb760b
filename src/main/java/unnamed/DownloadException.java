package unnamed;

/**
 * An unchecked failure. With a message it tells what went wrong (e.g. data that is no whole
 * number of cipher blocks); the int form (code 0) is thrown where a branch has no value to return.
 */
public final class DownloadException extends RuntimeException {
    public DownloadException(String message) {
        super(message);
    }

    public DownloadException(int code) {
        super("no value");
    }
}
