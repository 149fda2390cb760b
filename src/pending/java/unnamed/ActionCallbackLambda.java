/*
 * Turns a variant byte into a zero-argument action on a back-press dispatcher: variant 1 resets
 * the pending callback, and every other value presses back.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionCallbackLambda extends ArityLambda implements Function0 {
    public final byte variant;
    public final BackPressDispatcher dispatcher;

    public ActionCallbackLambda(BackPressDispatcher dispatcher, byte b) {
        // Arity 0 matches Function0.
        super(0);
        this.variant = b;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke() {
        byte b = this.variant;
        Unit unit = Unit.INSTANCE;
        BackPressDispatcher dispatcher = this.dispatcher;
        switch (b) {
            case 0:
                dispatcher.onBackPressed();
                return unit;
            case 1:
                dispatcher.resetPendingCallback();
                return unit;
            default:
                dispatcher.onBackPressed();
                return unit;
        }
    }
}
