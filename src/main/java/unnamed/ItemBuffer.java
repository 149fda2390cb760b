/*
 * Holds a reassignable int limit and a raw list that starts empty with zero initial capacity.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemBuffer {
    public int limit;

    public final ArrayList items;

    public ItemBuffer(int i) {
        this.limit = i;
        this.items = new ArrayList<>(0);
    }
}
