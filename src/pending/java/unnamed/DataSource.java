/*
 * Closeable source that reads at a long position into a ReadBuffer and exposes a Payload.
 */
package unnamed;

import java.io.Closeable;

public interface DataSource extends Closeable {
    public long readAt(long position, ReadBuffer buf);
    public Payload getPayload();
}
