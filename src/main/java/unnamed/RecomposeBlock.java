package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart block of a composable section: composes it again with the arguments it had. Kind 1
 * is SrUiHelpers.SrBatchSection (the enhancement queue page).
 */
public final class RecomposeBlock implements Function2 {
    public final Action action;
    public final Function2 onOpen;
    public final int changed;
    public final byte kind;

    public RecomposeBlock(Action action, Function2 onOpen, int changed, byte kind) {
        this.action = action;
        this.onOpen = onOpen;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        SrUiHelpers.SrBatchSection(this.action, this.onOpen, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
