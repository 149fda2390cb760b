package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

/** The empty set (kotlin's EmptySet) under the name the app's compiled code reads it by. */
public final class EmptyItems {
    public static final Set INSTANCE = SetsKt.emptySet();

    private EmptyItems() {
    }
}
