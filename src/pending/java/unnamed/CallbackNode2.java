/*
 * Modifier node that hands a handler to its callback while attached and passes null on detach. The
 * handler is created once, so every attach passes the same instance.
 */
package unnamed;

public final class CallbackNode2 extends ModifierNode {
    public final CallbackHandler handler;
    public Callback4 callback;

    public CallbackNode2(Callback4 callback) {
        this.callback = callback;
        this.handler = new CallbackHandler((byte) 8, this);
    }

    @Override // unnamed.ModifierNode
    public final void onAttach() {
        this.callback.invoke(this.handler);
    }

    @Override // unnamed.ModifierNode
    public final void onDetach() {
        this.callback.invoke(null);
    }
}
