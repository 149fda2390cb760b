/*
 * An iterator over a slot table that captures a start index, a range object and the table's
 * version when it is built; removal is rejected because the view is read-only.
 */
package unnamed;

import java.util.Iterator;

public final class ReadOnlyIterator implements Iterator, ContentSource {
    public int index;
    public final SlotTable collection;
    public final int startIndex;
    public final ReaderUtils range;
    public final int expectedSize;

    public ReadOnlyIterator(SlotTable slotTable, int i, GroupInfo groupInfo, ReaderUtils readerUtils) {
        this.collection = slotTable;
        this.startIndex = i;
        this.range = readerUtils;
        // expectedSize stores the table's version, not its size, as a snapshot taken at
        // construction.
        this.expectedSize = slotTable.version;
    }

    @Override
    public final boolean hasNext() {
        throw null;
    }

    @Override
    public final Object next() {
        throw null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
