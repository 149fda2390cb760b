/*
 * Keeps an optional listener that notifyListener calls with the holder itself as its argument,
 * while subclasses implement onEvent for a DrawScope.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;

public abstract class CallbackHolder {
    public ListenerLambda listener;

    public abstract void onEvent(DrawScope scope);

    public void setListener(ListenerLambda listener) {
        this.listener = listener;
    }

    public Function1 getListener() {
        return this.listener;
    }

    /**
     * Does nothing when no listener is set.
     */
    public final void notifyListener() {
        // Reading through getListener rather than the field lets a subclass that overrides
        // getListener decide which callback runs.
        Function1 listener = getListener();
        if (listener != null) {
            listener.invoke(this);
        }
    }
}
