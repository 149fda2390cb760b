/*
 * Bidirectional ListIterator over a backing list whose cursor convention depends on kind. For kind
 * 1, index is the position of the next element. For kind 0, index is the position of the element
 * last returned, one less than that. add, remove and set write through to the list, and each
 * adjusts index so that later next/previous calls stay aligned with the shifted elements.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class ListCursor implements ListIterator, KMappedMarker {
    public final byte kind;
    public final List list;
    public int index;

    /**
     * start is the position of the first element next() returns. Kind 0 stores start - 1, so with
     * start 0 index begins at -1 and hasPrevious() is false.
     */
    public ListCursor(List list, int start, byte b) {
        this.kind = b;
        if (b != 1) {
            this.list = list;
            this.index = start - 1;
        } else {
            this.list = list;
            this.index = start;
        }
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        int kind = this.kind;
        List list = this.list;
        switch (kind) {
            case 0:
                // Inserts just after the last returned element and makes the new one the last
                // returned, so the following next() yields the element that used to follow.
                int next = this.index + 1;
                this.index = next;
                list.add(next, obj);
                break;
            default:
                // Inserts before the next element and steps past it, so next() is unaffected and
                // previous() returns the new element.
                list.add(this.index, obj);
                this.index++;
                break;
        }
    }

    @Override // java.util.ListIterator
    public final boolean hasNext() {
        int kind = this.kind;
        List list = this.list;
        switch (kind) {
            case 0:
                // With index naming the last returned position, an element remains while index <
                // size - 1; for example, size 3 and index 1 leave position 2.
                if (this.index < list.size() - 1) {
                    return true;
                }
                return false;
            default:
                if (this.index < list.size()) {
                    return true;
                }
                return false;
        }
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        switch (this.kind) {
            case 0:
                // Index 0 means element 0 was returned last, so previous() can still return it.
                if (this.index >= 0) {
                    return true;
                }
                return false;
            default:
                if (this.index > 0) {
                    return true;
                }
                return false;
        }
    }

    @Override // java.util.ListIterator
    public final Object next() {
        Object element;
        int kind = this.kind;
        List list = this.list;
        switch (kind) {
            case 0:
                // Advances before reading. Past the end, list.get throws
                // IndexOutOfBoundsException, but index has already moved.
                int next = this.index + 1;
                this.index = next;
                element = list.get(next);
                return element;
            default:
                element = list.get(this.index);
                this.index++;
                return element;
        }
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        switch (this.kind) {
            case 0:
                return this.index + 1;
            default:
                return this.index;
        }
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        Object element;
        int kind = this.kind;
        List list = this.list;
        switch (kind) {
            case 0:
                // Reads before stepping back, so a following next() returns this same element
                // again.
                element = list.get(this.index);
                this.index--;
                return element;
            default:
                // Steps back before reading, so previous() right after next() returns the element
                // next() just gave.
                int previous = this.index - 1;
                this.index = previous;
                element = list.get(previous);
                return element;
        }
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        switch (this.kind) {
            case 0:
                return this.index;
            default:
                return this.index - 1;
        }
    }

    @Override // java.util.ListIterator
    public final void remove() {
        int kind = this.kind;
        List list = this.list;
        switch (kind) {
            case 0:
                // Removes the last returned element and steps back, so the next call to next()
                // gets the element that slid into its place.
                list.remove(this.index);
                this.index--;
                break;
            default:
                // The last next() result sits at index - 1. Removing it shifts later elements
                // left, so index drops by one to keep pointing at the same next element.
                int previous = this.index - 1;
                this.index = previous;
                list.remove(previous);
                break;
        }
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        int kind = this.kind;
        List list = this.list;
        switch (kind) {
            case 0:
                // Kind 0 writes at index; other kinds write at index - 1, the element last returned by next().
                list.set(this.index, obj);
                break;
            default:
                list.set(this.index - 1, obj);
                break;
        }
    }
}
