/*
 * Keeps a tree of JobObserver entries rooted at entries, each tied to one ModifierNode. updateAll
 * merges a list of nodes into one path of that tree under a long key, reusing observers that
 * already match. dispatchEvent runs a main pass and then a final pass over the top-level
 * observers. While a dispatch runs, removeNode and invalidateAll only set flags, and dispatchEvent
 * applies them after both passes so child lists are not changed mid-iteration.
 */
package unnamed;

import java.util.List;

public final class ObserverRegistry {
    public final ColorSpaceConverter host;
    public final ItemVector pendingRemovals;
    public final JobGroup entries;
    /**
     * True only while dispatchEvent runs its two passes; removeNode and invalidateAll check it and
     * defer their work.
     */
    public boolean dispatching;
    public boolean removePending;
    public boolean clearPending;
    public boolean invalidatePending;
    /**
     * Per-key lists of observers, filled by updateAll when z is true and emptied before it
     * returns.
     */
    public final LongMap keyedGroups;

    public ObserverRegistry(ColorSpaceConverter host) {
        this.host = host;
        this.pendingRemovals = new ItemVector();
        this.entries = new JobGroup();
        this.keyedGroups = new LongMap(10);
    }

    public final void updateAll(long l, List list, boolean z) {
        int size = list.size();
        JobGroup parent;
        JobGroup root = parent = this.entries;
        boolean z2 = true;
        int i = 0;
        LongMap groups;
        while (true) {
            groups = this.keyedGroups;
            if (i < size) {
                ModifierNode node = (ModifierNode) list.get(i);
                // Detached nodes are skipped entirely: they get no observer and do not become the
                // parent of the next node.
                if (node.attached) {
                    node.detachCallback = new BookFilter(this, node, (byte) 9);

                    JobObserver observer = null;
                    // z2 stays true while every node so far has matched an existing child; after
                    // the first miss, each later node gets a new observer, because the parent is
                    // then a fresh observer with no children.
                    if (z2) {
                        SlotTable2 children = parent.children;
                        Object[] content = children.content;
                        int count = children.size;
                        int j = 0;
                        while (true) {
                            if (j >= count) {
                                break;
                            }
                            if (((JobObserver) content[j]).modifierNode.equals(node)) {
                                observer = (JobObserver) content[j];
                                break;
                            }
                            j++;
                        }
                        if (observer != null) {
                            observer.matched = true;
                            observer.pointerIds.add(l);
                            if (z) {
                                Object o = groups.get(l);
                                if (o == null) {
                                    o = new ItemVector();
                                    groups.put(l, o);
                                }
                                ((ItemVector) o).add(observer);
                            }
                        } else {
                            z2 = false;
                        }
                    }
                    if (observer == null) {
                        observer = new JobObserver(node);
                        observer.pointerIds.add(l);
                        if (z) {
                            Object o = groups.get(l);
                            if (o == null) {
                                o = new ItemVector();
                                groups.put(l, o);
                            }
                            ((ItemVector) o).add(observer);
                        }
                        parent.children.add(observer);
                    }
                    // Each observer becomes the parent of the next attached node, so list order
                    // gives tree depth: the list a, b, c yields a, then b under a, then c under b.
                    parent = observer;
                }
                i++;
            } else {
                break;
            }
        }
        if (z) {
            long[] keys = groups.keys;
            Object[] values = groups.values;
            long[] metadata = groups.metadata;
            int lastIndex = metadata.length - 2;
            if (lastIndex >= 0) {
                int i2 = 0;
                while (true) {
                    long slot = metadata[i2];
                    // Each metadata long packs eight slot control bytes, and this test skips words
                    // that hold no full slot.
                    if ((((~slot) << 7) & slot & -9187201950435737472L) != -9187201950435737472L) {
                        boolean z3 = i2 == lastIndex;
                        // Slots per word: for i2 below lastIndex, ~(i2 - lastIndex) is
                        // non-negative and >>> 31 gives 0, so 8 slots; at i2 == lastIndex it is ~0
                        // = -1, which gives 1, so 7 slots.
                        for (int j = 0; j < (8 - ((~(i2 - lastIndex)) >>> 31)); j++) {
                            // A control byte below 128 marks a full slot; its key and observer
                            // list are offered to every top-level observer, which is why this loop
                            // reads root rather than the last parent.
                            if ((slot & 255) < 128) {
                                int index = (i2 << 3) + j;
                                long key = keys[index];
                                ItemVector group = (ItemVector) values[index];
                                SlotTable2 children = root.children;
                                Object[] content = children.content;
                                int count = children.size;
                                for (int f = 0; f < count; f++) {
                                    ((JobObserver) content[f]).applyGroup(key, group);
                                }
                            }
                            slot >>= 8;
                        }
                        if (z3) {
                            break;
                        }
                    }
                    if (i2 == lastIndex) {
                        break;
                    }
                    i2++;
                }
            }
        }
        // Cleared on every call, so groups from one update never carry into the next.
        groups.clear();
    }

