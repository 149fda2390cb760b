/*
 * Joins java.util.List with Kotlin's read-only collection marker and adds no members.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface ItemList extends List, KMappedMarker {
}
