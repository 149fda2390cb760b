/*
 * Orders KeyedEntry objects by the position keyExtractor.indexOf reports for each entry's key.
 * Directions 0 and 1 sort by ascending index, while direction 2 and every other value swap the
 * operands and so sort descending.
 */
package unnamed;

import java.util.Comparator;

public final class KeyComparator implements Comparator {
    public final byte direction;
    public final StateHolderBinding keyExtractor;

    /**
     * Every branch stores the same extractor; only the direction byte changes how compare behaves.
     */
    public KeyComparator(StateHolderBinding stateHolderBinding, byte direction) {
        this.direction = direction;
        switch (direction) {
            case 1:
                this.keyExtractor = stateHolderBinding;
                return;
            case 2:
                this.keyExtractor = stateHolderBinding;
                return;
            case 3:
                this.keyExtractor = stateHolderBinding;
                return;
            default:
                this.keyExtractor = stateHolderBinding;
                return;
        }
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        StateHolderBinding stateHolderBinding = this.keyExtractor;
        byte direction = this.direction;
        int id = 0;
        switch (direction) {
            case 0:
                KeyedEntry key1 = (KeyedEntry) obj;
                int c = stateHolderBinding.indexOf(key1.getKey());
                KeyedEntry key2 = (KeyedEntry) obj2;
                id = stateHolderBinding.indexOf(key2.getKey());
                // Example: keys at indices 2 and 5 compare 2 to 5, which gives a negative result,
                // so the first entry sorts earlier.
                return ((Comparable) Integer.valueOf(c)).compareTo(id);
            case 1:
                KeyedEntry key12 = (KeyedEntry) obj;
                int c2 = stateHolderBinding.indexOf(key12.getKey());
                KeyedEntry key22 = (KeyedEntry) obj2;
                id = stateHolderBinding.indexOf(key22.getKey());
                return ((Comparable) Integer.valueOf(c2)).compareTo(id);
            case 2:
                // Descending: with the same indices 2 and 5, this compares 5 to 2 and returns a
                // positive value, putting the entry with the larger index first.
                KeyedEntry key23 = (KeyedEntry) obj2;
                int c3 = stateHolderBinding.indexOf(key23.getKey());
                KeyedEntry key13 = (KeyedEntry) obj;
                id = stateHolderBinding.indexOf(key13.getKey());
                return ((Comparable) Integer.valueOf(c3)).compareTo(id);
            default:
                KeyedEntry key24 = (KeyedEntry) obj2;
                int c4 = stateHolderBinding.indexOf(key24.getKey());
                KeyedEntry key14 = (KeyedEntry) obj;
                id = stateHolderBinding.indexOf(key14.getKey());
                return ((Comparable) Integer.valueOf(c4)).compareTo(id);
        }
    }
}
