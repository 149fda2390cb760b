/*
 * Lazily yields elements from another iterator in one of two modes. Kind 0 wraps a
 * FilteringSequence and keeps each element whose predicate result equals the expected flag: over
 * 2, 4, 5, 6 with an even-number predicate and expected false, it yields only 5. Kind 1 wraps a
 * FilteredSequence and yields elements while its function returns true, ending for good at the
 * first false: the same input with an even test yields 2 and 4. The state field is shared between
 * hasNext and next: -1 means not yet looked ahead, 1 means nextItem is buffered, and 0 means no
 * more elements.
 */
package unnamed;

import kotlin.sequences.FilteringSequence;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;

public final class FilteringIterator implements Iterator, ContentSource {
    public Object nextItem;
    public final byte kind;
    public final SourceSequence source;
    public final Iterator iterator;
    public int state;

    public FilteringIterator(FilteredSequence filteredSequence) {
        this.kind = 1;
        this.source = filteredSequence;
        // Kind 1 takes its iterator from the wrapped sequence's source, cast to SourceSequence.
        this.iterator = ((SourceSequence) filteredSequence.source).iterator();
        this.state = -1;
    }

    /**
     * Skips non-matching elements until one matches and buffers it; running out sets state 0.
     */
    public void advanceUntilMatch() {
        FilteringSequence filteringSequence = (FilteringSequence) this.source;
        while (true) {
            Iterator iterator = this.iterator;
            if (!iterator.hasNext()) {
                break;
            }
            Object next = iterator.next();
            if (((Boolean) filteringSequence.predicate.invoke(next)).booleanValue() == filteringSequence.expected) {
                this.nextItem = next;
                this.state = 1;
                return;
            }
        }
        this.state = 0;
    }

    // Stops at the first element that fails the predicate.
    public void advanceUntilTrue() {
        Iterator it = this.iterator;
        if (it.hasNext()) {
            Object next = it.next();
            // After a false result state stays 0, so later hasNext calls return false without
            // reading the source again, even if elements remain.
            if ((Boolean) ((Function1) ((FilteredSequence) this.source).transform).invoke(next)) {
                this.state = 1;
                this.nextItem = next;
                return;
            }
        }
        this.state = 0;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                if (this.state == -1) {
                    // Look-ahead only happens when nothing is buffered, so repeated hasNext calls
                    // do not consume elements.
                    advanceUntilMatch();
                }
                return this.state == 1;
            default:
                if (this.state == -1) {
                    advanceUntilTrue();
                }
                return this.state == 1;
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0: {
                if (this.state == -1) {
                    advanceUntilMatch();
                }
                Object obj;
                // Handing out the item clears the buffer and resets state to -1, so the next call
                // looks ahead again. This also drops the reference to the returned element.
                if (this.state != 0) {
                    obj = this.nextItem;
                    this.nextItem = null;
                    this.state = -1;
                } else {
                    // An exhausted iterator reports no element through
                    // ErrorHelpers.throwNoSuchElement.
                    ErrorHelpers.throwNoSuchElement();
                    obj = null;
                }
                return obj;
            }
            default: {
                if (this.state == -1) {
                    advanceUntilTrue();
                }
                Object obj2;
                if (this.state != 0) {
                    obj2 = this.nextItem;
                    this.nextItem = null;
                    this.state = -1;
                } else {
                    ErrorHelpers.throwNoSuchElement();
                    obj2 = null;
                }
                return obj2;
            }
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                // Removal is rejected in both modes.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public FilteringIterator(FilteringSequence filteringSequence) {
        this.kind = 0;
        this.source = filteringSequence;
        this.iterator = filteringSequence.source.iterator();
        this.state = -1;
    }
}
