package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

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
                DownloadLoggerState loggerState = DownloadLogger.a;
                DownloadLogger.d(model.a, true);
                stateHolder.setValue(null);
                return completionFlag;
            default:
                DownloadLoggerState loggerState2 = DownloadLogger.a;
                DownloadLogger.d(model.a, false);
                stateHolder.setValue(null);
                return completionFlag;
        }
    }
}
