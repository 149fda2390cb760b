package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/**
 * Java entry points for the Material Switch under the names the app's compiled calls use: the
 * checked state, the change callback, the modifier, enabled, the colours (always defaulted here),
 * then the composer, the change mask and the default mask.
 */
public final class ToggleSwitch {
    public static void toggle(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, Object colors, Composer composer, int changed, int mask) {
        ToggleSwitchContentKt.ToggleSwitchContent(checked, onCheckedChange, modifier, enabled, mask, composer, 0);
    }

    public static void show(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, Object colors, Composer composer, int changed, int mask) {
        ToggleSwitchContentKt.ToggleSwitchContent(checked, onCheckedChange, modifier, enabled, mask, composer, 0);
    }

    private ToggleSwitch() {
    }
}
