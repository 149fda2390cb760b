/*
 * Marker type that extends Collectible and declares no members of its own.
 */
package unnamed;

public interface ExtendedMarker extends Collectible {
}
