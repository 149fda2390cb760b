package unnamed;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/**
 * The end of the app's use blocks: the resource is closed, and a failure while closing is added
 * to the block's own failure instead of replacing it.
 */
public final class Closeables {
    private Closeables() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static void closeSuppressed(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
