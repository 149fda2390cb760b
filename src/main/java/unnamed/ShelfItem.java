package unnamed;

/** One entry of the library list: a single book (BookItem) or a series group (BookGroupItem). */
public interface ShelfItem {
}
