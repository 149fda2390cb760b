/*
 * Holds one CacheStore, created with argument 0 when the holder is built.
 */
package unnamed;

public final class LazyHolder
{
    public final CacheStore cache = new CacheStore(0);
}
