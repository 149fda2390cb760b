package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/** Switch for the Java screens, with its arguments in order. */
public final class SwitchRowHelper {
    public static void show(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, Object colors, Composer composer, int changed, int mask) {
        WebDavFormWidgetsKt.SwitchRowContent(checked, onCheckedChange, modifier, enabled, mask, composer, 0);
    }
}
