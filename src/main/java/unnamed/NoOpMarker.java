/*
 * Implements Marker with no members, so its instances carry only the Marker type.
 */
package unnamed;

public final class NoOpMarker implements Marker {
}
