package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * The dismiss action of one of the SMB browser's dialogs: kinds 9 and 10 hide the notice and the
 * folder name dialog, kind 11 drops the pending download confirmation.
 */
public final class DismissAction implements ActionCallback {
    public final MutableState state;
    public final byte kind;

    public DismissAction(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        state.setValue(kind == 11 ? null : Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
