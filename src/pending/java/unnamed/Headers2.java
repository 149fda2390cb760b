/*
 * Holds name/value pairs in one flat array where each name is followed by its value. Lookups by
 * name ignore case. Equality and hashing compare the raw array, so order and case matter there.
 * Iteration, value lists and the text form all walk pairs 0 to size()-1 through
 * FlowBuilders.nameAt and valueAt.
 */
package unnamed;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class Headers2 implements Iterable, ContentSource {
    public static final Headers2 EMPTY = new Headers2(new String[0]);
    public final String[] namesAndValues;

    public Headers2(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }

    /**
     * Scans from the last pair backwards, two slots at a time, so when a name repeats the value
     * added last wins. With three pairs, the names at 4, 2 and 0 are tried in that order. Returns
     * null when nothing matches.
     */
    public final String get(String name) {
        String[] strArr = this.namesAndValues;
        int length = strArr.length - 2;
        int i = PainterKt.floorToStep(length, 0, -2);
        if (i > length) {
            return null;
        }
        while (!name.equalsIgnoreCase(strArr[length])) {
            if (length == i) {
                return null;
            }
            length -= 2;
        }
        return strArr[length + 1];
    }

    /**
     * Keeps insertion order and creates the list only on the first match. When nothing matches, it
     * returns the shared EmptyList rather than a new list.
     */
    public final List values(String name) {
        int iSize = size();
        ArrayList arrayList = null;
        for (int i = 0; i < iSize; i++) {
            if (name.equalsIgnoreCase(FlowBuilders.nameAt(this, i))) {
                if (arrayList == null) {
                    arrayList = new ArrayList(2);
                }
                arrayList.add(FlowBuilders.valueAt(this, i));
            }
        }
        if (arrayList == null) {
            return EmptyList.INSTANCE;
        }
        List listUnmodifiableList = Collections.unmodifiableList(arrayList);
        return listUnmodifiableList;
    }

    /**
     * Compares raw arrays, so two instances whose names differ only in case are unequal, even
     * though get finds both.
     */
    public final boolean equals(Object other) {
        return (other instanceof Headers2) && Arrays.equals(this.namesAndValues, ((Headers2) other).namesAndValues);
    }

    public final int hashCode() {
        return Arrays.hashCode(this.namesAndValues);
    }

    @Override
    public final Iterator iterator() {
        int iSize = size();
        Pair[] pairArr = new Pair[iSize];
        for (int i = 0; i < iSize; i++) {
            String strNameAt = FlowBuilders.nameAt(this, i);
            String strValueAt = FlowBuilders.valueAt(this, i);
            pairArr[i] = new Pair(strNameAt, strValueAt);
        }
        return new PairIterator(pairArr);
    }

    public final int size() {
        return this.namesAndValues.length / 2;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        int iSize = size();
        for (int i = 0; i < iSize; i++) {
            String nameAt = FlowBuilders.nameAt(this, i);
            String valueAt = FlowBuilders.valueAt(this, i);
            sb.append(nameAt);
            sb.append(": ");
            // Values whose names Redaction.isSensitive flags are masked, so they never appear in
            // the string form.
            if (Redaction.isSensitive(nameAt)) {
                valueAt = "██";
            }
            sb.append(valueAt);
            sb.append("\n");
        }
        return sb.toString();
    }
}
