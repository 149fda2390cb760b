/*
 * Wraps a ComposerImpl as a context element. get, minusKey and plus are delegated to
 * CoroutineScopeFactory, and getList returns the composer's collected list whatever index is
 * passed.
 */
package unnamed;

import androidx.compose.runtime.ComposerImpl;

import java.util.List;

public final class ListContextElement implements ListSource, ContextElement {
    /**
     * Every instance reports this one static key, so two of these elements share a key.
     */
    public static final Merger key = new Merger((byte) 0);
    public final ComposerImpl composer;

    public ListContextElement(ComposerImpl composer) {
        this.composer = composer;
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return CoroutineScopeFactory.get(this, key);
    }

    @Override
    public final ContextKey getKey() {
        return key;
    }

    @Override
    public final ElementContext minusKey(ContextKey key) {
        return CoroutineScopeFactory.minusKey(this, key);
    }

    @Override
    public final ElementContext plus(ElementContext context) {
        return CoroutineScopeFactory.plus(this, context);
    }

    @Override
    public final Object fold(Object obj, SuspendFunction2 operation) {
        // Calls the operation once with the accumulated value and this element. There is no inner
        // element to fold over.
        return operation.invoke(obj, this);
    }

    @Override
    public final List getList(Integer integer) {
        return this.composer.collectList();
    }
}
