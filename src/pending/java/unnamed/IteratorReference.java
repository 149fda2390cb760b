/*
 * Singleton function object for IterableSource.iterator: invoke casts its single argument to
 * IterableSource, throwing ClassCastException for anything else, and returns that source's
 * iterator.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IteratorReference extends FunctionReferenceBase implements Function1 {
    public static final IteratorReference INSTANCE = new IteratorReference(1, IterableSource.class, "iterator", "iterator()Ljava/util/Iterator;", 0);

    public IteratorReference(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        IterableSource iterableSource = (IterableSource) obj;
        return iterableSource.iterator();
    }
}
