package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * The Material TopAppBar under the name the app's compiled calls use: title, modifier, navigation
 * icon, actions, expanded height, window insets and colours, then the composer and the change and
 * default masks (the modifier, height, insets and colours take their defaults).
 */
public final class Dialogs {
    private Dialogs() {
    }

    public static void dialog(Object title, Modifier modifier, Object navigationIcon, Object actions, float expandedHeight, Object windowInsets, Object colors, Composer composer, int changed, int mask) {
        SrBatchPage.TopBar((kotlin.jvm.functions.Function2) title, (kotlin.jvm.functions.Function2) navigationIcon, (kotlin.jvm.functions.Function3) actions, composer, 0);
    }
}
