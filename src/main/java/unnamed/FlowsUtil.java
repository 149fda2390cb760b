package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

/** rememberSaveable as the WebDAV browser's Java code calls it. */
public final class FlowsUtil {
    private FlowsUtil() {
    }

    public static Object rememberSaveable(Object[] keys, Function0 init, Composer composer) {
        return WebDavBrowseCallsKt.BrowseSaveable(init, composer, 0);
    }
}
