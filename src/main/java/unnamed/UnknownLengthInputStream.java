/*
 * Wraps an InputStream and reports a large fixed count from available() until a read returns end
 * of stream, and 0 after that. Reads, skip and close pass straight through to the wrapped stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class UnknownLengthInputStream extends InputStream {
    // Reported as available until the wrapped stream hits its end.
    public int remaining;
    public final InputStream source;

    public UnknownLengthInputStream(InputStream inputStream) {
        this.source = inputStream;
        // 1073741824 is 2^30, the count available() reports before end of stream.
        this.remaining = 1073741824;
    }

    @Override // java.io.InputStream
    public final int available() {
        return this.remaining;
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        this.source.close();
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        int read = this.source.read();
        if (read == -1) {
            this.remaining = 0;
        }
        return read;
    }

    @Override // java.io.InputStream
    public final long skip(long count) throws IOException {
        // Skipping never changes remaining, even when it reaches the end. Only a read returning -1
        // sets remaining to 0, and nothing sets it back.
        return this.source.skip(count);
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer) throws IOException {
        int read = this.source.read(buffer);
        if (read == -1) {
            this.remaining = 0;
        }
        return read;
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int read = this.source.read(buffer, offset, length);
        if (read == -1) {
            this.remaining = 0;
        }
        return read;
    }
}
