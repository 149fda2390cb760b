package unnamed;

/**
 * The last item of a store's stream: once it is reached no further item follows.
 */
public final class FinishedItem extends IndexedItem {
    public FinishedItem(int index) {
        super(index);
    }
}
