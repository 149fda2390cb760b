/*
 * Orders several unrelated element types with one Comparator class, choosing the ordering from a
 * byte fixed at construction. Each case casts both arguments to the type it expects, so a
 * comparator must only be given elements of that case's type or a ClassCastException follows.
 * Cases cover shelf items by reading progress, IntRect values by area or top edge, lists of
 * IntRect by their smallest top edge, action indexes, integer map keys, directory and tag names,
 * tag sort order and book counts, and string map keys. Byte values with no case throw
 * IllegalStateException.
 */
package unnamed;

import com.sydedex.elroro.library.BrowseEntryRemote;
import com.dorvatix.data.Book;
import com.dorvatix.data.TagWithCount;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Raw Comparator, so one instance can sort any of the element types; the caller must pick the
 * variant that matches its elements.
 */
public final class SortComparator implements Comparator {
    public final byte variant;

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Float f;
        int i = 0;
        Float f2 = null;
        // In descending cases the second argument is compared against the first, which reverses
        // the natural order.
        switch (this.variant) {
            case 0:
                ShelfItem libraryItem = (ShelfItem) obj2;
                if (libraryItem instanceof BookItem) {
                    Book book = ((BookItem) libraryItem).book;
                    // Progress is read pages over total pages, or 0 when total pages is 0 or less,
                    // which avoids dividing by zero; for example 30 of 120 pages gives 0.25.
                    if (book.getTotalPages() > 0) {
                        f = Float.valueOf((float) book.getReadPages() / book.getTotalPages());
                    } else {
                        f = Float.valueOf(0.0f);
                    }
                } else if (libraryItem instanceof BookGroupItem) {
                    // A group's progress is the highest progress of its books; an empty group
                    // yields no value and falls back to 0 below.
                    Iterator it = ((BookGroupItem) libraryItem).books.iterator();
                    if (it.hasNext()) {
                        Book book2 = (Book) it.next();
                        float readPages = book2.getTotalPages() > 0 ? (float) book2.getReadPages() / book2.getTotalPages() : 0.0f;
                        while (it.hasNext()) {
                            Book book3 = (Book) it.next();
                            readPages = Math.max(readPages, book3.getTotalPages() > 0 ? (float) book3.getReadPages() / book3.getTotalPages() : 0.0f);
                        }
                        f2 = Float.valueOf(readPages);
                    }
                    if (f2 != null) {
                        f = f2;
                    } else {
                        f = Float.valueOf(0.0f);
                    }
                } else {
                    // Items that are neither a book nor a group go to
                    // TransferCurve.throwNoValue(); if that call returns, the comparison reports
                    // 0.
                    TransferCurve.throwNoValue();
                    return i;
                }
                ShelfItem libraryItem2 = (ShelfItem) obj;
                if (libraryItem2 instanceof BookItem) {
                    Book book4 = ((BookItem) libraryItem2).book;
                    if (book4.getTotalPages() > 0) {
                        f2 = Float.valueOf((float) book4.getReadPages() / book4.getTotalPages());
                    } else {
                        f2 = Float.valueOf(0.0f);
                    }
                } else if (libraryItem2 instanceof BookGroupItem) {
                    Float maxProgress = null;
                    Iterator it2 = ((BookGroupItem) libraryItem2).books.iterator();
                    if (it2.hasNext()) {
                        Book book5 = (Book) it2.next();
                        float readPages2 = book5.getTotalPages() > 0 ? (float) book5.getReadPages() / book5.getTotalPages() : 0.0f;
                        while (it2.hasNext()) {
                            Book book6 = (Book) it2.next();
                            readPages2 = Math.max(readPages2, book6.getTotalPages() > 0 ? (float) book6.getReadPages() / book6.getTotalPages() : 0.0f);
                        }
                        maxProgress = Float.valueOf(readPages2);
                    }
                    if (maxProgress != null) {
                        f2 = maxProgress;
                    } else {
                        f2 = Float.valueOf(0.0f);
                    }
                } else {
                    TransferCurve.throwNoValue();
                    return i;
                }
                // f is the second item's progress and f2 the first's, so higher progress sorts
                // first: with 0.5 for the first and 0.8 for the second this returns 1 and the
                // second item comes first.
                return f.compareTo(f2);
            case 1:
                // Larger area first, because the second rectangle's area is compared with the
                // first's; case 2 orders the same way.
                return Integer.valueOf(((IntRect) obj2).area()).compareTo(Integer.valueOf(((IntRect) obj).area()));
            case 2:
                return Integer.valueOf(((IntRect) obj2).area()).compareTo(Integer.valueOf(((IntRect) obj).area()));
            case 3:
                // Ascending by top edge y0.
                return Integer.valueOf(((IntRect) obj).y0).compareTo(Integer.valueOf(((IntRect) obj2).y0));
            case 4:
                // Each list is reduced to its smallest y0 and the two minima are compared in
                // ascending order: lists with minima 3 and 7 return a negative value.
                Iterator it3 = ((List) obj).iterator();
                if (it3.hasNext()) {
                    Comparable comparable = ((IntRect) it3.next()).y0;
                    while (it3.hasNext()) {
                        Comparable comparable2 = ((IntRect) it3.next()).y0;
                        if (comparable.compareTo(comparable2) > 0) {
                            comparable = comparable2;
                        }
                    }
                    Iterator it4 = ((List) obj2).iterator();
                    if (it4.hasNext()) {
                        Comparable comparable3 = ((IntRect) it4.next()).y0;
                        while (it4.hasNext()) {
                            Comparable comparable4 = ((IntRect) it4.next()).y0;
                            if (comparable3.compareTo(comparable4) > 0) {
                                comparable3 = comparable4;
                            }
                        }
                        return comparable.compareTo(comparable3);
                    }
                }
                // Reached when either list is empty; Logger3.noElement() is called and 0 is
                // returned if it returns.
                Logger3.noElement();
                return i;
            case 5:
                // Higher index first.
                return Integer.valueOf(((IndexedAction) obj2).index).compareTo(Integer.valueOf(((IndexedAction) obj).index));
            case 7:
                // Null-checks the second argument, then throws ClassCastException for any input.
                obj2.getClass();
                throw new ClassCastException();
            case 9:
                // Ascending by the Integer key of each map entry; case 10 orders the same way.
                return ComparatorFactory.compareValues((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 10:
                return ComparatorFactory.compareValues((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 11:
                // Names are lowercased with Locale.ROOT so the order does not change with the
                // device locale; directories then sort alphabetically ignoring case, as in case
                // 19.
                String lowerCase = ((BrowseEntryRemote.Directory) obj).getName().toLowerCase(Locale.ROOT);
                lowerCase.getClass();
                String lowerCase2 = ((BrowseEntryRemote.Directory) obj2).getName().toLowerCase(Locale.ROOT);
                lowerCase2.getClass();
                return lowerCase.compareTo(lowerCase2);
            case 12:
                // Ascending by each item's key through ComparatorFactory.compareValues.
                return ComparatorFactory.compareValues(((KeyedItem) obj).key, ((KeyedItem) obj2).key);
            case 14:
                // Tag names compared ignoring case, ascending.
                String lowerCase3 = ((TagWithCount) obj).getTag().getName().toLowerCase(Locale.ROOT);
                lowerCase3.getClass();
                String lowerCase4 = ((TagWithCount) obj2).getTag().getName().toLowerCase(Locale.ROOT);
                lowerCase4.getClass();
                return lowerCase3.compareTo(lowerCase4);
            case 15:
                // Ascending by the tag's stored sort order.
                return Integer.valueOf(((TagWithCount) obj).getTag().getSortOrder()).compareTo(Integer.valueOf(((TagWithCount) obj2).getTag().getSortOrder()));
            case 16:
                // Tags with more books first; case 17 orders the same way.
                return Integer.valueOf(((TagWithCount) obj2).getBookCount()).compareTo(Integer.valueOf(((TagWithCount) obj).getBookCount()));
            case 17:
                return Integer.valueOf(((TagWithCount) obj2).getBookCount()).compareTo(Integer.valueOf(((TagWithCount) obj).getBookCount()));
            case 18:
                Map.Entry entry = (Map.Entry) obj;
                // The key "通用" is mapped to the empty string, which compares lower than any
                // non-empty string, so that entry always sorts first; a null key fails the check
                // on the next line.
                Object key = Intrinsics.areEqual(entry.getKey(), "通用") ? "" : entry.getKey();
                key.getClass();
                String str = (String) key;
                Map.Entry entry2 = (Map.Entry) obj2;
                Object key2 = Intrinsics.areEqual(entry2.getKey(), "通用") ? "" : entry2.getKey();
                key2.getClass();
                return str.compareTo((String) key2);
            case 19:
                String lowerCase5 = ((BrowseEntryRemote.Directory) obj).getName().toLowerCase(Locale.ROOT);
                lowerCase5.getClass();
                String lowerCase6 = ((BrowseEntryRemote.Directory) obj2).getName().toLowerCase(Locale.ROOT);
                lowerCase6.getClass();
                return lowerCase5.compareTo(lowerCase6);
            default:
                throw new IllegalStateException("SortComparator variant " + this.variant);
        }
    }

    /**
     * The byte selects the case in compare; it is never checked here, so an unknown value fails
     * only when compare is first called.
     */
    public SortComparator(byte b) {
        this.variant = b;
    }
}
