/*
 * Exposes minimum and maximum zoom values and whether an edge is reached.
 */
package unnamed;

public interface ZoomBounds {
    float getMinZoom();

    float getMaxZoom();

    boolean isAtEdge();
}
