package unnamed;

import com.dorvatix.data.Book;

import java.util.Comparator;

/**
 * Comparator by kind: kinds 0 to 3 compare the path of each item with the wrapped comparator, and
 * other kinds compare whole items.
 */
public final class KeyedComparator implements Comparator {
    public final byte kind;
    public final Comparator comparator;

    /**
     * This constructor uses kind 4, the default branch.
     */
    public KeyedComparator(Comparator comparator) {
        this.kind = 4;
        this.comparator = comparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                return comparator.compare(((BookEntry) obj).path, ((BookEntry) obj2).path);
            case 1:
                return comparator.compare(((Book) obj).getFilePath(), ((Book) obj2).getFilePath());
            case 2:
                return comparator.compare(((BookEntry) obj).path, ((BookEntry) obj2).path);
            case 3:
                return comparator.compare(((BookEntry) obj).path, ((BookEntry) obj2).path);
            // Ties are broken by node order, so both items must be SortedEntry.
            default:
                int compare = comparator.compare(obj, obj2);
                return compare == 0 ? LayoutNode2.orderComparator.compare(((SortedEntry) obj).node, ((SortedEntry) obj2).node) : compare;
        }
    }

    public KeyedComparator(Comparator comparator, byte kind) {
        this.kind = kind;
        this.comparator = comparator;
    }
}
