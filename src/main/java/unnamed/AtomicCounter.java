package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * A counter updated atomically through UPDATER without wrapping it in an AtomicInteger.
 */
public final class AtomicCounter {

    /**
     * The updater requires the field named "a" to stay a volatile int.
     */
    public static final AtomicIntegerFieldUpdater<AtomicCounter> UPDATER = AtomicIntegerFieldUpdater.newUpdater(AtomicCounter.class, "a");
    // The updater looks this field up by its name.
    public volatile int a;

}
