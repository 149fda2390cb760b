/*
 * Computes a value on first use and publishes it without a lock. Several threads may run the
 * initializer at once, but a compare-and-set on k lets only one result be stored. Every caller
 * then sees that single stored value.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafeLazyImpl implements ValueState, Serializable {
    public static final AtomicReferenceFieldUpdater valueUpdater =
            AtomicReferenceFieldUpdater.newUpdater(SafeLazyImpl.class, Object.class, "k");
    public volatile Action initializer;
    public volatile Object k;

    @Override
    public final boolean hasValue() {
        return k != Any.UNINITIALIZED;
    }

    @Override
    public final Object getValue() {
        Object result = k;
        Any uninitialized = Any.UNINITIALIZED;
        if (result != uninitialized) {
            return result;
        } else {
            Action initializerLocal = initializer;
            if (initializerLocal != null) {
                Object newValue = initializerLocal.invoke();
                AtomicReferenceFieldUpdater updater = valueUpdater;
                // Retry while no other thread has published a value yet
                do {
                    // Only the thread whose compare-and-set moves k off UNINITIALIZED wins, and it
                    // clears the initializer so that the initializer can be released. A losing
                    // thread stops retrying once k is set, drops its own result and returns the
                    // stored value below.
                    if (updater.compareAndSet(this, uninitialized, newValue)) {
                        initializer = null;
                        return newValue;
                    }
                } while (updater.get(this) == uninitialized);
            }
            // This is reached when the initializer was already cleared or another thread won the
            // race, and it returns whatever k now holds.
            return k;
        }
    }

    @Override
    public final String toString() {
        return hasValue() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
