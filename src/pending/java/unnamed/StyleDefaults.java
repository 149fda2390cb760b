/*
 * Builds DefaultStyle once, during class initialization, as an untracked composable lambda from
 * Key.styleContent under a fixed key.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class StyleDefaults {
    public static final ComposableLambda DefaultStyle;

    static {
        Key path = Key.altStyleContent;
        ComposableLambdaKt.composableLambdaInstance(-932273607, false, path);
        Key h = Key.styleContent;
        DefaultStyle = ComposableLambdaKt.composableLambdaInstance(-711844679, false, h);
    }
}
