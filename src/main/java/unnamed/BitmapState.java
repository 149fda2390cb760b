package unnamed;

/**
 * State of a page bitmap being loaded for display; ReadyBitmapState holds one that is ready.
 */
public interface BitmapState {
}
