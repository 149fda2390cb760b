/*
 * Adapts an OutputStream to ByteSink. write drains j bytes from the head segments of a
 * SegmentBuffer into the stream, checking the timeout before each segment and recycling segments
 * once they are emptied. close and flush pass straight through.
 */
package unnamed;

import java.io.OutputStream;

public final class OutputStreamSink implements ByteSink {
    public final OutputStream stream;
    public final TimeoutPolicy timeoutHandle;

    public OutputStreamSink(OutputStream stream, TimeoutPolicy timeout) {
        this.stream = stream;
        this.timeoutHandle = timeout;
    }

    @Override
    public final TimeoutPolicy timeout() {
        return this.timeoutHandle;
    }

    @Override
    public final void write(long j, SegmentBuffer source) {
        try {
            // j is checked against source.size before anything is written.
            CloseableKt.checkBufferBounds(source.size, 0L, j);
            while (j > 0) {
                this.timeoutHandle.throwIfReached();
                Segment segment = source.head;
                segment.getClass();
                // Each pass writes at most what remains in the head segment. For example, with pos
                // 100, limit 8192 and j 10000, it writes 8092 bytes and loops for the other 1908.
                int iMin = (int) Math.min(j, segment.limit - segment.pos);
                this.stream.write(segment.data, segment.pos, iMin);
                int i = segment.pos + iMin;
                segment.pos = i;
                // j and source.size shrink by the same count, so the buffer's size matches the
                // bytes still held.
                long j2 = iMin;
                j -= j2;
                source.size -= j2;
                // A fully read segment is unlinked and pooled. A partly read one stays at the head
                // with its pos advanced.
                if (i == segment.limit) {
                    source.head = segment.pop();
                    SegmentPool.recycle(segment);
                }
            }
        } catch (Throwable th) {
            // Checked exceptions from the stream reach callers with their own type, unwrapped.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void close() {
        try {
            this.stream.close();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void flush() {
        try {
            this.stream.flush();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final String toString() {
        return "sink(" + this.stream + ")";
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
