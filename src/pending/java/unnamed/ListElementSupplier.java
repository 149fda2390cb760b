/*
 * Supplies a value derived from a stored list, chosen by the variant byte: the third element as an
 * Integer, the list itself, the value of the first element's ValueHolder, or the result of Url.d
 * on the list.
 */
package unnamed;

import io.ktor.http.Url;

import java.util.List;

public final class ListElementSupplier implements ActionCallback {
    public final byte variant;
    public final List list;

    public ListElementSupplier(byte variant, List list) {
        this.variant = variant;
        this.list = list;
    }

    @Override
    public final Object invoke() {
        byte variant = this.variant;
        List list = this.list;
        Object result = list;
        switch (variant) {
            case 0:
                {
                    // Needs at least three elements. A null third element fails at getClass with a
                    // NullPointerException, and a non-Integer one fails at the cast.
                    Object third = list.get(2);
                    third.getClass();
                    return (Integer) third;
                }
            case 1:
                break;
            // Variants 2 and 3 return the same value: 2 through result and the shared return, 3
            // directly.
            case 2:
                result = ((ValueHolder) list.get(0)).value();
                break;
            case 3:
                return ((ValueHolder) list.get(0)).value();
            default:
                return Url.d(list);
        }
        return result;
    }
}
