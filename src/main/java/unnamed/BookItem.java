package unnamed;

import com.dorvatix.data.Book;

/**
 * A single book in the library list.
 */
public final class BookItem implements ShelfItem {
    public final Book book;

    public BookItem(Book book) {
        this.book = book;
    }
}
