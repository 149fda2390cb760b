package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function3;

/**
 * Button contents of the Komga connection screen that capture nothing, built once.
 */
public final class ConnectionScreenLambdas {
    /** The delete button's label. */
    public static final Function3 secondButtonContent = ComposableLambdaKt.composableLambdaInstance(-1402367150, false, new ConnectionButtonLabel((byte) 1, false));

    private ConnectionScreenLambdas() {
    }
}
