/*
 * Orders library books or shelf items so that larger keys come first, with the key chosen by the
 * kind byte fixed at construction. Each case computes the key for second and compares it against
 * the key for first, which reverses natural order: kinds 25 and 26 use a book's last-read and
 * added times, 27 its read fraction, 28 a shelf item's last-read time, and any other kind a shelf
 * item's added time. Missing timestamps, empty groups and zero page counts all count as zero.
 * compare uses only kind and locals, so one instance can serve many sorts.
 */
package unnamed;

import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.internal.Intrinsics;

import com.dorvatix.data.Book;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.ZipEntry;

/** A single comparator class whose ordering is chosen by {@code kind}. */
public final class FileNameComparator implements Comparator {
    /**
     * Selects the ordering; any value other than 25 to 28 falls through to the shelf-item
     * added-time ordering in the default branch.
     */
    public final byte kind;

    public FileNameComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        byte kind = this.kind;
        // Key used for first when its timestamp is null or its group is empty; in those cases it
        // stays 0.
        long fallback = 0L;
        int result = -1;
        Long best = null;
        Integer boxed = null;
        Object found = null;
        // Returned as 0, meaning equal, when a shelf item is neither a BookItem nor a
        // BookGroupItem.
        int cursor = 0;
        switch (kind) {
            case 25:
                {
                    // Reading second before first reverses the order: with first read at 100 and
                    // second at 200, 200.compareTo(100) is positive, so second sorts ahead. A null
                    // last-read time counts as 0, placing never-read books last.
                    Long lastReadAt = ((Book) second).getLastReadAt();
                    Comparable comparable = lastReadAt != null ? lastReadAt.longValue() : 0L;
                    Long otherLastReadAt = ((Book) first).getLastReadAt();
                    return comparable.compareTo(otherLastReadAt != null ? otherLastReadAt.longValue() : fallback);
                }
            case 26:
                // Most recently added book first, by the same reversed operand order.
                return Long.valueOf(((Book) second).getAddedAt()).compareTo(((Book) first).getAddedAt());
            case 27:
                {
                    Book book = (Book) second;
                    // Read fraction as a float; a book with zero or negative total pages counts as
                    // 0 instead of dividing by zero. For example 30 of 120 pages gives 0.25, which
                    // sorts after a book at 60 of 120, 0.5.
                    Comparable comparable = book.getTotalPages() > 0
                            ? (float) book.getReadPages() / book.getTotalPages() : 0.0F;
                    Book otherBook = (Book) first;
                    return comparable.compareTo(otherBook.getTotalPages() > 0
                            ? (float) otherBook.getReadPages() / otherBook.getTotalPages() : 0.0F);
                }
            case 28:
                {
                    // Most recently read first; a group counts by its latest read book.
                    ShelfItem item = (ShelfItem) second;
                    long longValue;
                    if (item instanceof BookItem) {
                        Long lastReadAt = ((BookItem) item).book.getLastReadAt();
                        if (lastReadAt != null) {
                            longValue = lastReadAt;
                        } else {
                            longValue = 0L;
                        }
                    } else {
                        // Any other ShelfItem subtype is reported through
                        // Logger3.noWhenBranchMatched and the pair is treated as equal.
                        if (!(item instanceof BookGroupItem)) {
                            Logger3.noWhenBranchMatched();
                            return cursor;
                        }
                        // Keeps the largest last-read time in the group, each null time counted as
                        // 0; an empty group leaves latest null, which becomes 0 below.
                        Iterator iterator = ((BookGroupItem) item).books.iterator();
                        Long latest;
                        if (!iterator.hasNext()) {
                            latest = null;
                        } else {
                            Long lastReadAt = ((Book) iterator.next()).getLastReadAt();
                            latest = lastReadAt != null ? lastReadAt.longValue() : 0L;
                            while (iterator.hasNext()) {
                                Long nextReadAt = ((Book) iterator.next()).getLastReadAt();
                                Long candidate = nextReadAt != null ? nextReadAt.longValue() : 0L;
                                if (((Comparable) latest).compareTo((Object) candidate) < 0) {
                                    latest = candidate;
                                }
                            }
                        }
                        if (latest != null) {
                            longValue = latest;
                        } else {
                            longValue = 0L;
                        }
                    }
                    Long secondKey = longValue;
                    ShelfItem otherItem = (ShelfItem) first;
                    // The same key is computed for first; fallback keeps 0 when the single book
                    // was never read.
                    if (otherItem instanceof BookItem) {
                        Long lastReadAt = ((BookItem) otherItem).book.getLastReadAt();
                        if (lastReadAt != null) {
                            fallback = lastReadAt;
                        }
                        return ((Comparable) secondKey).compareTo((Object) Long.valueOf(fallback));
                    }
                    if (otherItem instanceof BookGroupItem) {
                        Iterator iterator = ((BookGroupItem) otherItem).books.iterator();
                        if (iterator.hasNext()) {
                            Long lastReadAt = ((Book) iterator.next()).getLastReadAt();
                            Long candidate = lastReadAt != null ? lastReadAt.longValue() : 0L;
                            // The labelled scan finds the group maximum: whenever a later book has
                            // a larger time, continue scan makes it the new best, so for times 5,
                            // 9, 7 best ends at 9. found stays null only for an empty group, which
                            // leaves fallback at 0.
                            scan: while (true) {
                                best = candidate;
                                found = best;
                                while (iterator.hasNext()) {
                                    Long nextReadAt = ((Book) iterator.next()).getLastReadAt();
                                    candidate = nextReadAt != null ? nextReadAt.longValue() : 0L;
                                    if (((Comparable) best).compareTo((Object) candidate) < 0) {
                                        continue scan;
                                    }
                                }
                                break;
                            }
                        }
                        if (found != null) {
                            fallback = best;
                        }
                        return ((Comparable) secondKey).compareTo((Object) Long.valueOf(fallback));
                    }
                    // Reached only when first is neither item type; the pair counts as equal.
                    Logger3.noWhenBranchMatched();
                    return cursor;
                }
            default:
                {
                    // Newest first; a group counts by its earliest added book.
                    ShelfItem item = (ShelfItem) second;
                    long addedAt;
                    if (item instanceof BookItem) {
                        addedAt = ((BookItem) item).book.getAddedAt();
                    } else {
                        if (!(item instanceof BookGroupItem)) {
                            Logger3.noWhenBranchMatched();
                            return cursor;
                        }
                        // Keeps the smallest added time, so a group sorts by when its earliest
                        // book was added; for times 40, 10, 30 earliest becomes 10. An empty group
                        // counts as 0 and so sorts last.
                        Iterator iterator = ((BookGroupItem) item).books.iterator();
                        Long earliest;
                        if (!iterator.hasNext()) {
                            earliest = null;
                        } else {
                            earliest = ((Book) iterator.next()).getAddedAt();
                            while (iterator.hasNext()) {
                                Long candidate = ((Book) iterator.next()).getAddedAt();
                                if (((Comparable) earliest).compareTo((Object) candidate) > 0) {
                                    earliest = candidate;
                                }
                            }
                        }
                        addedAt = earliest != null ? earliest.longValue() : 0L;
                    }
                    Long secondKey = addedAt;
                    ShelfItem otherItem = (ShelfItem) first;
                    if (otherItem instanceof BookItem) {
                        // A single book's added time is never null, so no fallback is needed here.
                        fallback = ((BookItem) otherItem).book.getAddedAt();
                        return ((Comparable) secondKey).compareTo((Object) Long.valueOf(fallback));
                    }
                    if (otherItem instanceof BookGroupItem) {
                        Iterator iterator = ((BookGroupItem) otherItem).books.iterator();
                        if (iterator.hasNext()) {
                            Long candidate = ((Book) iterator.next()).getAddedAt();
                            // Same labelled scan as in the last-read case, but a smaller candidate
                            // replaces best, so best ends as the group minimum.
                            scan: while (true) {
                                best = candidate;
                                found = best;
                                while (iterator.hasNext()) {
                                    candidate = ((Book) iterator.next()).getAddedAt();
                                    if (((Comparable) best).compareTo((Object) candidate) > 0) {
                                        continue scan;
                                    }
                                }
                                break;
                            }
                        }
                        if (found != null) {
                            fallback = best;
                        }
                        return ((Comparable) secondKey).compareTo((Object) Long.valueOf(fallback));
                    }
                    // Reached only when first is neither item type; returns 0.
                    Logger3.noWhenBranchMatched();
                    return cursor;
                }
        }
    }
}
