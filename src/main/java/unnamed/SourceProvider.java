/*
 * Marker type that adds no members to ReadableContent.
 */
package unnamed;

public interface SourceProvider extends ReadableContent {
}
