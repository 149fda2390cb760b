/*
 * Holds one shared composable lambda built from a fixed content key.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ConfigDefaults {
    public static final ComposableLambda DEFAULT_CONFIG;

    static {
        ComposeKey key = ComposeKey.DEFAULT_CONTENT;
        // Built once in the static initializer, so every reader of DEFAULT_CONFIG gets the same
        // instance.
        ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(641200809, false, key);
        DEFAULT_CONFIG = lambda;
    }
}
