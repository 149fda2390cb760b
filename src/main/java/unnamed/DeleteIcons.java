package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * The Material Scaffold under the name the app's compiled calls use: modifier, top bar, bottom
 * bar, snackbar host, floating button and its position, colours, insets and the content, then the
 * composer and the change and default masks. Only the top bar and the content are drawn; the
 * others take their defaults. ReaderScreen is the reader's bottom bar.
 */
public final class DeleteIcons {
    private DeleteIcons() {
    }

    public static void Section(Modifier modifier, Object topBar, Object bottomBar, Object snackbarHost, Object floatingActionButton, int floatingActionButtonPosition, long containerColor, long contentColor, Object contentWindowInsets, Object content, Composer composer, int changed, int mask) {
        LibraryUi.Scaffold((kotlin.jvm.functions.Function2) topBar, (kotlin.jvm.functions.Function3) content, composer, 0);
    }

    /** The reader's bottom bar of [items] (BottomBarAction) on [color], a packed colour. */
    public static void ReaderScreen(java.util.List items, long color, Modifier modifier, Composer composer, int changed) {
        ReaderBar.ReaderBarRow(items, color, modifier, composer, 0);
    }
}
