/*
 * Mutable Set view over a HashSetStorage; backing and delegate refer to the same storage. Reads
 * and single-element writes forward to it. addAll and removeAll instead work directly on its
 * open-addressed table: metadata bytes per slot, scanned eight at a time, plus a links array that
 * keeps insertion order. Iteration goes through Cursor2 over this view, and bulk operations return
 * true only when the size changed.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ObjectSetView implements ReadableSet, Set, ContentSource {
    public final HashSetStorage backing;
    /**
     * The constructor assigns the same storage to both fields, so changes through delegate are
     * seen through backing.
     */
    public final HashSetStorage delegate;


    public ObjectSetView(HashSetStorage storage) {
        delegate = storage;
        backing = delegate;
    }

    @Override
    public boolean add(Object element) {
        return this.delegate.add(element);
    }

    @Override
    public boolean addAll(Collection elements) {
        HashSetStorage storage = this.delegate;
        int previousSize = storage.size;

        // Each new element is placed at its insert slot and linked after the current tail, so
        // iteration keeps insertion order; elements already present keep their place.
        for (Object element : (Iterable) elements) {
            // findInsertIndex reports a new element only through a grown size, so the size is
            // compared before and after.
            int sizeBefore = storage.size;
            int index = storage.findInsertIndex(element);
            // The slot is written even for an element already present, which replaces the stored
            // equal element with the given one.
            storage.elements[index] = element;
            if (storage.size == sizeBefore) {
                continue;
            }
            // Link the new slot after the current tail of the insertion order.
            long[] links = storage.links;
            int tail = storage.tail;
            // The new entry stores the old tail in its low 31 bits and sets its next part to the
            // end marker. When the order is empty, tail is Integer.MAX_VALUE, so its masked low
            // bits also give the end marker.
            links[index] = tail & 0x7fffffffL | 0x3fffffff80000000L;
            if (tail != Integer.MAX_VALUE) {
                // This rewrites only bits 31 to 61 of the old tail's entry to point at index,
                // keeping its previous link and top bits.
                links[tail] = (index & 0x7fffffffL) << 31 | links[tail] & 0xc00000007fffffffL;
            }

            storage.tail = index;
            // head is set only when the order was empty before this element.
            if (storage.head == Integer.MAX_VALUE) {
                storage.head = index;
            }
        }

        // Returns true if at least one element was new; adding only duplicates returns false.
        return previousSize != storage.size;
    }

    @Override
    public void clear() {
        this.delegate.clear();
    }

    @Override
    public boolean contains(Object element) {
        return this.backing.contains(element);
    }

    @Override
    public boolean containsAll(Collection elements) {
        // Returns false at the first missing element; an empty collection returns true.
        Iterator iterator = elements.iterator();

        Object element;
        do {
            if (!iterator.hasNext()) {
                return true;
            }

            element = iterator.next();
        } while (this.backing.contains(element));

        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null) {
            Class otherClass = other.getClass();
            // Only an exact ObjectSetView can be equal, so a plain Set with the same elements
            // compares unequal.
            if (ObjectSetView.class == otherClass) {
                return this.backing.equals(((ObjectSetView)other).backing);
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        return this.backing.hashCode();
    }

    @Override
    public boolean isEmpty() {
        boolean empty;
        if (this.backing.size == 0) {
            empty = true;
        } else {
            empty = false;
        }

        return empty;
    }

    @Override
    public Iterator iterator() {
        return new Cursor2(this);
    }

    @Override
    public boolean remove(Object element) {
        return this.delegate.remove(element);
    }

    @Override
    public boolean removeAll(Collection elements) {
        HashSetStorage storage = this.delegate;
        int previousSize = storage.size;
        Iterator iterator = ((Iterable) elements).iterator();
        // Probes the hash table for each element and removes the slot it occupies.
        outer:
        while (true) {
            boolean hasNext = iterator.hasNext();
            int probeOffset = 0;
            if (!hasNext) {
                break;
            }

            Object element = iterator.next();
            // A null element hashes as 0. The hash is scrambled, and its low 7 bits go to lowBits,
            // which is matched against metadata. The higher bits pick the starting slot.
            int hash = (element != null ? element.hashCode() : 0) * -862048943;
            int spread = hash ^ hash << 16;
            int lowBits = spread & 0x7f;
            int capacity = storage.capacity;
            // capacity is used as a bit mask, so probe positions wrap around the table.
            int probeIndex = spread >>> 7 & capacity;

            while (true) {
                long[] metadata = storage.metadata;
                int slot = probeIndex >> 3;
                int shift = (probeIndex & 7) << 3;
                long low = metadata[slot] >>> shift;
                // Reads the eight metadata bytes that start at probeIndex, borrowing the missing
                // bytes from the next long. When shift is 0 the mask zeroes that part, since a
                // long shift by 64 in Java leaves the value unchanged.
                long group = metadata[slot + 1] << 64 - shift & -(long) shift >> 63 | low;
                long matches = lowBits * 72340172838076673L ^ group;
                // candidates flags the slots in this group whose metadata may match lowBits; each
                // flag is confirmed by comparing the stored element.
                long candidates = ~matches & matches - 72340172838076673L & 0x8080808080808080L;
                while (true) {
                    int index;
                    if (candidates != 0L) {
                        index = (Long.numberOfTrailingZeros(candidates) >> 3) + probeIndex & capacity;
                        if (!Objects2.areEqual(storage.elements[index], element)) {
                            // Clears the lowest flag and tries the next candidate.
                            candidates &= candidates - 1L;
                            continue;
                        }
                    } else {
                        // If the group has no empty slot, the search goes on with growing offsets
                        // of 8, 16 and so on; otherwise the element is absent.
                        if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                            probeOffset += 8;
                            probeIndex = probeIndex + probeOffset & capacity;
                            break;
                        }

                        index = -1;
                    }

                    if (index >= 0) {
                        // Removing by index updates size, which the final comparison relies on.
                        storage.removeElementAt(index);
                    }
                    continue outer;
                }
            }
        }

        // Returns true if any given element was present and removed.
        return previousSize != storage.size;
    }

    @Override
    public boolean retainAll(Collection elements) {
        return this.delegate.retainAll(elements);
    }

    @Override
    public int size() {
        return this.backing.size;
    }

    @Override
    public Object[] toArray(Object[] array) {
        // Both toArray forms delegate to Closeables using this view, so they follow the iterator's
        // order.
        return Closeables.toArray(this, array);
    }

    @Override
    public String toString() {
        return this.backing.toString();
    }

    @Override
    public Object[] toArray() {
        return Closeables.toArray(this);
    }
}
