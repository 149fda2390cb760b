/*
 * Declares one decode operation in Kotlin's compiled suspend-function shape, taking a coroutine
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Decoder2 {
    Object decode(Continuation continuation);
}
