/*
 * Wraps a data source so that bytes read through it are counted against an expected length, and
 * reports the end of the body to an Exchange. The end can come from the stream running out,
 * reaching the expected count, failing, or being closed. read and close both pass through
 * complete, which forwards only the first outcome, and IO errors returned from it are rethrown
 * unchecked.
 */
package unnamed;

import okio.ForwardingSource;

import java.io.IOException;
import java.net.ProtocolException;

public final class LengthLimitedSource extends ForwardingSource {
    public long bytesRead;
    public boolean closed;
    public boolean errorReported;
    /**
     * A value of -1 means unknown length: no limit is checked, and only the end of the stream or
     * close completes the body.
     */
    public final long expectedLength;
    public final boolean forRequest;
    public final Exchange exchange;
    public boolean initial;

    public LengthLimitedSource(Exchange exchange, DataSource delegate, long expectedLength, boolean forRequest) {
        super(delegate);
        this.exchange = exchange;
        this.expectedLength = expectedLength;
        this.forRequest = forRequest;
        this.initial = true;
        // An empty body is reported complete before any read happens.
        if (expectedLength == 0) {
            complete((IOException) null);
        }
    }

    @Override
    public final long read(long byteCount, Buffer sink) {
        Exchange exchange = this.exchange;
        if (!(!this.closed)) {
            StateChecks.fail("closed");
            return 0L;
        }
        try {
            long bytesRead = delegate.read(byteCount, sink);
            if (this.initial) {
                this.initial = false;
            }
            if (bytesRead == -1) {
                complete((IOException) null);
                return -1L;
            }
            long newBytesRead = this.bytesRead + bytesRead;
            long j = this.expectedLength;
            // Example: with 100 expected, reads of 60 and then 50 give 110, which throws here
            // before bytesRead is updated. The catch below routes this ProtocolException through
            // complete.
            if (j != -1 && newBytesRead > j) {
                throw new ProtocolException("expected " + j + " bytes but received " + newBytesRead);
            }
            this.bytesRead = newBytesRead;
            if (newBytesRead == j) {
                complete((IOException) null);
            }
            return bytesRead;
        } catch (IOException e) {
            throw rethrow(complete(e));
        }
    }

    @Override
    public final void close() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        try {
            // super.close() does not declare IOException; this keeps the catch below legal
            if (false) {
                throw (IOException) null;
            }
            super.close();
            complete((IOException) null);
        } catch (IOException e) {
            throw rethrow(complete(e));
        }
    }

    public final IOException complete(IOException e) {
        // Only the first call reports to the Exchange. Later calls, such as close after the stream
        // already ended, return e unchanged.
        if (this.errorReported) {
            return e;
        }
        this.errorReported = true;
        if (e == null && this.initial) {
            this.initial = false;
        }
        return Exchange.bodyComplete(this.exchange, this.forRequest, e, 8);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because this always throws, the throw at each call site is never reached; it only lets
        // the calling statement end there for Java's flow rules.
        throw (T) thrown;
    }
}
