package unnamed;

import com.dorvatix.data.Book;

import java.util.Comparator;

/**
 * Comparator by kind: kinds 0 to 3 compare the path of each item with the wrapped comparator, and
 * the other kind, cut out, compared whole items.
 */
public final class KeyedComparator implements Comparator {
    public final byte kind;
    public final Comparator comparator;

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
            // Kind 4, a copy of Compose's semantics order (ties broken by layout node order), is cut
            // into KeyedComparatorLibraryCopies.txt; nothing creates it.
            default:
                throw new IllegalStateException("KeyedComparator kind " + kind);
        }
    }

    public KeyedComparator(Comparator comparator, byte kind) {
        this.kind = kind;
        this.comparator = comparator;
    }
}
