/*
 * Listener with one default method that takes a DecodedImage and does nothing unless overridden.
 */
package unnamed;

public interface ActionListener {
    default void onChanged(DecodedImage decodedImage) {}
}
