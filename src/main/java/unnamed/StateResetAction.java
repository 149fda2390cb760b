package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/**
 * Click and dismiss handlers of the download list that set one state to a fixed value, picked by
 * kind: 16 and 19 hide a dialog (false), 17 clears the selected download (null), 18 shows the
 * dialog that clears the list (true).
 */
public final class StateResetAction implements Action {
    public final MutableState state;
    public final byte kind;

    public StateResetAction(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 17:
                state.setValue(null);
                break;
            case 18:
                state.setValue(Boolean.TRUE);
                break;
            default:
                state.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
