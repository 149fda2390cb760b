/*
 * Wraps a DataSource and counts the bytes read through it against expectedLength, throwing an
 * IOException when the data ends early or runs past that length. In strict mode each read is
 * clamped to the remaining length, and end of data is reported once the length is reached.
 * Otherwise reads pass through unclamped and any excess is trimmed from the buffer before the
 * error is thrown.
 */
package unnamed;

import okio.Buffer;
import okio.ForwardingSource;

import java.io.IOException;

public final class FixedLengthSource extends ForwardingSource {
    public long bytesRead;
    public final long expectedLength;
    public final boolean strict;

    public FixedLengthSource(DataSource dataSource, long expectedLength, boolean strict) {
        super(dataSource);
        this.expectedLength = expectedLength;
        this.strict = strict;
    }

    @Override
    public final long read(long byteCount, Buffer buffer) {
        try {
            long toRead;
            if (buffer == null) {
                throw null;
            }
            long read = this.bytesRead;
            long expected = this.expectedLength;
            if (read > expected) {
                toRead = 0;
            } else if (!this.strict) {
                toRead = byteCount;
            } else {
                // Example: with expectedLength 100, bytesRead 90 and byteCount 8192, at most 10
                // bytes are read; at 100 read it returns -1 without calling the delegate.
                if (expected - read == 0) {
                    return -1L;
                }
                toRead = Math.min(byteCount, expected - read);
            }
            long result = this.delegate.read(toRead, buffer);
            if (result != -1) {
                this.bytesRead += result;
            }
            long total = this.bytesRead;
            long limit = this.expectedLength;
            // Falls through to the exception when the delegate ended (-1) before the limit or when
            // the total went past it.
            if (total >= limit || result != -1) {
                if (total <= limit) {
                    return result;
                }
                if (result > 0 && total > limit) {
                    // Drop the bytes received beyond the expected length.
                    long newSize = buffer.size - (total - limit);
                    // For limit 100 and total 110, all bytes move into excess, the first size
                    // minus 10 move back, and the remaining 10 are cleared.
                    Buffer excess = new Buffer();
                    excess.writeAll(buffer);
                    buffer.write(newSize, excess);
                    excess.clear();
                }
            }
            throw new IOException("expected " + limit + " bytes but got " + this.bytesRead);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it, so the IOException passes through read.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
