package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Compose's rememberComposableLambda and the Material IconButton under the names the app's compiled calls use. */
public final class ObjectsUtil {
    private ObjectsUtil() {
    }

    /** The Material IconButton: click handler, modifier, enabled flag, colours and the icon. */
    public static void iconButton(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled, androidx.compose.material3.IconButtonColors colors, Object content, Composer composer, int changed, int mask) {
        androidx.compose.material3.IconButtonKt.IconButton(onClick, modifier, enabled, colors, null, (kotlin.jvm.functions.Function2) content, composer, changed, mask);
    }

    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    public static ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
