/*
 * Zero-argument callback that writes one value into a Compose MutableState, choosing the value by
 * the kind byte given at construction. Some kinds store true or false, three flip the current
 * Boolean, and others store null, an AuthType or a fixed string. Every branch returns Unit, so the
 * callback fits a Function0 slot that expects no result.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SettingsStateUpdater implements Function0 {
    /**
     * Selects the branch in invoke, so one state object can be driven in different ways by
     * updaters built with different kinds.
     */
    public final byte kind;
    public final MutableState state;

    public SettingsStateUpdater(MutableState mutableState, byte kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (kind) {
            case 0:
                // Kinds 0, 4, 8, 9, 14, 19 and 25 store true; the other listed Boolean kinds store
                // false.
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 1:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 2:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 3:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 4:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 5:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 6:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 7:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 8:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 9:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 10:
                // Kinds 10, 16 and 21 toggle: the current value is cast to Boolean and unboxed, so
                // a null or non-Boolean value in the state throws instead of flipping.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 11:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 12:
                // Kinds 12 and 13 store AuthType.API_KEY and AuthType.BASIC, so the state held
                // here must accept AuthType values.
                mutableState.setValue(AuthType.API_KEY);
                return unit;
            case 13:
                mutableState.setValue(AuthType.BASIC);
                return unit;
            case 14:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 15:
                // Kinds 15, 17, 18, 20 and 26 clear the state to null.
                mutableState.setValue(null);
                return unit;
            case 16:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 17:
                mutableState.setValue(null);
                return unit;
            case 18:
                mutableState.setValue(null);
                return unit;
            case 19:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 20:
                mutableState.setValue(null);
                return unit;
            case 21:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 25:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 26:
                mutableState.setValue(null);
                return unit;
            case 27:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 28:
                // Kind 28 stores the string "shelf".
                mutableState.setValue("shelf");
                return unit;
            default:
                // Every kind without a case, including 22 to 24 and any negative byte, lands here
                // and stores "local".
                mutableState.setValue("local");
                return unit;
        }
    }
}
