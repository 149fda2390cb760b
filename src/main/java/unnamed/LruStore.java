/*
 * Wraps a LinkedHashMap kept in access order, so iteration starts at the least recently used
 * entry.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class LruStore {
    public final LinkedHashMap cache;
    
    public LruStore() {
        this.cache = new LinkedHashMap(0, 0.75f, true);
    }
}
