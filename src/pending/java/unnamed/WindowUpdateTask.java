/*
 * Deferred call, taking no arguments, that passes streamId and windowIncrement to connection.F.F.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import java.io.IOException;

public final class WindowUpdateTask implements Function0 {
    public final jx1 connection;
    public final int streamId;
    public final long windowIncrement;

    public WindowUpdateTask(jx1 connection, int streamId, long windowIncrement) {
        this.connection = connection;
        this.streamId = streamId;
        this.windowIncrement = windowIncrement;
    }

    @Override
    public final Object invoke() {
        jx1 connection = this.connection;
        int streamId = this.streamId;
        long windowIncrement = this.windowIncrement;
        try {
            connection.F.F(streamId, windowIncrement);
        } catch (IOException e) {
            ub1 code = ub1.PROTOCOL_ERROR;
            connection.d(code, code, e);
        }
        return Unit.INSTANCE;
    }
}
