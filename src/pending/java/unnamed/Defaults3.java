/*
 * At class load, configures the shared ComposableLambdaImpl instance through BuildersKt2.configure
 * with 3, then publishes it as defaultStore.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class Defaults3 {
    public static final SuspendFunction3 defaultStore;

    static {
        ComposableLambdaImpl composableLambdaImpl = ComposableLambdaImpl.INSTANCE;
        BuildersKt2.configure(3, composableLambdaImpl);
        defaultStore = composableLambdaImpl;
    }
}
