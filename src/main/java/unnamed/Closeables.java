package unnamed;

import java.io.Closeable;

import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The end of the app's use blocks: the resource is closed, and a failure while closing is added
 * to the block's own failure instead of replacing it.
 */
public final class Closeables {
    /** The labels of an SMB source card's test, browse, edit and delete buttons (SourceActionLambda). */
    public static final Function3 t = ComposableLambdaKt.composableLambdaInstance(1786471521, false, new SettingsSectionRenderer((byte) 1));
    public static final Function3 u = ComposableLambdaKt.composableLambdaInstance(-1930012800, false, new SettingsSectionRenderer((byte) 2));
    public static final Function3 v = ComposableLambdaKt.composableLambdaInstance(-1351529505, false, new SettingsSectionRenderer((byte) 3));
    public static final Function3 w = ConnectionScreenLambdas.secondButtonContent;

    private Closeables() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static void closeSuppressed(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
