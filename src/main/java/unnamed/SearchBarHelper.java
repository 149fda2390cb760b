package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/** LazyColumn for the Java screens: its arguments in order, content last. */
public final class SearchBarHelper {
    public static void show(Modifier modifier, Object state, Object contentPadding, Object verticalArrangement, Object horizontalAlignment, Object flingBehavior, boolean userScrollEnabled, Object overscroll, Function1 content, Composer composer, int changed, int mask) {
        WebDavFormWidgetsKt.SearchBarList(modifier, content, composer, 0);
    }
}
