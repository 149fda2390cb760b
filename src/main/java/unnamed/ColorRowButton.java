/*
 * Both methods forward to WebDavFormWidgetsKt.ColorRowButtonContent and differ only in its leading
 * flag: false for show, true for showSecondary. onClick, modifier, enabled, content and mask pass
 * straight through.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** Button (show) and TextButton (showSecondary) for the Java screens, with their arguments in order. */
public final class ColorRowButton {
    public static void show(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object contentPadding, Function3 content, Composer composer, int changed, int mask) {
        // mask is handed to the callee ahead of the composer, while the callee's own changed flags
        // are given as 0.
        WebDavFormWidgetsKt.ColorRowButtonContent(false, onClick, modifier, enabled, content, mask, composer, 0);
    }

    public static void showSecondary(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object contentPadding, Function3 content, Composer composer, int changed, int mask) {
        WebDavFormWidgetsKt.ColorRowButtonContent(true, onClick, modifier, enabled, content, mask, composer, 0);
    }
}
