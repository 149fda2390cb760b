/*
 * Stores the type, horizontal-inversion flag and changed flags of one preview call. When the
 * runtime invokes it with a composer, it passes those same stored values back into the preview, so
 * the rerun draws what the first run drew.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.dorvatix.data.ReaderConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes a click-flip preview of ReaderSettingsKt with the arguments of its last run: kind 0
 * the navigation preview, any other kind the plain preview.
 */
public final class ClickFlipRestart implements Function2 {
    public final ReaderConfig.ClickFlipType type;
    public final boolean invertH;
    public final int changed;
    public final byte kind;

    public ClickFlipRestart(ReaderConfig.ClickFlipType type, boolean invertH, int changed, byte kind) {
        this.type = type;
        this.invertH = invertH;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // Bit 0 is set on the stored flags before the runtime's conversion, which keeps the
        // same/different bits and drops the static ones.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        if (this.kind == 0) {
            ReaderSettingsKt.ClickFlipNavigationPreview(this.type, this.invertH, (Composer) composer, flags);
        } else {
            ReaderSettingsKt.ClickFlipPreview(this.type, this.invertH, (Composer) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
