package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Content of the cache settings screen's clear buttons: kind 4 is a row's button, given whether
 * that row is being cleared; kind 6 is the clear-all button, given the busy state.
 */
public final class CacheClearLabel implements Function3 {
    private final byte kind;
    private final Object running;

    public CacheClearLabel(byte kind, boolean active) {
        this.kind = kind;
        this.running = active;
    }

    public CacheClearLabel(MutableState busy, byte kind) {
        this.kind = kind;
        this.running = busy;
    }

    @Override
    public Object invoke(Object rowScope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            boolean busy = kind == 4 ? (Boolean) running : (Boolean) ((MutableState) running).getValue();
            String label = kind == 4 ? "\u6e05\u9664" : "\u6e05\u9664\u5168\u90e8\u7f13\u5b58";
            ActionButton.Text(busy ? "\u6e05\u9664\u4e2d\u2026" : label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
