/*
 * Extracts the annotation spans of an AnnotatedString that touch the range i..i2, optionally
 * keeping only spans whose item passes a predicate; overlaps decides which spans touch the range.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class SpanUtils {
    public static final AnnotatedString EMPTY = new AnnotatedString("");

    public static final List filterSpans(
            AnnotatedString annotatedString,
            int i,
            int i2,
            LegacyFunctionRouter legacyFunctionRouter) {
        List list;
        List arrayList;
        // An empty range, or a string with no spans, gives null rather than an empty list, so
        // callers must handle null.
        if (i == i2 || (list = annotatedString.spans) == null) {
            return null;
        }
        // When the range covers the whole text, spans keep their original offsets: the string's
        // own list object is returned if there is no predicate, and otherwise a filtered new list.
        if (i == 0 && i2 >= annotatedString.text.length()) {
            if (legacyFunctionRouter == null) {
                return list;
            }
            int size = list.size();
            arrayList = new ArrayList(size);
            for (int i3 = 0; i3 < size; i3++) {
                Object obj = list.get(i3);
                if (((Boolean) legacyFunctionRouter.invoke(((Range) obj).item)).booleanValue()) {
                    arrayList.add(obj);
                }
            }
        } else {
            int size2 = list.size();
            arrayList = new ArrayList(size2);
            for (int i4 = 0; i4 < size2; i4++) {
                Range range = (Range) list.get(i4);
                if (legacyFunctionRouter != null
                        ? ((Boolean) legacyFunctionRouter.invoke(range.item)).booleanValue()
                        : true) {
                    // Each end of an overlapping span is passed through clampTo with the range and
                    // then shifted by i; for range 5..10, a span 3..8 becomes 0..3.
                    int i5 = range.start;
                    int i6 = range.end;
                    if (overlaps(i, i2, i5, i6)) {
                        String str = range.tag;
                        Object obj2 = range.item;
                        arrayList.add(
                                new Range(
                                        RangeUtils.clampTo(i5, i, i2) - i,
                                        RangeUtils.clampTo(i6, i, i2) - i,
                                        (AnnotationValue) obj2,
                                        str));
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * True when the two ranges share positive length, or when one of them is empty and both start
     * at the same offset. Query 5..5 with span 5..9 counts as overlapping, and so does span 5..5
     * with query 5..8; span 3..5 with query 5..8 does not.
     */
    public static final boolean overlaps(int i, int i2, int i3, int i4) {
        return (i2 > i3 && i < i4) || ((i2 == i || i4 == i3) && i == i3);
    }
}
