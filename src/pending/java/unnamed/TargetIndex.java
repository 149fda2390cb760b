/*
 * Pairs a target item with an integer index in final fields.
 */
package unnamed;

public class TargetIndex {
    public final TargetItem target;
    public final int index;

    public TargetIndex(TargetItem item, int index) {
        this.target = item;
        this.index = index;
    }
}
