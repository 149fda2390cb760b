/*
 * Counters for bytes and packets plus a list of collected items, all starting empty and at zero.
 */
package unnamed;

import java.util.ArrayList;

public final class TransferBuffer {
    public final ArrayList items = new ArrayList();
    public long byteCount;
    public long packetCount;

    public TransferBuffer() {
        this.byteCount = 0L;
        this.packetCount = 0L;
    }
}
