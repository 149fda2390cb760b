/*
 * Stateless singleton that acts as both an ActionScope and a Marker.
 */
package unnamed;

public final class EmptyMarker implements ActionScope, Marker {
    public static final EmptyMarker INSTANCE = new EmptyMarker();
}
