package unnamed;

import java.util.Set;
import kotlin.collections.CollectionsKt;

/** The elements of an iterable as a set (kotlin's toSet). */
public final class IterableHelpers {
    private IterableHelpers() {
    }

    public static Set toSet(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }
}
