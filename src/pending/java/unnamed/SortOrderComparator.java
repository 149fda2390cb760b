/*
 * Orders RankedEntry values by rank, ascending by default. Descending negates both ranks, so ranks
 * 1 and 3 compare as -1 and -3 and the 3 sorts first.
 */
package unnamed;

import java.util.Comparator;

public final class SortOrderComparator implements Comparator {
    public final boolean $descending;

    public SortOrderComparator(boolean descending) {
        this.$descending = descending;
    }

    @Override
    public final int compare(Object o, Object o1) {
        RankedEntry first = (RankedEntry) o;
        boolean descending = this.$descending;
        Comparable key = descending ? -first.rank : first.rank;
        RankedEntry second = (RankedEntry) o1;
        return key.compareTo(descending ? -second.rank : second.rank);
    }
}
