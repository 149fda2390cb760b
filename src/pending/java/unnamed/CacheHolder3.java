/*
 * Creates one shared Gate when the class loads, with no strong value, an empty weak reference and
 * an empty entry map.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public abstract class CacheHolder3 {
    public static final Gate cache;

    static {
        Gate gate = new Gate((byte) 5);
        gate.strong = null;
        gate.weakRef = new WeakReference(null);
        gate.entries = new HashMap();
        cache = gate;
    }
}
