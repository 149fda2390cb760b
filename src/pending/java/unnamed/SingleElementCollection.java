/*
 * Collection whose contents are exactly the one stored element, returned as a new immutable
 * single-element list on each call.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;

public final class SingleElementCollection extends CollectionBase {
    public final ElementValue element;

    public SingleElementCollection(ElementValue element) {
        this.element = element;
    }

    @Override
    public final Collection asCollection() {
        return Collections.singletonList(this.element);
    }
}
