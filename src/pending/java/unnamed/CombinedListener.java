package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Adds no members; one object can serve as both a Listener and a Function1.
 */
public interface CombinedListener extends Listener, Function1 {
}
