/*
 * A Function0 that, when invoked, stores the captured OpdsConnection into the captured
 * MutableState and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetStateAction implements Function0 {
    public final MutableState state;
    public final OpdsConnection newValue;
    public final /* synthetic */ byte switchId;

    public SetStateAction(OpdsConnection connection, MutableState mutableState, byte switchId) {
        this.switchId = switchId;
        this.newValue = connection;
        this.state = mutableState;
    }

    /**
     * Every switchId value takes the same action: set the state to the captured connection and
     * return Unit, so the tag has no effect on the result.
     */
    @Override
    public final Object invoke() {
        byte id = this.switchId;
        Unit unit = Unit.INSTANCE;
        OpdsConnection stored = this.newValue;
        MutableState mutableState = this.state;
        switch (id) {
            default:
                mutableState.setValue(stored);
                return unit;
            case 0:
                mutableState.setValue(stored);
                return unit;
        }
    }
}
