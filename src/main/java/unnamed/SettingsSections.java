package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

/** A titled settings section (CacheSettingsUi's settings group) under the name the theme page's pieces call it by. */
public final class SettingsSections {
    private SettingsSections() {
    }

    public static void section(String title, ComposableLambda content, Composer composer, int changed) {
        CacheSettingsUi.section(title, content, composer, changed);
    }
}
