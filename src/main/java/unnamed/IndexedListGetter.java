/*
 * Turns an index into a mapped list element: invoke reads the argument's int value, fetches that
 * element of items and returns whatever mapper produces for it, whatever the kind.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class IndexedListGetter implements Function1 {
    public final byte kind;
    public final Function1 mapper;
    public final List items;

    public IndexedListGetter(byte b, Function1 function1, List list) {
        this.kind = b;
        this.mapper = function1;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument must be a Number, or the cast throws.
                return this.mapper.invoke(this.items.get(((Number) obj).intValue()));
            default:
                return this.mapper.invoke(this.items.get(((Number) obj).intValue()));
        }
    }
}
