/*
 * Holds two item lists read through one shared offset, plus a parent, a node and a flag, and
 * compares an old item with a new item for identity.
 */
package unnamed;

public final class ListDiffCallback {

    public final mj3 parent;
    public ib3 node;
    public int offset;
    public se3 oldItems;
    public se3 newItems;
    public boolean flag;

    public ListDiffCallback(mj3 parent, ib3 node, int offset, se3 oldItems, se3 newItems, boolean flag) {
        this.parent = parent;
        this.node = node;
        this.offset = offset;
        this.oldItems = oldItems;
        this.newItems = newItems;
        this.flag = flag;
    }

    // Items match when they are equal or of the same class
    public final boolean isSameItem(int oldIndex, int newIndex) {
        se3 oldList = this.oldItems;
        // Both lists use the same offset; for example, oldIndex 0 and newIndex 2 with offset 3
        // read oldItems.i[3] and newItems.i[5].
        hb3 oldItem = (hb3) oldList.i[oldIndex + this.offset];
        hb3 newItem = (hb3) this.newItems.i[newIndex + this.offset];
        return k52.s(oldItem, newItem) || oldItem.getClass() == newItem.getClass();
    }
}
