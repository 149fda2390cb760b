/*
 * Holds a value that may only be set on the main thread, using the NOT_SET sentinel for both the
 * current and the pending value. setValue stores the value, then runs a dispatch loop over the
 * observer registry guarded by dispatchingValue. A nested setValue during dispatch only sets
 * dispatchInvalidated, so the outer loop runs again.
 */
package unnamed;

import android.os.Looper;

import java.util.Map;

public final class LiveValue {
    /**
     * Sentinel distinct from any caller value, including null, marking that no value has been
     * stored yet.
     */
    public static final Object NOT_SET;

    static {
        NOT_SET = new Object();
    }
    public boolean dispatchingValue;
    public boolean dispatchInvalidated;
    public final Object lock;
    public final ObserverRegistry observers;
    public volatile Object pendingData;
    public final TaggedAction postAction;
    public volatile Object data;

    public LiveValue() {
        this.lock = new Object();
        this.observers = new ObserverRegistry();
        this.pendingData = LiveValue.NOT_SET;
        this.postAction = new TaggedAction((byte) 2, this);
        this.data = LiveValue.NOT_SET;
    }

    public final void setValue(Object newValue) {
        TaskExecutors.getInstance().getClass();
        // Compares the current thread with the main looper's thread; any other thread is rejected
        // before data changes.
        if (!Looper.getMainLooper().getThread().equals(Thread.currentThread())) {
            TransferCurve.throwIllegalState("Cannot invoke setValue on a background thread");
            return;
        }

        this.data = newValue;
        // Re-entrant call: the outer loop sees the flag and runs another pass with the newest
        // data.
        if (this.dispatchingValue) {
            this.dispatchInvalidated = true;
            return;
        }
        this.dispatchingValue = true;

        do {
            this.dispatchInvalidated = false;
            ObserverRegistry registry = this.observers;
            registry.getClass();
            NodeIterator entries = new NodeIterator(registry);
            registry.iterators.put(entries, Boolean.FALSE);
            Map.Entry entry = entries.hasNext() ? (Map.Entry) entries.next() : null;
            if (entry != null) {
                entry.getValue().getClass();
                ThrowHelper.fail();
                return;
            }
        } while (this.dispatchInvalidated);

        this.dispatchingValue = false;
    }
}
