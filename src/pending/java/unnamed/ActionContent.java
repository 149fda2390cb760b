/*
 * Wraps a composable lambda so it can be called as a two-argument Compose function. With kind 0 it
 * hands the lambda to ReaderUtils.renderContent with flags built by
 * ClassifierBase.changedFlags(7). With kind 1 it invokes the lambda directly with flags 6, unless
 * the skip check declines.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ActionContent implements ComposeInvoker {
    public final byte kind;
    public final jc0 action;

    /**
     * The one-argument form selects kind 1, the direct-invocation branch.
     */
    public ActionContent(jc0 composableLambda) {
        this.kind = 1;
        this.action = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b3 = this.kind;
        Unit unit = Unit.INSTANCE;
        jc0 composableLambda = this.action;
        Composer composerScope = (Composer) obj;
        // Unboxed only in the default branch; case 0 ignores the incoming flags.
        Integer num = (Integer) obj2;
        switch (b3) {
            case 0:
                ReaderUtils.renderContent(composableLambda, composerScope, ClassifierBase.changedFlags(7));
                return unit;
            default:
                int iIntValue2 = num;
                Composer composerImpl2 = (Composer) composerScope;
                // Runs the content unless the inputs are unchanged and the composer may skip.
                if (composerImpl2.T(iIntValue2 & 1, (iIntValue2 & 3) != 2)) {
                    // Passes a fixed 6 instead of forwarding the caller's flags.
                    composableLambda.invoke(composerImpl2, Integer.valueOf(6));
                } else {
                    composerImpl2.W();
                }
                return unit;
        }
    }

    /**
     * The int argument is ignored; it only selects kind 0, the renderContent branch.
     */
    public ActionContent(jc0 composableLambda, int i) {
        this.kind = 0;
        this.action = composableLambda;
    }
}
