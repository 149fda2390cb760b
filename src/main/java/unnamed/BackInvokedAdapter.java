/*
 * Forwards an Android back-invoked event to a stored Function0, with the kind byte deciding
 * whether a null callback is skipped or invoked as is.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import android.window.OnBackInvokedCallback;

/**
 * Adapts a back-invoked event to an Function0; kind 0 tolerates a null callback, other kinds
 * require one.
 */
public final class BackInvokedAdapter implements OnBackInvokedCallback {
    public final byte kind;
    public final Function0 callback;

    public BackInvokedAdapter(Function0 actionCallback, byte kind) {
        this.kind = kind;
        this.callback = actionCallback;
    }

    public final void onBackInvoked() {
        byte kind = this.kind;
        Function0 actionCallback = this.callback;
        // Kind 1 and every other non-zero kind run the same direct call, so a null callback stored
        // with those kinds throws NullPointerException when back is invoked.
        switch (kind) {
            case 0:
                if (actionCallback != null) {
                    actionCallback.invoke();
                }
                return;
            case 1:
                actionCallback.invoke();
                return;
            default:
                actionCallback.invoke();
                return;
        }
    }
}
