package unnamed;

import android.window.OnBackInvokedCallback;

/**
 * Adapts a back-invoked event to an ActionCallback; kind 0 tolerates a null callback, other kinds
 * require one.
 */
public final class BackInvokedAdapter implements OnBackInvokedCallback {
    public final byte kind;
    public final ActionCallback callback;

    public BackInvokedAdapter(ActionCallback actionCallback, byte kind) {
        this.kind = kind;
        this.callback = actionCallback;
    }

    public final void onBackInvoked() {
        byte kind = this.kind;
        ActionCallback actionCallback = this.callback;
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
