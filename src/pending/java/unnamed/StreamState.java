/*
 * Holds bookkeeping built from an index and a label, and getClass rejects a null label. Every list
 * and the map start empty except slots, which gets one fresh Slot per factory returned by
 * SlotFactories.all().
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class StreamState {
    public final ArrayList buffers;
    public final ArrayList callbacks;
    public final ArrayList entries;
    public TypeNode first;
    public int index;
    public TypeNode last;
    public final String label;
    public final ArrayList listeners;
    public final LinkedHashMap indexes;
    public final ArrayList pending;
    public final ArrayList queue;
    public final ArrayList slots;

    public StreamState(int i, String str) {
        str.getClass();
        this.index = i;
        this.label = str;
        this.entries = new ArrayList(0);
        this.pending = new ArrayList(0);
        new ArrayList(0);
        this.buffers = new ArrayList();
        this.callbacks = new ArrayList();
        this.listeners = new ArrayList(0);
        this.indexes = new LinkedHashMap(0);
        this.queue = new ArrayList(0);
        SlotFactory.Companion.getClass();
        Iterable iterable = SlotFactories.all();
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
        // Each factory is cast to DefaultSlotFactory, so any other factory type fails with
        // ClassCastException; the factory itself takes no part in building the slot.
        for (SlotFactory factory : (Iterable<SlotFactory>) iterable) {
            ((DefaultSlotFactory) factory).getClass();
            arrayList.add(new Slot());
        }
        this.slots = arrayList;
    }
}
