/*
 * Declares ReadableContent as a subtype of ContentSource that adds no members of its own.
 */
package unnamed;

public interface ReadableContent extends ContentSource {
}
