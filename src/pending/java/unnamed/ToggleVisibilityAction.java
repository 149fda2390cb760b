package unnamed;

public final class ToggleVisibilityAction implements rp1 {
    public final byte mode;
    public final DownloadTask model;
    public final pe3 stateHolder;

    public ToggleVisibilityAction(DownloadTask model, pe3 state, byte mode) {
        this.mode = mode;
        this.model = model;
        this.stateHolder = state;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        e96 completionFlag = e96.a;
        pe3 stateHolder = this.stateHolder;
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
