/*
 * Holds one raw, untyped HashMap that callers share as a cache.
 */
package unnamed;

import java.util.HashMap;

public final class CacheHolder2 {
	public final HashMap cache = new HashMap();
}
