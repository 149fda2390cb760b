/*
 * A callback that removes a stream id from a StreamConnection's pendingPushes while holding the
 * connection's lock. Modes 0 and 2 first send a stream reset with CANCEL through the connection's
 * writer. They swallow any IOException, and in that case the id is not removed. Mode 1 only
 * removes the id. The four-argument constructor always picks mode 2.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class RemoveStreamTask implements ActionCallback {
    public final byte mode;
    public final StreamConnection connection;
    public final int streamId;

    public RemoveStreamTask(StreamConnection connection, int streamId, List list, boolean flag) {
        this.mode = 2;
        this.connection = connection;
        this.streamId = streamId;
    }

    @Override // unnamed.ActionCallback
    public final Object invoke() {
        switch (mode) {
            case 0:
                {
                    StreamConnection connection = this.connection;
                    int streamId = this.streamId;
                    // getClass() on pushObserver fails fast with a NullPointerException if the
                    // observer is missing.
                    connection.pushObserver.getClass();
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // The reset is written outside the connection's lock. If it throws, the
                        // removal below is skipped.
                        connection.writer.resetStream(streamId, StreamErrorCode.CANCEL);
                        // pendingPushes is changed only under the connection monitor, in every
                        // mode.
                        synchronized (connection) {
                            connection.pendingPushes.remove(streamId);
                        }
                    } catch (IOException e) {}
                    return UnitValue.INSTANCE;
                }
            case 1:
                {
                    StreamConnection connection = this.connection;
                    int streamId = this.streamId;
                    connection.pushObserver.getClass();
                    synchronized (connection) {
                        connection.pendingPushes.remove(streamId);
                    }
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    StreamConnection connection = this.connection;
                    int streamId = this.streamId;
                    connection.pushObserver.getClass();
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        connection.writer.resetStream(streamId, StreamErrorCode.CANCEL);
                        synchronized (connection) {
                            connection.pendingPushes.remove(streamId);
                        }
                    } catch (IOException e) {}
                    return UnitValue.INSTANCE;
                }
        }
    }

    /**
     * The byte selects the mode directly; extra is not stored.
     */
    public RemoveStreamTask(StreamConnection connection, int streamId, Object extra, byte b) {
        this.mode = b;
        this.connection = connection;
        this.streamId = streamId;
    }
}
