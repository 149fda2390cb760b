/*
 * Action that, for opcode 0, clears one of two boolean states per call in priority order, and runs
 * the fallback action only when both are already false. The two constructors differ only in
 * parameter order and in the opcode they set.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleChainAction implements Action {
    public final byte opcode;
    public final MutableState primary;
    public final MutableState secondary;
    public final Action fallback;

    public ToggleChainAction(Action action, MutableState mutableState, MutableState mutableState2) {
        this.opcode = (byte) 0;
        this.fallback = action;
        this.primary = mutableState;
        this.secondary = mutableState2;
    }

    public ToggleChainAction(MutableState mutableState, MutableState mutableState2, Action action) {
        this.opcode = (byte) 1;
        this.primary = mutableState;
        this.secondary = mutableState2;
        this.fallback = action;
    }

    @Override
    public final Object invoke() {
        // Only opcode 0 has a block; every other opcode reaches the throwing branch. Example: with
        // primary and secondary both true, the first call clears primary, the second clears
        // secondary and the third runs the fallback.
        byte b = this.opcode;
        Action action = this.fallback;
        MutableState mutableState = this.secondary;
        MutableState mutableState2 = this.primary;
        switch (b) {
            case 0:
                // Both states must hold non-null Boolean values, or the cast and unboxing fail.
                if (((Boolean) mutableState2.getValue()).booleanValue()) {
                    mutableState2.setValue(Boolean.FALSE);
                } else if (((Boolean) mutableState.getValue()).booleanValue()) {
                    mutableState.setValue(Boolean.FALSE);
                } else {
                    action.invoke();
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ToggleChainAction opcode " + b + " has no block");
        }
    }
}
