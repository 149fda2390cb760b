/*
 * Filters another AnnotationSet by a predicate on each entry's delegate. contains and find test
 * the predicate before consulting the source, while isEmpty and iterator walk the source and keep
 * only entries whose non-null delegate passes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class PredicateFilter implements AnnotationSet {

    public final AnnotationSet source;

    public final StackMapFrameBuilder predicate;

    public PredicateFilter(AnnotationSet annotationSet, StackMapFrameBuilder stackMapFrameBuilder) {
        this.source = annotationSet;
        this.predicate = stackMapFrameBuilder;
    }

    @Override
    public final boolean contains(Delegate delegate) {
        // A delegate that fails the predicate is reported absent without asking the source.
        if (((Boolean) this.predicate.invoke(delegate)).booleanValue()) {
            return this.source.contains(delegate);
        }
        return false;
    }

    // Returns false as soon as one source entry passes the predicate, true otherwise.
    @Override
    public final boolean isEmpty() {
        Iterable iterable = this.source;
        // An empty Collection source returns true at once; any other source is scanned.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            Delegate delegate;
            do {
                if (!it.hasNext()) {
                    return true;
                }
                // Every element is cast to Descriptor, and an entry with a null delegate never
                // counts as present.
                delegate = ((Descriptor) it.next()).getDelegate();
            } while (delegate == null || !((Boolean) this.predicate.invoke(delegate)).booleanValue());
            return false;
        }
        return true;
    }

    @Override
    public final Iterator iterator() {
        // Matches are copied in source order into a fresh list, so removing through the returned
        // iterator leaves the source untouched.
        ArrayList arrayList = new ArrayList();
        Iterator it = this.source.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            Delegate delegate = ((Descriptor) next).getDelegate();
            if (delegate != null && ((Boolean) this.predicate.invoke(delegate)).booleanValue()) {
                arrayList.add(next);
            }
        }
        return arrayList.iterator();
    }

    @Override
    public final Descriptor find(Delegate delegate) {
        // Returns null for a failing delegate, even if the source would find it.
        if (((Boolean) this.predicate.invoke(delegate)).booleanValue()) {
            return this.source.find(delegate);
        }
        return null;
    }
}
