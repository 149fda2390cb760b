package unnamed;

/**
 * Holds one DisposableCache reference, which starts as null until assigned.
 */
public final class CacheHolder {
   public DisposableCache cache;
}
