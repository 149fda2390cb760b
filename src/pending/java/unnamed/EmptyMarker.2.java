package unnamed;

/**
 * Marker type with no members; only its type is meaningful.
 */
public final class EmptyMarker
implements Marker {
}
