/*
 * Abstract callback whose subclasses handle one CacheEntry per call.
 */
package unnamed;

public abstract class EventHandler {

    public abstract void handle(CacheEntry entry);
}
