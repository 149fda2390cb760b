package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Scaffold as the WebDAV browser's Java code calls it (Scaffold's arguments in order). */
public final class ScreenLayouts {
    private ScreenLayouts() {
    }

    public static void scaffold(Object modifier, Function2 topBar, Function2 bottomBar, Object snackbarHost, Object floatingActionButton, int fabPosition, long containerColor, long contentColor, Object insets, Function3 content, Composer composer, int changed, int mask) {
        WebDavBrowseCallsKt.BrowseScaffold(topBar, bottomBar, content, composer, 0);
    }
}
