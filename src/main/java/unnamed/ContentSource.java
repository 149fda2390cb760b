package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Marks a Java collection, iterator or entry as the read-only Kotlin type it stands for, as the
 * Kotlin compiler marks its own collection classes.
 */
public interface ContentSource extends KMappedMarker {
}
