/*
 * Abstract CacheEntry subclass that adds no members of its own.
 */
package unnamed;

public abstract class BaseModifierNode extends CacheEntry {
}
