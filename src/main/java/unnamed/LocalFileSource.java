/*
 * Pairs a file with a closed flag; close only sets that flag atomically and leaves the file itself
 * untouched.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class LocalFileSource implements Closeable {
    public final File file;
    public final AtomicBoolean closed;

    public LocalFileSource(final File file) {
        this.file = file;
        this.closed = new AtomicBoolean(false);
    }

    @Override
    public final void close() {
        closed.set(true);
    }
}
