/*
 * Inheritable thread-local whose child threads each receive their own HashMap copy of the parent's
 * map, or null if the parent's map is null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class MapThreadLocal extends InheritableThreadLocal {

    @Override
    public final Object childValue(Object obj) {
        Map map = (Map) obj;
        if (map == null) {
            return null;
        }
        return new HashMap(map);
    }
}
