/*
 * A Map whose contents live in versioned snapshot records, so reads see the value for the current
 * snapshot and writes are recorded per snapshot. Each record holds an immutable map plus a
 * revision counter. A writer copies the current map through a builder and installs the result only
 * if the revision has not moved since it read it; otherwise it retries. The entry, key and value
 * views are MapView objects tied back to this map. Queries go through getReadable, while toString
 * and the writers read the current record.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class SnapshotStateMap implements StateObject, Map, TaskHandle {
    /**
     * Head of the record chain; setFirstStateRecord replaces it.
     */
    public SnapshotNode firstRecord;
    public final MapView entries;
    public final MapView keys;
    public final MapView values;

    public SnapshotStateMap() {
        // Both records start with the shared empty map. The first is stamped with the current
        // snapshot's id, and a second record with id 1 is chained behind it unless that snapshot
        // is read-only.
        ImmutableMap empty = ImmutableMap.EMPTY;
        ChildSnapshot snapshot = DispatchHub.takeSnapshot();
        SnapshotNode node = new SnapshotNode(snapshot.getId(), empty);
        if (!(snapshot instanceof ReadOnlySnapshot)) {
            node.next = new SnapshotNode(1L, empty);
        }

        this.firstRecord = node;
        // The three views differ only by their byte argument, and all of them read back through
        // this map.
        this.entries = new MapView(this, (byte) 0);
        this.keys = new MapView(this, (byte) 1);
        this.values = new MapView(this, (byte) 2);
    }

    // Replaces the record's map only if nobody modified it since the given revision was read.
    public static boolean attemptUpdate(SnapshotNode node, int revision, ImmutableMap map) {
        boolean updated;
        synchronized (ChannelFactory.LOCK) {
            int current = node.revision;
            // Example: a writer read revision 3. If the record is still at 3, the map is installed
            // and the revision becomes 4. If another writer has already moved it to 4, nothing
            // changes and false sends the caller back to re-read.
            if (current == revision) {
                node.state = map;
                updated = true;
                node.revision = current + 1;
            } else {
                updated = false;
            }
        }

        return updated;
    }

    @Override
    public final StateRecord getFirstStateRecord() {
        return this.firstRecord;
    }

    @Override
    public final void clear() {
        ImmutableMap current = ((SnapshotNode) DispatchHub.getCurrent(this.firstRecord)).state;
        ImmutableMap empty = ImmutableMap.EMPTY;
        // Clearing an already empty map writes nothing and sends no notification; the check
        // compares by reference against the shared empty map.
        if (empty != current) {
            SnapshotNode record = this.firstRecord;
            ChildSnapshot snapshot;
            synchronized (DispatchHub.lock) {
                snapshot = DispatchHub.takeSnapshot();
                // Unlike the other writers, clear bumps the revision without comparing it. A
                // concurrent writer that read the old revision will therefore fail its
                // attemptUpdate and retry against the emptied map.
                SnapshotNode writable = (SnapshotNode) DispatchHub.writable(record, this, snapshot);
                synchronized (ChannelFactory.LOCK) {
                    writable.state = empty;
                    writable.revision++;
                }
            }

            DispatchHub.notifyChanged(snapshot, this);
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        return this.getReadable().state.containsKey(key);
    }

    @Override
    public final boolean containsValue(Object value) {
        return this.getReadable().state.containsValue(value);
    }

    public final SnapshotNode getReadable() {
        return (SnapshotNode) DispatchHub.readable(this.firstRecord, this);
    }

    @Override
    public final void setFirstStateRecord(StateRecord record) {
        this.firstRecord = (SnapshotNode) record;
    }

    @Override
    public final Set entrySet() {
        return this.entries;
    }

    @Override
    public final Object get(Object key) {
        return this.getReadable().state.get(key);
    }

    @Override
    public final boolean isEmpty() {
        return this.getReadable().state.isEmpty();
    }

    @Override
    public final Set keySet() {
        return this.keys;
    }

    @Override
    public final Object put(Object key, Object value) {
        Object previous;
        boolean updated;
        do {
            ImmutableMap current;
            int revision;
            // The state and revision are read together under the record lock, so the revision
            // matches the map being copied.
            synchronized (ChannelFactory.LOCK) {
                SnapshotNode node = (SnapshotNode) DispatchHub.getCurrent(this.firstRecord);
                current = node.state;
                revision = node.revision;
            }

            current.getClass();
            HashMapStorage builder = current.builder();
            // previous is the builder's old value for the key, and on each retry it is recomputed
            // from the fresh map.
            previous = builder.put(key, value);
            ImmutableMap next = builder.build();
            // If the rebuilt map equals the current one by ObjectsUtil.equals, the method returns
            // early without writing or notifying.
            if (ObjectsUtil.equals(next, current)) {
                return previous;
            }

            SnapshotNode record = this.firstRecord;
            ChildSnapshot snapshot;
            synchronized (DispatchHub.lock) {
                snapshot = DispatchHub.takeSnapshot();
                updated = attemptUpdate((SnapshotNode) DispatchHub.writable(record, this, snapshot), revision, next);
            }

            // Observers are notified after each attempt. The loop repeats with a fresh read
            // whenever attemptUpdate reported a revision conflict.
            DispatchHub.notifyChanged(snapshot, this);
        }
        while (!updated);

        return previous;
    }

    @Override
    public final void putAll(Map map) {
        boolean updated;
        do {
            ImmutableMap current;
            int revision;
            synchronized (ChannelFactory.LOCK) {
                SnapshotNode node = (SnapshotNode) DispatchHub.getCurrent(this.firstRecord);
                current = node.state;
                revision = node.revision;
            }

            current.getClass();
            HashMapStorage builder = current.builder();
            // Uses the same optimistic loop as put but applies all of the given entries at once,
            // so they are installed in a single revision step.
            builder.putAll(map);
            ImmutableMap next = builder.build();
            if (ObjectsUtil.equals(next, current)) {
                return;
            }

            SnapshotNode record = this.firstRecord;
            ChildSnapshot snapshot;
            synchronized (DispatchHub.lock) {
                snapshot = DispatchHub.takeSnapshot();
                updated = attemptUpdate((SnapshotNode) DispatchHub.writable(record, this, snapshot), revision, next);
            }

            DispatchHub.notifyChanged(snapshot, this);
        }
        while (!updated);
    }

    @Override
    public final Object remove(Object key) {
        Object previous;
        boolean updated;
        do {
            ImmutableMap current;
            int revision;
            synchronized (ChannelFactory.LOCK) {
                SnapshotNode node = (SnapshotNode) DispatchHub.getCurrent(this.firstRecord);
                current = node.state;
                revision = node.revision;
            }

            current.getClass();
            HashMapStorage builder = current.builder();
            // Removing an absent key leaves the map equal, so the early return hands back the
            // builder's result without a write.
            previous = builder.remove(key);
            ImmutableMap next = builder.build();
            if (ObjectsUtil.equals(next, current)) {
                return previous;
            }

            SnapshotNode record = this.firstRecord;
            ChildSnapshot snapshot;
            synchronized (DispatchHub.lock) {
                snapshot = DispatchHub.takeSnapshot();
                updated = attemptUpdate((SnapshotNode) DispatchHub.writable(record, this, snapshot), revision, next);
            }

            DispatchHub.notifyChanged(snapshot, this);
        }
        while (!updated);

        return previous;
    }

    @Override
    public final int size() {
        ImmutableMap current = this.getReadable().state;
        current.getClass();
        // The count is read from the snapshot-readable record, like the other query methods.
        return current.count;
    }

    @Override
    public final String toString() {
        // Reads the current record rather than going through getReadable.
        ImmutableMap current = ((SnapshotNode) DispatchHub.getCurrent(this.firstRecord)).state;
        int hash = this.hashCode();
        StringBuilder builder = new StringBuilder("SnapshotStateMap(value=");
        builder.append(current);
        builder.append(")@");
        builder.append(hash);
        return builder.toString();
    }

    @Override
    public final Collection values() {
        return this.values;
    }
}
