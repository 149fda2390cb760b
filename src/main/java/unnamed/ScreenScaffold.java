package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** The Material Scaffold in the form the SMB browser's compiled call uses (SourceScreenCalls.scaffold). */
public final class ScreenScaffold {
    private ScreenScaffold() {
    }

    public static void scaffold(Modifier modifier, Object topBar, Object bottomBar, Object snackbarHost, Object floatingActionButton,
                                int fabPosition, long containerColor, long contentColor, Object windowInsets, Object content,
                                Composer composer, int changed, int mask) {
        SourceScreenCalls.scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, fabPosition, containerColor,
                contentColor, windowInsets, content, composer, changed, mask);
    }
}
