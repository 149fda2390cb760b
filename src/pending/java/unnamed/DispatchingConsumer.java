/*
 * Forwards each key-value pair it is given to one of three static handlers. The stored target goes
 * along, cast to the lambda type that the handler takes.
 */
package unnamed;

import com.sydedex.elroro.gallery.KeyedJobRegistry;
import com.sydedex.elroro.library.ArchiveCoverCache;

import java.util.function.BiConsumer;

public final class DispatchingConsumer implements BiConsumer {
    public final byte kind;
    public final eq1 target;

    /**
     * Kind 0 needs a CoverEntryLambda target, and every other kind needs a DispatchLambda4 target.
     * A mismatch fails with ClassCastException at accept time.
     */
    public DispatchingConsumer(eq1 target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object key, Object value) {
        byte kind = this.kind;
        eq1 target = this.target;

        switch (kind) {
            case 0: {
                ArchiveCoverCache.acceptCoverEntry((CoverEntryLambda) target, key, value);
                return;
            }
            case 1: {
                KeyedJobRegistry.acceptEntry((DispatchLambda4) target, key, value);
                return;
            }
            // Every kind other than 0 and 1 uses acceptPendingEntry.
            default: {
                KeyedJobRegistry.acceptPendingEntry((DispatchLambda4) target, key, value);
                return;
            }
        }
    }
}
