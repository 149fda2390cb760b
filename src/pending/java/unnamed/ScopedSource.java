/*
 * Marker interface extending SourceElement, with no members of its own.
 */
package unnamed;

public interface ScopedSource extends SourceElement {
}
