package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * The dismiss action of a dialog; the kind tells which dialog (the SMB browser's 9, 10 and 11, the
 * WebDAV browser's 3 to 5, the local folder page's). A flag goes back to false; anything else (a
 * pending download, a folder, a picked tree) to null.
 */
public final class DismissAction implements Action<Unit> {
    public final MutableState state;
    public final byte kind;

    public DismissAction(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        state.setValue(state.getValue() instanceof Boolean ? Boolean.FALSE : null);
        return Unit.INSTANCE;
    }
}
