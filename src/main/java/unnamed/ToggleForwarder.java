package unnamed;

import kotlin.Unit;

/** A checkbox's change (kind 12) runs the row's click, whatever the new state. */
public final class ToggleForwarder implements ValueCallback {
    public final ActionCallback onClick;
    public final byte kind;

    public ToggleForwarder(ActionCallback onClick, byte kind) {
        this.onClick = onClick;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object checked) {
        onClick.invoke();
        return Unit.INSTANCE;
    }
}
