/*
 * Lazily flattens a NestedSequence. Each outer element goes through the transformer and then the
 * iterator function, and the resulting inner iterators are drained one after another, skipping
 * empty ones. A state byte caches the look-ahead result: 0 means unknown, 1 means an element is
 * ready in currentIterator, and 2 means everything is exhausted. hasNext and next both rely on
 * advance to reach the next nonempty inner iterator.
 */
package unnamed;

import java.util.Iterator;

public final class NestedIterator implements Iterator, ContentSource {
    public Iterator currentIterator;
    public byte state = 0;
    public final NestedSequence source;
    public final Iterator outerIterator;

    public NestedIterator(NestedSequence nestedSequence) {
        this.source = nestedSequence;
        this.outerIterator = nestedSequence.sequence.iterator();
    }

    public final boolean advance() {
        Iterator it = this.currentIterator;
        if (it != null && it.hasNext()) {
            this.state = (byte) 1;
            return true;
        }
        while (true) {
            if (!this.outerIterator.hasNext()) {
                break;
            }
            NestedSequence nestedSequence = this.source;
            Iterator inner = (Iterator) nestedSequence.iterator.invoke(nestedSequence.transformer.invoke(this.outerIterator.next()));
            if (inner.hasNext()) {
                this.currentIterator = inner;
                this.state = (byte) 1;
                return true;
            }
        }
        this.state = (byte) 2;
        this.currentIterator = null;
        return false;
    }

    @Override
    public final boolean hasNext() {
        byte b = this.state;
        if (b == 1) {
            return true;
        }
        if (b == 2) {
            return false;
        }
        return advance();
    }

    @Override
    public final Object next() {
        byte b = this.state;
        if (b == 2) {
            Logger3.failNoSuchElement();
            return null;
        }
        if (b == 0 && !advance()) {
            Logger3.failNoSuchElement();
            return null;
        }
        // Resetting to 0 makes the next hasNext recheck the current inner iterator once this
        // element is taken.
        this.state = (byte) 0;
        Iterator it = this.currentIterator;
        it.getClass();
        return it.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
