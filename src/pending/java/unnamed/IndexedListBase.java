/*
 * Base for indexed content sources whose defaults describe an empty list: count 0, get null,
 * rejectPut always throws, and each iterator() call returns a new IndexedIterator.
 */
package unnamed;

import java.util.Iterator;

public abstract class IndexedListBase implements Iterable, ContentSource {
    public void rejectPut(int i, IndexedItem item) {
        throw new IllegalStateException();
    }

    public int count() {
        return 0;
    }

    public Object get(int i) {
        return null;
    }

    @Override // java.lang.Iterable
    public Iterator iterator() {
        return new IndexedIterator();
    }
}
