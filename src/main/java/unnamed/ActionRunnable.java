/*
 * Android back-press callback that forwards each press to one of two targets fixed at
 * construction: a BackPressHandler, with the callback created disabled, or a Function1 that
 * receives the callback itself, with the callback created enabled.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function1;

public final class ActionRunnable extends OnBackPressedCallback {

    public final byte type;
    public final Object target;

    public ActionRunnable(BackPressHandler handler) {
        super(false);
        this.type = 0;
        this.target = handler;
    }

    @Override
    public final void handleOnBackPressed() {
        byte type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                ((BackPressHandler) target).handleBackPressed();
                return;
            // Type 1 passes this callback to the function, so the function can act on the callback
            // that fired.
            default:
                ((Function1) target).invoke(this);
                return;
        }
    }

    public ActionRunnable(Function1 callback) {
        super(true);
        this.type = 1;
        this.target = callback;
    }
}
