package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Shows the page a settings row opens (SettingsRowPage, internal to the app's Kotlin) as the settings body does. */
public final class RowPages {
    private RowPages() {
    }

    public static void show(int kind, Function0<Unit> onBack, Composer composer) {
        SettingsPagesKt.SettingsRowPage(kind, onBack, composer, 0);
    }
}
