package unnamed;

/**
 * Single-method decoding contract taking a continuation.
 */
public interface Decoder2 {
    Object decode(cl0 continuation);
}
