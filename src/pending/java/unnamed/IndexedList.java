/*
 * Sparse list that stores each item at its own index in a growable array. Size counts occupied
 * slots rather than the array length.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

public final class IndexedList
extends IndexedCollection {
    public Object[] items;
    public int size;

    @Override
    public final int count() {
        return this.size;
    }

    @Override
    public final void rejectPut(int index, Item item) {
        Object[] objectArray = this.items;
        if (objectArray.length <= index) {
            // grow by doubling until the index fits
            int length = objectArray.length;
            // Example: length 4 and index 9 grow to 8, then 16.
            do {
                length *= 2;
            } while (length <= index);
            // The copy keeps existing items at the same indices.
            objectArray = Arrays.copyOf(this.items, length);
            this.items = objectArray;
        }
        // Only filling an empty slot raises size; overwriting an item keeps it the same.
        if (objectArray[index] == null) {
            this.size++;
        }
        objectArray[index] = item;
    }

    @Override
    public final Object get(int index) {
        return BuildersKt2.getOrNull(index, this.items);
    }

    @Override
    public final Iterator iterator() {
        return new ArrayItemIterator(this);
    }
}
