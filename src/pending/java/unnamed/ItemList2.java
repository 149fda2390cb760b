package unnamed;

import java.util.List;

/**
 * Wraps a list whose elements are expected to be ComposeGroupKey.
 */
public final class ItemList2 {
    public final List items;

    public ItemList2(List items) {
        this.items = items;
    }

    // Only verifies that every element is a non-null ComposeGroupKey; no item counts as invalid.
    public final boolean hasInvalidItems() {
        List items = this.items;
        int size = items.size();
        for (int i = 0; i < size; i++) {
            ((ComposeGroupKey) items.get(i)).getClass();
        }
        return false;
    }
}
