/*
 * Keeps cache entries in insertion order. disposeAll calls b() on every stored entry in that
 * order, then clears the map so later use starts empty.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;

public final class DisposableCache {

    public final LinkedHashMap entries = new LinkedHashMap();

    public final void disposeAll() {
        LinkedHashMap linkedHashMap = this.entries;
        for (CacheEntry entry : (Collection<CacheEntry>) linkedHashMap.values()) {
            entry.b();
        }
        linkedHashMap.clear();
    }
}
