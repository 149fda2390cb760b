/*
 * Keeps one process-wide map from names to LruCache instances of 128 PageLayout entries each,
 * keyed by int. getCache creates a name's cache on first use, the item get and put go through it,
 * and evictCache drops a whole name. Every method locks the shared caches map, so lookup, creation
 * and item access are atomic with respect to one another.
 */
package unnamed;

import android.util.LruCache;

public abstract class CacheRegistry {
    public static final AccessOrderMap caches = new AccessOrderMap(8, 0.75F, true, (byte) 13);

    public static LruCache getCache(String str) {
        LruCache lruCache;
        AccessOrderMap typedLruCache = caches;
        synchronized (typedLruCache) {
            LruCache lruCache2 = (LruCache) typedLruCache.get(str);
            if (lruCache2 == null) {
                lruCache2 = new LruCache(128);
                typedLruCache.put(str, lruCache2);
            }
            lruCache = lruCache2;
        }
        return lruCache;
    }

    public static void evictCache(String str) {
        str.getClass();
        AccessOrderMap typedLruCache = caches;
        synchronized (typedLruCache) {
            typedLruCache.remove(str);
        }
    }

    public static PageLayout getCachedItem(int i, String str) {
        PageLayout cacheEntry;
        // A null name throws NullPointerException before any lock is taken.
        str.getClass();
        AccessOrderMap typedLruCache = caches;
        synchronized (typedLruCache) {
            cacheEntry = (PageLayout) getCache(str).get(i);
        }
        return cacheEntry;
    }

    public static void putCachedItem(String str, int i, PageLayout cacheEntry) {
        str.getClass();
        cacheEntry.getClass();
        AccessOrderMap typedLruCache = caches;
        synchronized (typedLruCache) {
            getCache(str).put(i, cacheEntry);
        }
    }
}
