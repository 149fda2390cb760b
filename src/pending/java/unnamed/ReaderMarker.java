/*
 * Marker interface that adds nothing to Observer2.
 */
package unnamed;

public interface ReaderMarker extends Observer2 {
}
