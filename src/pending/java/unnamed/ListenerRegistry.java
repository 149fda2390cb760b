/*
 * Holds the current observer in a volatile field beside a copy-on-write listener set.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerRegistry {
    public volatile ObserverHolder activeObserver;
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();
}
