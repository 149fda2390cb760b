package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Content of the Komga connection screen's buttons: kind 0 is the connect button, given whether a
 * check is running; kind 1 is the delete button.
 */
public final class ConnectionButtonLabel implements Function3 {
    private final byte kind;
    private final boolean checking;

    public ConnectionButtonLabel(byte kind, boolean checking) {
        this.kind = kind;
        this.checking = checking;
    }

    @Override
    public Object invoke(Object rowScope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            String label = kind == 0 ? (checking ? "测试中…" : "测试连接") : "删除";
            ActionButton.Text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
