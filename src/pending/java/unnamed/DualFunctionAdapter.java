/*
 * ValueMapper that sends mapValue to a one-argument function and mapValueWith to a two-argument
 * ComposeInvoker, returning their results unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DualFunctionAdapter implements ValueMapper {
    public final ComposeInvoker twoArgFunction;
    public final Function1 oneArgFunction;

    public DualFunctionAdapter(ComposeInvoker twoArgFunction, Function1 oneArgFunction) {
        this.twoArgFunction = twoArgFunction;
        this.oneArgFunction = oneArgFunction;
    }

    @Override
    public final Object mapValue(Object obj) {
        return this.oneArgFunction.invoke(obj);
    }

    @Override
    public final Object mapValueWith(Pair3 pair, Object obj) {
        return this.twoArgFunction.invoke(pair, obj);
    }
}
