package unnamed;

import java.util.List;

/**
 * Books of one series shown as one entry of the library list. sourceId is the Komga server id, or
 * "local" for a local series; the cover is the first cover among the books, and may be null.
 */
public final class BookGroupItem implements ShelfItem {
    public final String sourceId;
    public final String seriesId;
    public final String title;
    public final String coverPath;
    public final int count;
    public final List books;

    public BookGroupItem(String sourceId, String seriesId, String title, String coverPath, int count, List books) {
        this.sourceId = sourceId;
        this.seriesId = seriesId;
        this.title = title;
        this.coverPath = coverPath;
        this.count = count;
        this.books = books;
    }
}
