/*
 * Child task of a parent ne3 that holds one parent.k() from construction until its single matching
 * parent.l(). The released flag makes sure c() and w() together release at most once. w() first
 * returns an fj5 when the parent has m or c set. Otherwise it works under the kj5.c lock: it
 * settles this task's modified set, updates the parent's state and id arrays, then marks itself
 * with m and releases the parent.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

public final class ReleasingTask extends ne3 {
    /**
     * Guards the single parent.l() call shared by c() and w(); once true, neither method touches
     * the parent count again.
     */
    public boolean released;

    public ReleasingTask(long submitNanoTime, jj5 id, bq1 asyncCallback, bq1 onStarted, ne3 parent) {
        super(submitNanoTime, id, asyncCallback, onStarted);
        this.parent = parent;
        // The parent is engaged as soon as the task exists, so every instance must eventually
        // reach c() or the end of w() to balance this call.
        parent.k();
    }

    @Override
    public final void c() {
        // When field c is already set, c() does nothing at all, including no release.
        if (!c) {
            super.c();
            if (!released) {
                released = true;
                parent.l();
            }
        }
    }

    @Override
    public final c22 w() {
        ne3 owner = parent;
        // This early return happens before the lock is taken and leaves both m and released
        // untouched.
        if (owner.m || owner.c) {
            return new fj5(this);
        }
        je3 modifiedSet = h;
        long snapshotId = b;
        // The map is built before taking the lock, and only when a modified set exists; otherwise
        // null is carried into the locked block.
        HashMap map = modifiedSet != null ? kj5.m(parent.g(), this, parent.d()) : null;
        Object mutex = kj5.c;
        synchronized (mutex) {
            kj5.v(this);
            if (modifiedSet == null || modifiedSet.d == 0) {
                a();
            } else {
                c22 action = z(parent.g(), modifiedSet, map, parent.d());
                // Any action other than gj5.c is returned from inside the lock, skipping the
                // parent updates, the m flag and the release.
                if (!action.equals(gj5.c)) {
                    return action;
                }
                je3 lockSnapshot = parent.x();
                // The set goes either to the object returned by parent.x() or to parent.B; h is
                // cleared only in the second case.
                if (lockSnapshot != null) {
                    lockSnapshot.j(modifiedSet);
                } else {
                    parent.B(modifiedSet);
                    h = null;
                }
            }
            if (k52.x(parent.g(), snapshotId) < 0) {
                parent.v();
            }
            ej5 target = parent;
            target.r(target.d().b(snapshotId).a(this.j));
            parent.A(snapshotId);
            // d is read and reset to -1 in one step. A non-negative value is appended to the
            // parent's k by copying, so a parent array of [4, 7] with d equal to 9 becomes [4, 7,
            // 9].
            int buttonId = d;
            d = -1;
            ne3 ownQueue = parent;
            if (buttonId >= 0) {
                int[] currentIds = ownQueue.k;
                int length = currentIds.length;
                int[] newIds = Arrays.copyOf(currentIds, length + 1);
                newIds[length] = buttonId;
                ownQueue.k = newIds;
            }
            ne3 ownQueue2 = parent;
            jj5 id = this.j;
            // Taking kj5.c again while already holding it is allowed because Java monitors are
            // reentrant, so this does not deadlock.
            synchronized (mutex) {
                ownQueue2.j = ownQueue2.j.e(id);
            }
            ne3 ownQueue3 = parent;
            int[] idsToAppend = k;
            // This task's own ids are appended after the parent's. When the parent's array is
            // empty, the parent takes this task's array object directly without copying. For
            // example, a parent array of [1] and own ids [2, 3] become [1, 2, 3].
            if (idsToAppend.length != 0) {
                int[] targetIds = ownQueue3.k;
                if (targetIds.length != 0) {
                    int length = targetIds.length;
                    int length2 = idsToAppend.length;
                    int[] combined = Arrays.copyOf(targetIds, length + length2);
                    System.arraycopy(idsToAppend, 0, combined, length, length2);
                    idsToAppend = combined;
                }
                ownQueue3.k = idsToAppend;
            }
        }
        // m is set only after the lock is released and only on the successful path, immediately
        // before the one-time release.
        m = true;
        if (!released) {
            released = true;
            parent.l();
        }
        return gj5.c;
    }

    public final ne3 parent;
}
