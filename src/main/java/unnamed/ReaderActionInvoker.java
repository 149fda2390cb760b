/*
 * Lambda that draws one of four reader settings composables, each given the same config and
 * callback. The byte kind chosen when it is built picks the composable. Compose passes the
 * Composer as the first argument and an Integer as the second.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import com.dorvatix.data.ReaderConfig;

public final class ReaderActionInvoker implements ComposeInvoker {
    public final byte kind;
    public final ReaderConfig config;
    public final Function1 block;
    public final int flags;

    public ReaderActionInvoker(byte b, int i, Function1 function1, ReaderConfig readerConfig) {
        this.kind = b;
        this.config = readerConfig;
        this.block = function1;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        androidx.compose.runtime.Composer scope = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is always set on the stored flags before updateChangedFlags. For example, stored
        // flags of 6 are passed on as 7.
        int flags = this.flags | 1;
        Function1 function1 = this.block;
        ReaderConfig readerConfig = this.config;
        // Dispatches to the composable selected by kind.
        switch (kind) {
            case 0:
                ReaderSettingsKt.ClickZoneSettings(readerConfig, function1, scope, RecomposeScopeImplKt.updateChangedFlags(flags));
                break;
            case 1:
                ReaderSettingsKt.ImageAdjustmentSettings(readerConfig, function1, scope, RecomposeScopeImplKt.updateChangedFlags(flags));
                break;
            case 2:
                ReaderSettingsKt.ReaderBehaviorSettings(readerConfig, function1, scope, RecomposeScopeImplKt.updateChangedFlags(flags));
                break;
            // Every kind other than 0, 1 or 2 lands here, such as 3 or -1.
            default:
                ReaderSettingsKt.AmbienceSettings(readerConfig, function1, scope, RecomposeScopeImplKt.updateChangedFlags(flags));
                break;
        }
        return unit;
    }
}
