/*
 * Forwards each Z call's argument unchanged to the function stored in x.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class vm3 extends ib3 implements ms1 {
    public Function1 x;

    @Override
    public final void Z(oj3 oj) {
        x.invoke(oj);
    }
}
