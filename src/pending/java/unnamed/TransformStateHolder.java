/*
 * Wraps the given transform in a TransformDelegate, created once and returned by every getDelegate
 * call, on top of a CharTableSource built with 15.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TransformStateHolder extends BaseHolder {
    public final TransformDelegate delegate;

    public TransformStateHolder(Function1 transform) {
        super(new CharTableSource((byte) 15));
        this.delegate = new TransformDelegate(transform);
    }

    @Override
    public final StateResult getDelegate() {
        return this.delegate;
    }
}
