/*
 * Holds one public mutable DisposableCache reference, which is null until assigned.
 */
package unnamed;

public final class DisposableCacheHolder {
   public DisposableCache cache;
}
