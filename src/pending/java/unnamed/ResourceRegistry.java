/*
 * Pairs an insertion-ordered entry map with a ResourceStore; the no-argument constructor backs the
 * store with EmptyCache.INSTANCE, the other with the given PriorityMap.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ResourceRegistry {
    public final LinkedHashMap entries;
    public final ResourceStore store;

    public ResourceRegistry() {
        this.entries = new LinkedHashMap();
        this.store = new ResourceStore(EmptyCache.INSTANCE);
    }

    public ResourceRegistry(PriorityMap priorityMap) {
        this.entries = new LinkedHashMap();
        this.store = new ResourceStore(priorityMap);
    }
}
