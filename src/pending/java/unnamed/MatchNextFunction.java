/*
 * Function reference for h73.next(): invoke null-checks the argument, casts it to k73 and returns
 * d(), throwing ClassCastException for any other h73 type.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class MatchNextFunction extends zq1 implements Function1 {
    public static final MatchNextFunction nextFunction = new MatchNextFunction(1, h73.class, "next", "next()Lkotlin/text/MatchResult;", 0);

    @Override
    public final Object invoke(Object p0) {
        h73 p02 = (h73) p0;
        p02.getClass();
        return ((k73) p02).d();
    }

    public MatchNextFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
