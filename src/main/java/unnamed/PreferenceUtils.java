package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The Material AlertDialog under the name the app's compiled calls use: dismiss request, confirm
 * button, modifier, dismiss button, title and text, shape, colours and properties, then the
 * composer and the change and default masks (shape, colours and properties take their defaults).
 */
public final class PreferenceUtils {
    private PreferenceUtils() {
    }

    public static void SettingsScaffold(Function0 onDismissRequest, Object confirmButton, Modifier modifier, Object dismissButton, Object title, Object text, Object shape, long containerColor, long iconContentColor, long titleContentColor, long textContentColor, Object properties, Composer composer, int changed, int mask) {
        LibraryUi.AlertDialog(onDismissRequest, (Function2) confirmButton, (Function2) dismissButton, (Function2) title, (Function2) text, composer, 0);
    }
}
