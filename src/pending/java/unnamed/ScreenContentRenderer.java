/*
 * Three-argument composable body whose mode picks the content around the captured $composable.
 * Mode 0 renders an as5.a surface that is 440 units in size and clickable, with CacheItemContent
 * wrapping the lambda. Mode 1 emits a layout node from an ia0.a measure policy and runs the lambda
 * inside it. Every other mode runs the lambda directly. In each mode, when composerImpl.T(...)
 * returns false, composerImpl.W() replaces all drawing.
 */
package unnamed;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

public final class ScreenContentRenderer implements fq1 {
    public final byte mode;
    public final jc0 $composable;

    public ScreenContentRenderer(jc0 composableLambda, byte mode) {
        this.mode = mode;
        this.$composable = composableLambda;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        byte mode = this.mode;
        Unit completionFlag = Unit.INSTANCE;
        boolean defaultShouldRun = false;
        jc0 composableLambda = this.$composable;
        switch (mode) {
            case 0: {
                pg scope = (pg) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // shouldRun is false only when bits 0 and 4 of the changed value are exactly 16.
                // For example, 16 gives false, while 17 and 0 give true.
                boolean shouldRun = (intValue & 17) != 16 ? true : defaultShouldRun;
                df0 composerImpl = (df0) composer;
                if (composerImpl.T(intValue & 1, shouldRun)) {
                    jb3 modifier = d95.p(d95.b, 440.0F);
                    Object onClick = composerImpl.Q();
                    // When the value read by composerImpl.Q() equals te0.a, a new ModeAction(3) is
                    // created and passed to composerImpl.m0; otherwise the value already read is
                    // reused as the click handler.
                    if (onClick == te0.a) {
                        onClick = new ModeAction((byte) 3);
                        composerImpl.m0(onClick);
                    }
                    as5.a(fu0.g(modifier, null, null, false, null, (Function0) onClick, 28), ru4.c(6, 28.0F, 0.0F),
                            ((z90) composerImpl.j(ba0.a)).G, 0L, 0.0F, 0.0F, null,
                            k52.N(-765620754, new CacheItemContent(composableLambda), composerImpl), composerImpl,
                            12582912, 120);
                } else {
                    composerImpl.W();
                }
                return completionFlag;
            }
            case 1: {
                pg scope = (pg) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                boolean shouldRun = (intValue & 17) != 16;
                df0 composerImpl = (df0) composer;
                if (composerImpl.T(intValue & 1, shouldRun)) {
                    ka0 measurePolicy = ia0.a(sm.c, z2.y, composerImpl, 0);
                    int hashCode = Long.hashCode(composerImpl.T);
                    zz3 localMap = composerImpl.l();
                    jb3 modifier = fu0.y(composerImpl, gb3.b);
                    vf0 factory = pe0.b;
                    // The node is built in a fixed order. First g0, then k(factory) when S is set
                    // or p0 otherwise, then the N writes, then the content, and last p(true). Keep
                    // this order when editing.
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.k(factory);
                    } else {
                        composerImpl.p0();
                    }
                    n42.N(composerImpl, pe0.f, measurePolicy);
                    n42.N(composerImpl, pe0.e, localMap);
                    bf setHash = pe0.g;
                    // The hash is written only when S is set or the value read through
                    // composerImpl.Q() differs from it according to k52.s.
                    if (composerImpl.S || !k52.s(composerImpl.Q(), hashCode)) {
                        aa0.u(hashCode, composerImpl, hashCode, setHash);
                    }
                    n42.N(composerImpl, pe0.d, modifier);
                    // Mode 1 passes 0 as the lambda's changed mask, while the default mode passes
                    // 6.
                    composableLambda.invoke(composerImpl, Integer.valueOf(0));
                    composerImpl.p(true);
                } else {
                    composerImpl.W();
                }
                return completionFlag;
            }
            default: {
                la0 scope = (la0) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                boolean shouldRun = (intValue & 17) != 16 ? true : defaultShouldRun;
                df0 composerImpl = (df0) composer;
                if (composerImpl.T(intValue & 1, shouldRun)) {
                    composableLambda.invoke(composerImpl, Integer.valueOf(6));
                } else {
                    composerImpl.W();
                }
                return completionFlag;
            }
        }
    }
}
