/*
 * Abstract base that fixes an integer index at construction in a final field.
 */
package unnamed;

public abstract class IndexedItem {
    public final int index;

    public IndexedItem(int i) {
        this.index = i;
    }
}
