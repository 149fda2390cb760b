package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

/**
 * The buttons of a download's detail dialog (ComposeLambda2 kind 25): mode 0 deletes the download
 * with its file, any other mode the download only; both close the dialog.
 */
public final class ToggleVisibilityAction implements Function0 {
    public final byte mode;
    public final DownloadTask model;
    public final MutableState stateHolder;

    public ToggleVisibilityAction(DownloadTask model, MutableState state, byte mode) {
        this.mode = mode;
        this.model = model;
        this.stateHolder = state;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        Unit completionFlag = Unit.INSTANCE;
        MutableState stateHolder = this.stateHolder;
        DownloadTask model = this.model;
        switch (mode) {
            case 0:
                BookEventBus.INSTANCE.delete(model.id, true);
                stateHolder.setValue(null);
                return completionFlag;
            default:
                BookEventBus.INSTANCE.delete(model.id, false);
                stateHolder.setValue(null);
                return completionFlag;
        }
    }
}
