/*
 * Iterator over the non-null slots of a list's backing array, yielding them in index order. index
 * starts at -1 so the first computeNext examines slot 0. State 1 means a value is ready, and state
 * 2 ends iteration.
 */
package unnamed;

public final class ListElementIterator extends BaseIterator {
    public final IndexedList source;
    public int index;

    public ListElementIterator(IndexedList list) {
        this.source = list;
        this.index = -1;
    }

    @Override
    public final void computeNext() {
        int i;
        Object[] objArr;
        // skip empty slots
        do {
            i = this.index + 1;
            this.index = i;
            objArr = this.source.values;
        } while (i < objArr.length && objArr[i] == null);
        // For values [null, "a", null], the first call stops at index 1 with "a"; the next moves
        // to index 3 and ends iteration.
        if (i >= objArr.length) {
            this.state = 2;
            return;
        }
        Object obj2 = objArr[i];
        this.nextValue = obj2;
        this.state = 1;
    }
}
