/*
 * Pairs an Action with an integer index in an immutable holder.
 */
package unnamed;

public final class IndexedAction {
    public final Action action;
    public final int index;

    public IndexedAction(int index, Action action) {
        this.index = index;
        this.action = action;
    }
}
