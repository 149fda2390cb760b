/*
 * Collects bytes in its own buffer and hands them to the stream's k.B in chunks limited by the
 * stream's n and m counters. c0 appends to the buffer and emits while 16384 or more bytes are
 * pending. flush drains everything, and close drains the rest with the end flag on the final
 * chunk. emitSegment takes the stream's monitor to wait and reserve space, then writes outside it.
 * close sets closed and calls notifyAll on that same monitor, so a blocked emit re-checks and
 * leaves its wait.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.TimeZone;

public final class PipeSink implements t85 {
    public boolean closed;
    public final gy buffer;
    public final qx1 stream;
    public final boolean sinkFinished;

    public PipeSink(qx1 stream, boolean sinkFinished) {
        this.stream = stream;
        this.sinkFinished = sinkFinished;
        this.buffer = new gy();
    }

    @Override
    public final e26 b() {
        return this.stream.t;
    }

    @Override
    public final void c0(long byteCount, gy source) {
        TimeZone timeZone = yr6.a;
        gy pending = this.buffer;
        pending.c0(byteCount, source);
        // Up to 16383 bytes can stay buffered until flush or close. One emit may write fewer than
        // buffered when limited by n - m, so the loop repeats.
        while (pending.k >= 16384) {
            emitSegment(false);
        }
    }

    @Override
    public final void close() {
        qx1 http2Stream = this.stream;
        TimeZone timeZone = yr6.a;
        boolean noError;
        synchronized (http2Stream) {
            // A second close returns here without sending anything.
            if (this.closed) {
                return;
            }
            noError = http2Stream.f() == null;
        }
        qx1 dataStream = this.stream;
        if (!dataStream.r.i) {
            gy buffer = this.buffer;
            // With bytes pending, each emit passes true, so the chunk that empties the buffer
            // carries the end flag. With an empty buffer, an empty write with the end flag is sent
            // only if f() was null when checked above.
            if (buffer.k > 0) {
                while (buffer.k > 0) {
                    emitSegment(true);
                }
            } else if (noError) {
                dataStream.k.B(dataStream.i, true, null, 0L);
            }
        }
        qx1 lockStream = this.stream;
        synchronized (lockStream) {
            // Sets closed and wakes waiters under the monitor that emitSegment waits on, so its
            // loop condition sees closed and exits.
            this.closed = true;
            lockStream.notifyAll();
        }
        this.stream.k.flush();
        this.stream.a();
    }

    /**
     * Writes at most n - m bytes, advancing m under the lock and writing outside it. For example,
     * n = 65535, m = 65000 and 1000 buffered bytes write 535, leaving endOfStream false because
     * bytes remain.
     */
    public final void emitSegment(boolean finishStream) {
        long toWrite;
        boolean endOfStream;
        qx1 http2Stream = this.stream;
        synchronized (http2Stream) {
            http2Stream.t.i();
            try {
                // Block until the write limit allows more bytes or the stream stops.
                while (http2Stream.m >= http2Stream.n && !this.sinkFinished && !this.closed && http2Stream.f() == null) {
                    try {
                        http2Stream.wait();
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag and surfaces the interruption as
                        // InterruptedIOException through the unchecked rethrow.
                        Thread.currentThread().interrupt();
                        throw sneakyThrow(new InterruptedIOException());
                    }
                }
            } finally {
                // Runs even when waiting throws, pairing with the t.i() call above.
                http2Stream.t.l();
            }
            http2Stream.b();
            toWrite = Math.min(http2Stream.n - http2Stream.m, this.buffer.k);
            http2Stream.m += toWrite;
            // Sets the end flag only when finishing and this chunk takes the whole buffer.
            endOfStream = finishStream && toWrite == this.buffer.k;
        }
        this.stream.t.i();
        try {
            qx1 dataStream = this.stream;
            dataStream.k.B(dataStream.i, endOfStream, this.buffer, toWrite);
        } finally {
            this.stream.t.l();
        }
    }

    @Override
    public final void flush() {
        qx1 http2Stream = this.stream;
        TimeZone timeZone = yr6.a;
        synchronized (http2Stream) {
            http2Stream.b();
        }
        // k.flush() runs after every chunk, not once at the end.
        while (this.buffer.k > 0) {
            emitSegment(false);
            this.stream.k.flush();
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception propagate without a throws clause. The
        // method never returns; its RuntimeException return type only lets callers write throw
        // before the call.
        throw (T) thrown;
    }
}
