/*
 * Keeps the state of a fail-fast iterator over a PriorityMap. index is the next slot,
 * skipRemovedEntries moves it past slots whose entryStates are negative, and lastReturned is the
 * slot remove deletes, or -1 if there is none. getShortAt reuses the same fields as a ByteBuffer
 * view: map holds the buffer, lastReturned a base offset and expectedModCount a bound.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

public abstract class CompactHashIterator {
    public int expectedModCount;
    public int index;
    public Object map;
    public int lastReturned;

    public CompactHashIterator() {
        if (TypeExpander.INSTANCE == null) {
            TypeExpander.INSTANCE = new TypeExpander((byte) 15);
        }
    }

    public int getShortAt(int offset) {
        // Offsets at or beyond the bound read as 0 without touching the buffer.
        if (offset < this.expectedModCount) {
            return ((ByteBuffer) this.map).getShort(this.lastReturned + offset);
        }
        return 0;
    }

    public void checkForComodification() {
        if (((PriorityMap) this.map).modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    // Advances past slots marked as removed (negative entries).
    public void skipRemovedEntries() {
        while (true) {
            int i = this.index;
            PriorityMap map = (PriorityMap) this.map;
            if (i >= map.length || map.entryStates[i] >= 0) {
                return;
            } else {
                this.index = i + 1;
            }
        }
    }

    public boolean hasNext() {
        return this.index < ((PriorityMap) this.map).length;
    }

    public void remove() {
        PriorityMap map = (PriorityMap) this.map;
        checkForComodification();
        if (this.lastReturned != -1) {
            map.checkMutable();
            map.removeEntryAt(this.lastReturned);
            // Resetting to -1 makes a second remove without next fail, and expectedModCount is
            // resynced so this iterator's own removal is not taken as a concurrent change.
            this.lastReturned = -1;
            this.expectedModCount = map.modCount;
            return;
        }
        TransferCurve.throwIllegalState("Call next() before removing element from the iterator.");
    }

    public CompactHashIterator(int i) {}
}
