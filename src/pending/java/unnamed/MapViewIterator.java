/*
 * Iterator over a map whose mode picks what next returns: 0 gives an IteratorEntry wrapping this
 * iterator, 1 the current entry's key, and any other value its value.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapViewIterator extends MapIteratorBase implements Iterator, ContentSource {
    public final byte mode;

    public MapViewIterator(yj5 map, Iterator iterator, byte mode) {
        super(map, iterator);
        this.mode = mode;
    }

    @Override
    public final Object next() {
        // Mode 0 advances with a() before requiring n, while the other modes read o before calling
        // a(); each throws IllegalStateException when the field it checks is null.
        switch (mode) {
            case 0:
                a();
                if ((Map.Entry) n == null) {
                    throw new IllegalStateException();
                }
                return new IteratorEntry(this);
            case 1: {
                Map.Entry o = (Map.Entry) this.o;
                if (o == null) {
                    throw new IllegalStateException();
                }
                a();
                return o.getKey();
            }
            default: {
                Map.Entry o = (Map.Entry) this.o;
                if (o == null) {
                    throw new IllegalStateException();
                }
                a();
                return o.getValue();
            }
        }
    }
}
