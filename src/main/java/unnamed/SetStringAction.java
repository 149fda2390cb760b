/*
 * Stores a fixed string into a shared MutableState when invoked and returns Unit. Both type
 * branches perform the same assignment, so the type byte does not change the result.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetStringAction implements Function0 {
    /**
     * Owned by the caller; each invoke overwrites its current value with value.
     */
    public final MutableState state;
    public final String value;
    public final byte type;

    public SetStringAction(String value, MutableState state, byte type) {
        this.type = type;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                this.state.setValue(this.value);
                return unit;
            default:
                this.state.setValue(this.value);
                return unit;
        }
    }
}
