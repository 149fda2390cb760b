/*
 * Abstract closeable base whose subclasses supply an Executor; class loading touches
 * CloseableFlow.Companion.
 */
package unnamed;

import java.io.Closeable;
import java.util.concurrent.Executor;

public abstract class AsyncTaskHost extends CloseableFlow implements Closeable, AutoCloseable {
    public abstract Executor getExecutor();

    static {
        CloseableFlow.Companion.getClass();
    }
}
