/*
 * Supplies bytes from readBuffer to a caller's SegmentBuffer. While the buffer is empty and the
 * source is neither finished nor failed, the reader waits on the Http2Stream's monitor. Every read
 * of the buffer and flags happens inside synchronized (stream); close sets closed and calls
 * notifyAll under the same lock, so a blocked reader wakes and throws. After each successful read
 * the byte count is added to stream.l through WindowCounters.update. Once stream.l.a() reaches
 * half of stream.k.z.a(), that amount is passed to stream.k.F and recorded in stream.l.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Objects;
import java.util.TimeZone;

public final class ThrottledSource implements DataSource {
    /**
     * closed is set only by close; once finished is true, an empty buffer returns -1 instead of
     * waiting.
     */
    public boolean closed;
    public boolean finished;
    public final Http2Stream stream;
    public final long maxByteCount;
    public final SegmentBuffer receiveBuffer;
    public final SegmentBuffer readBuffer;

    public ThrottledSource(Http2Stream stream, long maxByteCount, boolean finished) {
        this.stream = stream;
        this.maxByteCount = maxByteCount;
        this.finished = finished;
        this.receiveBuffer = new SegmentBuffer();
        this.readBuffer = new SegmentBuffer();
    }

    @Override // unnamed.DataSource
    public final long readAt(long byteCount, SegmentBuffer sink) {
        try {
            sink.getClass();
            // A negative byteCount goes to ArgumentChecks.fail with the message "byteCount < 0: "
            // followed by the value.
            if (byteCount >= 0) {
                int i;
                IOException iOException;
                long read;
                // The loop repeats only after a wait, because every path that stops waiting sets i
                // to 0.
                do {
                    Http2Stream stream = this.stream;
                    synchronized (stream) {
                        stream.k.getClass();
                        FramingSink framingSink = stream.r;
                        boolean sinkClosed = framingSink.l;
                        i = 1;
                        int timed;
                        // timed is 1 when framingSink.l or framingSink.i is true. Only then are
                        // the stream.s calls made, and the finally block pairs the second call
                        // with the first even when the body throws.
                        if (!sinkClosed && !framingSink.i) {
                            timed = 0;
                        } else {
                            timed = 1;
                        }
                        if (timed != 0) {
                            stream.s.i();
                        }
                        try {
                            // An error is recorded only while the source is not finished: stream.v
                            // if set, otherwise a new StreamResetException built from stream.f().
                            // A finished source therefore drains its buffer and ends with -1.
                            if (stream.f() != null && !this.finished) {
                                iOException = stream.v;
                                if (iOException == null) {
                                    iOException = new StreamResetException(Objects.requireNonNull(stream.f()));
                                }
                            } else {
                                iOException = null;
                            }
                            // The closed check comes before any buffered data is returned, so a
                            // read after close always throws.
                            if (this.closed) {
                                throw new IOException("stream closed");
                            }
                            SegmentBuffer buffer = this.readBuffer;
                            long size = buffer.size;
                            if (size > 0) {
                                // At most byteCount bytes are taken; for example, a request for
                                // 8192 bytes with 3000 buffered reads 3000.
                                read = buffer.readAt(Math.min(byteCount, size), sink);
                                WindowCounters.update(stream.l, read, 0L, 2);
                                long unacknowledged = stream.l.a();
                                // For example, if stream.k.z.a() is 1000 the threshold is 500, so
                                // 600 unacknowledged bytes are passed to F and then recorded. This
                                // step is skipped while an error is pending.
                                if (iOException == null && unacknowledged >= stream.k.z.a() / 2) {
                                    stream.k.F(stream.i, unacknowledged);
                                    WindowCounters.update(stream.l, 0L, unacknowledged, 1);
                                }
                                i = 0;
                            } else {
                                if (!this.finished && iOException == null) {
                                    try {
                                        // wait releases the stream's monitor, which lets close and
                                        // the writer in. An interrupt restores the thread's
                                        // interrupt flag and surfaces as InterruptedIOException.
                                        stream.wait();
                                    } catch (InterruptedException e) {
                                        Thread.currentThread().interrupt();
                                        throw new InterruptedIOException();
                                    }
                                } else {
                                    // With the source finished or failed there is nothing to wait
                                    // for, so the loop stops with read at -1.
                                    i = 0;
                                }
                                read = -1L;
                            }
                        } finally {
                            if (timed != 0) {
                                stream.s.l();
                            }
                        }
                    }
                    this.stream.k.y.getClass();
                } while (i != 0);
                // Data takes priority over a pending error, and the error over the -1
                // end-of-stream result.
                if (read != -1L) {
                    return read;
                }
                if (iOException != null) {
                    throw iOException;
                }
                return -1L;
            }
            ArgumentChecks.fail(StringConcat.prefixed(byteCount, "byteCount < 0: "));
            return 0L;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // unnamed.DataSource
    public final Timeout timeout() {
        // This is the same stream.s object that readAt calls while it holds the lock.
        return this.stream.s;
    }

    @Override // unnamed.DataSource
    public final void close() {
        long size;
        Http2Stream http2Stream = this.stream;
        synchronized (http2Stream) {
            this.closed = true;
            SegmentBuffer buffer = this.readBuffer;
            size = buffer.size;
            // The count of unread bytes is kept so it can be passed to stream.k.y after the lock
            // is released.
            buffer.clear();
            http2Stream.notifyAll();
        }
        // stream.k.y is called only when close actually discarded buffered bytes.
        if (size > 0) {
            Http2Stream http2Stream2 = this.stream;
            TimeZone timeZone = HttpUtil.UTC;
            http2Stream2.k.y(size);
        }
        // stream.a() runs after the lock is released, whether or not any bytes were discarded.
        this.stream.a();
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
