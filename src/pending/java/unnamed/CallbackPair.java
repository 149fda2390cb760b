/*
 * Holds two single-argument functions, fixed at construction, as an implementation of j56.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CallbackPair implements j56 {
    public final Function1 first;
    public final Function1 second;

    public CallbackPair(Function1 function1, Function1 function12) {
        this.first = function1;
        this.second = function12;
    }
}
