/*
 * Coroutine body that turns a list of books into the list a library screen shows, in one of two
 * modes fixed at construction. Mode 0 buckets books by a series key, turns each bucket of two or
 * more into a BookGroupItem and every other book into a BookItem, then sorts the mixed list. Any
 * other mode only sorts the books themselves. Both modes read the LibrarySortMode from sortState
 * when the body runs, not when the lambda is built, and pick a comparator by its ordinal. create
 * and invoke only copy the captured list, state and mode into a fresh instance before
 * invokeSuspend does the work.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import com.dorvatix.data.Book;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BookSeriesGrouper extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses the branch in invokeSuspend: 0 groups and sorts, any other value only sorts.
     */
    public final byte mode;
    public final List books;
    public final MutableState sortState;

    public BookSeriesGrouper(List books, MutableState sortState, Continuation $completion, byte mode) {
        super(2, $completion);
        this.mode = mode;
        this.books = books;
        this.sortState = sortState;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        // Builds a fresh instance that shares the same list and state; any mode other than 0 is
        // stored as 1, which takes the same sort-only branch.
        byte mode = this.mode;
        MutableState sortState = this.sortState;
        List books = this.books;
        switch (mode) {
            case 0:
                return new BookSeriesGrouper(books, sortState, $completion, (byte) 0);
            default:
                return new BookSeriesGrouper(books, sortState, $completion, (byte) 1);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both branches do the same thing: each call gets a new instance, run at once with Unit as
        // its resumed result, so nothing carries over between invocations.
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        switch (mode) {
            case 0:
                return ((BookSeriesGrouper) create(scope, continuation)).invokeSuspend(unit);
            default:
                return ((BookSeriesGrouper) create(scope, continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        byte mode = this.mode;
        MutableState sortState = this.sortState;
        List books = this.books;
        List sorted = null;
        switch (mode) {
            case 0:
                {
                    // Rethrows if the coroutine was resumed with a failure, before any work is
                    // done.
                    ResultKt.throwOnFailure($result);
                    // Books of the same Komga series (per server) or local series are grouped together
                    LinkedHashMap grouped = new LinkedHashMap<>();
                    // Books with no usable series key go straight in here as BookItem, and they
                    // come before every group in the unsorted list.
                    ArrayList ungrouped = new ArrayList<>();
                    for (Book b : (List<Book>) books) {
                        String seriesId = b.getSeriesId();
                        String filePath;
                        List parts;
                        String komgaSeriesId;
                        // A path key is taken only when the book has a seriesId, the path starts
                        // with "komga:" (case-sensitive) and splitting on ":" yields at least
                        // three parts. For "komga:7:abc" the parts are komga, 7 and abc, so "7"
                        // becomes the first half of the key. Shorter paths fall through to the
                        // local check.
                        if (seriesId != null && StringsKt.startsWith(filePath = b.getFilePath(), "komga:", false)
                                && (parts = StringsKt.split(filePath, new String[]{":"}, false, 0)).size() >= 3) {
                            komgaSeriesId = (String) parts.get(1);
                        } else {
                            komgaSeriesId = null;
                        }
                        if (seriesId != null && komgaSeriesId != null) {
                            // Pairing the path part with the seriesId keeps equal seriesIds that
                            // come under different path parts in separate buckets.
                            Pair key = new Pair(komgaSeriesId, seriesId);
                            Object localList = grouped.get(key);
                            if (localList == null) {
                                localList = new ArrayList<>();
                                grouped.put(key, localList);
                            }
                            ((List) localList).add(b);
                            continue;
                        }
                        // Reached only when no path key was found. A seriesId starting with
                        // "local:" is bucketed under the fixed first half "local"; any other
                        // seriesId, or a null one, leaves the book ungrouped.
                        if (seriesId != null && StringsKt.startsWith(seriesId, "local:", false)) {
                            Pair key = new Pair("local", seriesId);
                            Object localList = grouped.get(key);
                            if (localList == null) {
                                localList = new ArrayList<>();
                                grouped.put(key, localList);
                            }
                            ((List) localList).add(b);
                            continue;
                        }
                        ungrouped.add(new BookItem(b));
                    }
                    // Ungrouped books come first, then buckets in the order their first book
                    // appeared, since LinkedHashMap keeps insertion order. sortedWith is stable,
                    // so this order survives among items that compare equal.
                    ArrayList final_result = new ArrayList<>();
                    final_result.addAll(ungrouped);
                    for (Map.Entry entry : (Set<Map.Entry>) grouped.entrySet()) {
                        Pair key = (Pair) entry.getKey();
                        List value = (List) entry.getValue();
                        // Only buckets of two or more become a group; a bucket of one is emitted
                        // as a plain BookItem by the loop below.
                        if (value.size() >= 2) {
                            String sId = (String) key.getFirst();
                            String id = (String) key.getSecond();
                            Iterator iterator = value.iterator();
                            Object named;
                            String seriesName;
                            // Title source: the first book in the bucket with a non-null,
                            // non-empty seriesName. If no book has one, the last book's display
                            // title is used.
                            do {
                                if (!iterator.hasNext()) {
                                    named = null;
                                    break;
                                }
                                named = iterator.next();
                                seriesName = ((Book) named).getSeriesName();
                            } while (seriesName == null || seriesName.length() == 0);
                            Book namedBook = (Book) named;
                            String title;
                            if (namedBook == null || (title = namedBook.getSeriesName()) == null) {
                                title = ((Book) CollectionsKt.last(value)).getDisplayTitle();
                            }
                            Iterator coverIterator = value.iterator();
                            Object covered;
                            String displayCoverPath;
                            // Cover source: the first book with a non-empty display cover path. If
                            // no book has one, the group gets a null cover path and there is no
                            // fallback as there is for the title.
                            do {
                                if (!coverIterator.hasNext()) {
                                    covered = null;
                                    break;
                                }
                                covered = coverIterator.next();
                                displayCoverPath = ((Book) covered).getDisplayCoverPath();
                            } while (displayCoverPath == null || displayCoverPath.length() == 0);
                            Book coveredBook = (Book) covered;
                            String coverPath = coveredBook != null ? coveredBook.getDisplayCoverPath() : null;
                            // The bucket size is passed as the count and the bucket itself as the
                            // member list.
                            final_result.add(new BookGroupItem(sId, id, title, coverPath, value.size(), value));
                            continue;
                        }
                        for (Book b : (List<Book>) value) {
                            final_result.add(new BookItem(b));
                        }
                    }
                    // Ordinals 0 to 3 each choose a comparator over the mixed item list; any other
                    // ordinal throws NoWhenBranchMatchedException.
                    switch (((LibrarySortMode) sortState.getValue()).ordinal()) {
                        case 0:
                            sorted = CollectionsKt.sortedWith(final_result, new FileNameComparator((byte) 28));
                            break;
                        case 1:
                            sorted = CollectionsKt.sortedWith(final_result, new TitleComparator((byte) 15));
                            break;
                        case 2:
                            sorted = CollectionsKt.sortedWith(final_result, new FileNameComparator((byte) 29));
                            break;
                        case 3:
                            sorted = CollectionsKt.sortedWith(final_result, new SortComparator((byte) 0));
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    return sorted;
                }
            default:
                {
                    ResultKt.throwOnFailure($result);
                    // Same ordinal dispatch as mode 0, but with comparators for raw books.
                    // sortedWith returns a new list and leaves books unchanged.
                    switch (((LibrarySortMode) sortState.getValue()).ordinal()) {
                        case 0:
                            sorted = CollectionsKt.sortedWith(books, new FileNameComparator((byte) 25));
                            break;
                        case 1:
                            sorted = CollectionsKt.sortedWith(books, new TitleComparator((byte) 16));
                            break;
                        case 2:
                            sorted = CollectionsKt.sortedWith(books, new FileNameComparator((byte) 26));
                            break;
                        case 3:
                            sorted = CollectionsKt.sortedWith(books, new FileNameComparator((byte) 27));
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    return sorted;
                }
        }
    }
}
