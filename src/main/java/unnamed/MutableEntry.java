/*
 * Marker subtype of ContentSource that declares no members of its own.
 */
package unnamed;

public interface MutableEntry extends ContentSource {
}
