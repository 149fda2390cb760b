/*
 * Turns an index argument into a call on an item lambda. invoke reads the Number as an int, takes
 * that element of items and passes it to the function cast for kind. Kind 1 passes the index as
 * well.
 */
package unnamed;

import java.util.List;

public final class IndexedListInvoker implements bq1 {
    public final byte kind;
    public final mq1 function;
    public final List items;

    public IndexedListInvoker(mq1 function, List items, byte kind) {
        this.kind = kind;
        this.function = function;
        this.items = items;
    }

    @Override
    public final Object invoke(Object arg) {
        byte kind = this.kind;
        List items = this.items;
        mq1 function = this.function;

        switch (kind) {
            case 0: {
                // The index must lie inside items, or List.get throws IndexOutOfBoundsException.
                int i = ((Number) arg).intValue();
                return ((ListItemLambda) function).invoke(items.get(i));
            }
            case 1: {
                int i = ((Number) arg).intValue();
                return ((IndexedListItemLambda) function).invoke(i, items.get(i));
            }
            // Every kind other than 0 and 1 needs a ListEntryLambda and passes only the item.
            default: {
                int i = ((Number) arg).intValue();
                return ((ListEntryLambda) function).invoke(items.get(i));
            }
        }
    }
}
