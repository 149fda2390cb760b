/*
 * Passes the given list to the AbstractListFilter constructor and adds no behavior of its own.
 */
package unnamed;

import java.util.List;

public final class ListBackedFilter extends AbstractListFilter {
    public ListBackedFilter(List list) {
        super(list);
    }
}
