/*
 * CacheEntry subtype that only holds a reference to a given ResourceRegistry.
 */
package unnamed;

public final class LazyBinding extends CacheEntry {
    public final ResourceRegistry source;

    public LazyBinding(ResourceRegistry resourceRegistry) { this.source = resourceRegistry; }
}