    public final boolean dispatchEvent(JobHolder event, boolean z) {
        JobGroup root = this.entries;
        SlotTable2 children = root.children;
        // When buildCache returns false, neither pass runs and dispatching is never set.
        if (!root.buildCache((Key2) event.changes, this.host, event, z)) {
            return false;
        }
        this.dispatching = true;
        Object[] content = children.content;
        int count = children.size;
        boolean handled = false;
        for (int i2 = 0; i2 < count; i2++) {
            JobObserver observer = (JobObserver) content[i2];
            // The call comes before ||, so every observer runs its pass even after an earlier one
            // has returned true.
            handled = observer.handleMainPass(event, z) || handled;
        }
        Object[] content2 = children.content;
        int count2 = children.size;
        boolean handled2 = false;
        for (int i3 = 0; i3 < count2; i3++) {
            JobObserver observer = (JobObserver) content2[i3];
            handled2 = observer.handleFinalPass(event) || handled2;
        }
        root.cleanUp(event);
        boolean z4 = handled2 || handled;
        this.dispatching = false;
        // Deferred work runs after dispatching is cleared, in this order: queued removals, then
        // invalidation, then the pending clear; removeNode therefore acts at once here instead of
        // queueing again.
        if (this.removePending) {
            this.removePending = false;
            ItemVector removals = this.pendingRemovals;
            int size = removals.size;
            for (int i5 = 0; i5 < size; i5++) {
                removeNode((ModifierNode) removals.get(i5));
            }
            removals.clear();
        }
        if (this.invalidatePending) {
            this.invalidatePending = false;
            invalidateAll();
        }
        if (this.clearPending) {
            this.clearPending = false;
            root.children.clear();
            return z4;
        }
        return z4;
    }

    public final void invalidateAll() {
        if (this.dispatching) {
            this.invalidatePending = true;
            return;
        }
        JobGroup root = this.entries;
        SlotTable2 children = root.children;
        Object[] content = children.content;
        int count = children.size;
        for (int i2 = 0; i2 < count; i2++) {
            ((JobObserver) content[i2]).cancel();
        }
        if (this.clearPending) {
            this.clearPending = true;
        } else {
            root.children.clear();
        }
    }

    public final void removeNode(ModifierNode node) {
        if (this.dispatching) {
            this.removePending = true;
            this.pendingRemovals.add(node);
            return;
        }
        // Depth-first search with an explicit, reused stack. A matching observer is removed and
        // cancelled without being pushed, so its subtree is not searched; i is not advanced after
        // a removal because the next child shifts into that index.
        JobGroup root = this.entries;
        ItemVector stack = root.stack;
        stack.clear();
        stack.add(root);
        while (stack.isNotEmpty()) {
            JobGroup group = (JobGroup) stack.removeAt(stack.size - 1);
            int i = 0;
            while (true) {
                SlotTable2 children = group.children;
                if (i < children.size) {
                    JobObserver observer = (JobObserver) children.content[i];
                    if (observer.modifierNode.equals(node)) {
                        group.children.remove(observer);
                        observer.cancel();
                    } else {
                        stack.add(observer);
                        i++;
                    }
                } else {
                    break;
                }
            }
        }
    }
}
