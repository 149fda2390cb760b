/*
 * Sink that frames each write as an HTTP/1.1 chunk on the connection's buffered sink, and ends the
 * body with the zero-length chunk on close. Its timeout wraps the underlying sink's timeout so
 * that close can detach it.
 */
package unnamed;

public final class ChunkedSink implements Sink {

    public final Connection connection;
    public final ForwardingTimeout timeout;
    public boolean closed;

    public ChunkedSink(Connection connection) {
        this.connection = connection;

        HttpConnector http = connection.exchange;
        BufferedSinkImpl s = (BufferedSinkImpl) http.sinkBuffer;
        Sink rw = s.sink;
        this.timeout = new ForwardingTimeout(rw.timeout());
    }

    @Override public Timeout timeout() {
        return timeout;
    }

    @Override public void write(long byteCount, Buffer source) {
        if (closed) {
            TransferCurve.throwIllegalState("closed");
            return;
        }
        if (byteCount == 0) return;

        BufferedSinkImpl s = (BufferedSinkImpl) connection.exchange.sinkBuffer;
        if (s.closed) {
            TransferCurve.throwIllegalState("closed");
            return;
        }

        // The chunk header is the length in hex, so 26 bytes go out as "1a", CRLF, the 26 bytes,
        // CRLF. A zero count returns early above because an empty chunk would end the body.
        s.buffer.writeHexadecimalUnsignedLong(byteCount);
        s.emitCompleteSegments();
        s.writeUtf8("\r\n");
        s.write(byteCount, source);
        s.writeUtf8("\r\n");
    }

    @Override public synchronized void flush() {
        if (closed) return;

        BufferedSinkImpl s = (BufferedSinkImpl) connection.exchange.sinkBuffer;
        s.flush();
    }

    @Override public synchronized void close() {
        if (closed) return;
        closed = true;
        ((BufferedSinkImpl) connection.exchange.sinkBuffer).writeUtf8("0\r\n\r\n");
        // Swaps in Timeout.NONE and clears the old delegate's deadline and timeout, so the
        // underlying sink's timeout no longer carries this body's limits.
        ForwardingTimeout forwardingTimeout = this.timeout;
        Timeout delegate = forwardingTimeout.delegate;
        forwardingTimeout.delegate = Timeout.NONE;
        delegate.clearDeadline();
        delegate.clearTimeout();
        connection.state = 3;
    }
}
