package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The label of the selection bar's merge button (BookMergeScreen): 合并, or 解散 when one merged
 * book alone is selected. A disabled button greys the label itself; [enabled] is the flag it was
 * drawn with.
 */
public final class MergeButtonLabel implements Function3 {
    public final String label;
    public final boolean enabled;

    public MergeButtonLabel(String label, boolean enabled) {
        this.label = label;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object row, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            ActionButton.Text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
