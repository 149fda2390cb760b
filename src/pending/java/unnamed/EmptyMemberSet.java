/*
 * Implements an AnnotationSet that is always empty. find rejects a null argument and returns null,
 * isEmpty is true, iteration uses the shared EmptyIterator.i, and contains defers to
 * CacheFetcher.u with this set.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyMemberSet implements AnnotationSet {

    @Override
    public final Descriptor find(Delegate delegate) {
        delegate.getClass();
        return null;
    }

    @Override
    public final boolean contains(Delegate delegate) {
        return CacheFetcher.u(this, delegate);
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final Iterator iterator() {
        return EmptyIterator.i;
    }

    @Override
    public final String toString() {
        return "EMPTY";
    }
}
