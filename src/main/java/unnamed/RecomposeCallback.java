/*
 * Restarts the ReaderSettingsPanel.showScopeLabel composable with the arguments captured at
 * construction whenever Compose recomposes this scope.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RecomposeCallback implements ComposeInvoker {
    public final Payload payload;
    public final boolean forward;
    public final int index;
    public final Function1 onCompleted;
    public final Function2 onReader;
    /**
     * Narrowed to char, so only the low 16 bits of the given flags are kept.
     */
    public final char changed;

    public RecomposeCallback(Payload payload, boolean z, int i, Function1 function1, Function2 composeInvoker, int i2) {
        this.payload = payload;
        this.forward = z;
        this.index = i;
        this.onCompleted = function1;
        this.onReader = composeInvoker;
        this.changed = (char) i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerScope = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only null-checked. The stored flags, with the lowest bit set,
        // pass through updateChangedFlags instead.
        ReaderSettingsPanel.showScopeLabel(this.payload, this.forward, this.index, this.onCompleted, this.onReader, composerScope, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
