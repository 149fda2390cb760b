/*
 * Reads an HTTP/2 header block that spans a frame and the CONTINUATION frames after it, presenting
 * their payloads as one stream. The public fields hold the current frame's header; left counts the
 * payload bytes still unread. When left reaches 0, readAt skips the frame's padding, stops with -1
 * if the end-of-headers flag was set, and otherwise reads the next 9-byte frame header and checks
 * it before reading more. With every field at its zero default, the first call reads a frame
 * header at once.
 */
package unnamed;

import okio.BufferedSource;
import okio.Timeout;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class Http2ContinuationSource implements DataSource {
    public int length;
    public int flags;
    public int streamId;
    /**
     * Payload bytes of the current frame not yet handed to a caller.
     */
    public int left;
    public int padding;
    public final BufferedSource source;

    public Http2ContinuationSource(BufferedSource bufferedSource) {
        this.source = bufferedSource;
    }

    // Reads the remaining payload; when the current frame is used up, reads the next CONTINUATION frame header.
    @Override // unnamed.DataSource
    public final long readAt(long j, Buffer buffer) {
        buffer.getClass();
        while (true) {
            int i = this.left;
            BufferedSource bufferedSource = this.source;
            if (i != 0) {
                // Never reads past the current frame: asking for 8192 bytes with left 100 reads at
                // most 100.
                long readAt = bufferedSource.readAt(Math.min(j, i), buffer);
                if (readAt != -1L) {
                    this.left -= (int) readAt;
                    return readAt;
                }
                return -1L;
            }
            // Padding is skipped only once the payload is used up, and cleared so it is not
            // skipped again.
            bufferedSource.skip(this.padding);
            this.padding = 0;
            // Bit 0x4 is the HTTP/2 END_HEADERS flag; once set, no further CONTINUATION frame
            // belongs to this block.
            if ((this.flags & 4) != 0) {
                return -1L;
            }
            int i2 = this.streamId;
            // Frame header layout: 24-bit length, then type byte, flags byte and a 32-bit stream
            // id.
            int readMedium = Http2Util.readMedium(bufferedSource);
            this.left = readMedium;
            this.length = readMedium;
            int readByte = bufferedSource.readByte() & 0xff;
            this.flags = bufferedSource.readByte() & 0xff;
            Logger logger = Http2.logger;
            if (logger.isLoggable(Level.FINE)) {
                logger.fine(Http2Frames.frameLog(true, this.streamId, this.length, readByte, this.flags));
            }
            // The mask drops the reserved top bit, leaving a 31-bit stream id.
            int readInt = bufferedSource.readInt() & Integer.MAX_VALUE;
            this.streamId = readInt;
            // Type 9 is CONTINUATION; any other type, or a change of stream id, goes to
            // Errors.protocolError, and 0 is returned if that call returns.
            if (readByte != 9) {
                Errors.protocolError(ComposerStore.format(readByte, " != TYPE_CONTINUATION"));
                return 0L;
            }
            if (readInt != i2) {
                Errors.protocolError("TYPE_CONTINUATION streamId changed");
                return 0L;
            }
        }
    }

    @Override // unnamed.DataSource
    public final Timeout getPayload() {
        // Uses the underlying source's timeout.
        return this.source.timeout.getPayload();
    }

    /**
     * Empty, so closing this reader leaves the underlying source open.
     */
    @Override // unnamed.DataSource
    public final void close() {
    }
}
