/*
 * Base HTTP/2 stream listener with one shared NO_OP_LISTENER; rejectStream refuses streams with
 * REFUSED_STREAM.
 */
package unnamed;

public abstract class StreamEventListener {
    public static final NoOpListener NO_OP_LISTENER = new NoOpListener();

    public void onStream(Http2Connection connection, Settings2 settings) {
        // Called only for its side effect: a null settings throws NullPointerException.
        settings.getClass();
    }

    public void rejectStream(Http2Stream stream) {
        stream.c(ErrorCode.REFUSED_STREAM, null);
    }
}
