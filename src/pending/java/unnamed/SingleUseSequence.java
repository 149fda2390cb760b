/*
 * Wraps a sequence so it can be iterated only once. The first iterator call atomically takes the
 * source and clears it, so any later call, even from another thread, reaches TransferCurve.fail.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleUseSequence implements ItemSequence {
    public final AtomicReference sourceRef;

    public SingleUseSequence(ItemSequence source) {
        this.sourceRef = new AtomicReference(source);
    }

    @Override
    public final Iterator iterator() {
        ItemSequence source = (ItemSequence) sourceRef.getAndSet(null);
        if (source != null) {
            return source.iterator();
        }
        TransferCurve.fail("This sequence can be consumed only once.");
        return null;
    }
}
