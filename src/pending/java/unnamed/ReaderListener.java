/*
 * Adds two no-op default callbacks to Observer2, so implementers override only the ones they need.
 */
package unnamed;

public interface ReaderListener extends Observer2 {
    default void onItemChanged(ColorSpaceConverter mode) {
    }

    default void onSeek(long position) {
    }
}
