/*
 * Base for a named resource with a cache holder, a cacheable flag and a last-access time;
 * subclasses report their size through computeSize.
 */
package unnamed;

public abstract class CachedResource {
    public CacheHolder holder;
    public final String name;
    public final boolean cacheable;
    public long lastAccess;

    public CachedResource(String str, boolean z) {
        // A null name throws NullPointerException.
        str.getClass();
        this.name = str;
        this.cacheable = z;
        this.lastAccess = -1L;
    }

    @Override
    public final String toString() {
        return this.name;
    }

    public abstract long computeSize();
}
