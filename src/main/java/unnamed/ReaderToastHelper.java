package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

/** Card for the Java screens: its arguments in order, content last. */
public final class ReaderToastHelper {
    public static void show(Modifier modifier, Object shape, Object colors, Object elevation, Object border, Function3 content, Composer composer, int changed, int mask) {
        WebDavFormWidgetsKt.ReaderToastCard(modifier, content, composer, 0);
    }
}
