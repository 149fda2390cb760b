package unnamed;

import com.dorvatix.data.Book;

import java.util.Comparator;

/**
 * The 名称 sort order of BookSeriesGrouper, by the title shown: kind 15 orders library items (a
 * series group by its title), kind 16 books.
 */
public final class TitleComparator implements Comparator {
    public final byte kind;

    public TitleComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        if (kind == 15) {
            return title((ShelfItem) first).compareTo(title((ShelfItem) second));
        }
        return ((Book) first).getDisplayTitle().compareTo(((Book) second).getDisplayTitle());
    }

    private static String title(ShelfItem item) {
        return item instanceof BookGroupItem ? ((BookGroupItem) item).title : ((BookItem) item).book.getDisplayTitle();
    }
}
