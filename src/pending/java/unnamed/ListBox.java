/*
 * AbstractListFilter subtype that passes its list straight to the parent constructor and adds
 * nothing.
 */
package unnamed;

import java.util.List;

public final class ListBox extends AbstractListFilter {
    public ListBox(List list) {
        super(list);
    }
}
