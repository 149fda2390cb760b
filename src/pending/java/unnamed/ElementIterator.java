/*
 * Iterates over a PriorityMap's slots and returns an entry view, a key or a value depending on
 * kind: 0, 1, or anything else. It uses the index, lastReturned and expectedModCount fields of
 * CompactHashIterator. The constructor snapshots the map's modCount and calls skipRemovedEntries.
 * Each next call checks for comodification, returns the slot at index, records that slot as
 * lastReturned, and calls skipRemovedEntries again.
 */
package unnamed;

import java.util.Iterator;

public final class ElementIterator extends CompactHashIterator implements Iterator, ContentSource {
    public final byte kind;

    public ElementIterator(PriorityMap priorityMap, byte b) {
        super(0);
        this.kind = b;
        this.map = priorityMap;
        // lastReturned starts at -1, below any slot index, because nothing has been returned yet.
        this.lastReturned = -1;
        // Snapshot of the map's modCount taken before iteration starts, for
        // checkForComodification.
        this.expectedModCount = priorityMap.modCount;
        this.skipRemovedEntries();
    }

    @Override
    public final Object next() {
        ElementIterator elementIterator = this;
        int i = elementIterator.kind;
        switch (i) {
            case 0:
                elementIterator.checkForComodification();
                int i2 = elementIterator.index;
                PriorityMap priorityMap = (PriorityMap) elementIterator.map;
                if (i2 < priorityMap.size) {
                    // The view is built for the current slot before index advances: index 3 yields
                    // a view of slot 3 and leaves index at 4 before the skip.
                    Object entryView = new EntryView(priorityMap, i2);
                    elementIterator.index++;
                    elementIterator.lastReturned = i2;
                    skipRemovedEntries();
                    return entryView;
                }
                // Past size, Logger3.noElement is called; if it returns normally, next gives null.
                Logger3.noElement();
                return null;
            case 1:
                elementIterator.checkForComodification();
                int i4 = elementIterator.index;
                PriorityMap priorityMap2 = (PriorityMap) elementIterator.map;
                if (i4 < priorityMap2.size) {
                    Object elements = priorityMap2.keys[i4];
                    elementIterator.index++;
                    elementIterator.lastReturned = i4;
                    skipRemovedEntries();
                    return elements;
                }
                Logger3.noElement();
                return null;
            default:
                elementIterator.checkForComodification();
                int i6 = elementIterator.index;
                PriorityMap priorityMap3 = (PriorityMap) elementIterator.map;
                if (i6 < priorityMap3.size) {
                    // In this branch index and lastReturned are updated before the values array is
                    // read, so the read uses lastReturned, which equals i6.
                    elementIterator.index++;
                    elementIterator.lastReturned = i6;
                    Object[] objArr = priorityMap3.values;
                    Object elements2 = objArr[elementIterator.lastReturned];
                    skipRemovedEntries();
                    return elements2;
                }
                Logger3.noElement();
                return null;
        }
    }
}
