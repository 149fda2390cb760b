/*
 * Child snapshot that holds a retain on a delegate snapshot for its whole life. finish releases
 * that retain and applies the changes under DispatchHub.lock.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotIdSet;

import kotlin.jvm.functions.Function1;

public final class DerivedSnapshot extends ChildSnapshot {
    public final Function1 key;
    public final ChildSnapshot delegate;

    public DerivedSnapshot(long j, SnapshotIdSet snapshotIdSet, Function1 function1, ChildSnapshot snapshot) {
        super(j, snapshotIdSet);
        this.key = function1;
        this.delegate = snapshot;
        // Every instance takes its own retain, including each one made by withKey, so each must be
        // finished to balance it.
        snapshot.retain();
    }

    @Override
    public final void finish() {
        ChildSnapshot snapshot = this.delegate;
        // The disposed flag turns repeated finish calls into no-ops, so each instance releases the
        // delegate only once.
        if (!this.disposed) {
            if (this.id != snapshot.getId()) {
                checkInvalid();
            }
            snapshot.release();
            this.disposed = true;
            synchronized (DispatchHub.lock) {
                applyChanges();
            }
            return;
        }
    }

    @Override
    public final Function1 getKey() {
        return this.key;
    }

    @Override
    public final boolean isSettled() {
        return true;
    }

    @Override
    public final ChildSnapshot withKey(Function1 function1) {
        // Keeps the id, the invalid set and the delegate, and merges the new key with the existing
        // one.
        return new DerivedSnapshot(this.id, this.invalid, DispatchHub.mergeKey(function1, this.key, true), this.delegate);
    }
}
