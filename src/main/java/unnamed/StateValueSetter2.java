/*
 * Callback that writes the captured KomgaConnection into the captured state and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateValueSetter2 implements Function0 {
    public final byte type;
    public final KomgaConnection value;
    public final MutableState stateHolder;

    public StateValueSetter2(KomgaConnection value, MutableState stateHolder, byte type) {
        this.type = type;
        this.value = value;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        byte caseTag = type;
        Unit result = Unit.INSTANCE;
        // Both cases perform the same assignment, so the type tag does not change behaviour.
        switch (caseTag) {
            case 0:
                this.stateHolder.setValue(this.value);
                return result;
            default:
                this.stateHolder.setValue(this.value);
                return result;
        }
    }
}
