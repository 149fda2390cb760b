/*
 * Holds every argument for ReaderSettingsKt.ReaderScreenContent. When invoked with a Compose
 * Composer, it calls that function again with the same values and returns Unit; the second invoke
 * argument is not used. Only the two flag words change on the way: each passes through
 * RecomposeScopeImplKt.updateChangedFlags, the first after its lowest bit is set.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import com.dorvatix.data.BookCrop;
import com.dorvatix.data.ReaderConfig;
import kotlin.Unit;

public final class ReaderConfigInvoker implements ComposeInvoker {
    public final ReaderConfig config;
    public final ReaderState state;
    public final long value1;
    public final Function1 onBack;
    public final Function1 onToggleImmersion;
    public final Function1 onOpenSettings;
    public final BookCrop onSplitWideChanged;
    public final Function1 onSplitTallChanged;
    public final ActionCallback onClearCache;
    public final ActionCallback onToggleDebug;
    public final ActionCallback onImportDebug;
    public final int value10;
    public final int value11;
    public final short value12;

    public ReaderConfigInvoker(ReaderConfig config, ReaderState state, long value1, Function1 onBack, Function1 onToggleImmersion, Function1 onOpenSettings, BookCrop onSplitWideChanged, Function1 onSplitTallChanged, ActionCallback onClearCache, ActionCallback onToggleDebug, ActionCallback onImportDebug, int value10, int value11, int value12) {
        this.config = config;
        this.state = state;
        this.value1 = value1;
        this.onBack = onBack;
        this.onToggleImmersion = onToggleImmersion;
        this.onOpenSettings = onOpenSettings;
        this.onSplitWideChanged = onSplitWideChanged;
        this.onSplitTallChanged = onSplitTallChanged;
        this.onClearCache = onClearCache;
        this.onToggleDebug = onToggleDebug;
        this.onImportDebug = onImportDebug;
        this.value10 = value10;
        this.value11 = value11;
        // The last int is narrowed to 16 bits, so 65537 is kept as 1 and 40000 becomes -25536.
        this.value12 = (short) value12;
    }

    @Override
    public final Object invoke(Object o, Object p1) {
        androidx.compose.runtime.Composer composerScope = (androidx.compose.runtime.Composer) o;
        // The lowest bit is set before updateChangedFlags, so 4 becomes 5 and 5 stays 5; the
        // second word gets no such bit.
        int value10 = RecomposeScopeImplKt.updateChangedFlags(this.value10 | 1);
        int value11 = RecomposeScopeImplKt.updateChangedFlags(this.value11);
        ReaderSettingsKt.ReaderScreenContent(config, state, value1, onBack, onToggleImmersion, onOpenSettings, onSplitWideChanged, onSplitTallChanged, onClearCache, onToggleDebug, onImportDebug, composerScope, value10, value11, value12);
        return Unit.INSTANCE;
    }
}
