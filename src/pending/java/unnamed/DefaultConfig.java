/*
 * Holds one shared ComposableLambda, built once at class load from Key.DEFAULT with the fixed key
 * and tracking turned off.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DefaultConfig {

    public static final ComposableLambda defaultPolicy;

    static {
        Key key = Key.DEFAULT;
        defaultPolicy = ComposableLambdaKt.composableLambdaInstance(-1131826196, false, key);
    }
}
