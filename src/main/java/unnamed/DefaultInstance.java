/*
 * Stateless ComicLoadResult singleton shared through INSTANCE.
 */
package unnamed;

public final class DefaultInstance implements ComicLoadResult {
   public static final DefaultInstance INSTANCE = new DefaultInstance();
}
