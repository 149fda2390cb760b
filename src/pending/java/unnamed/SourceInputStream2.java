/*
 * Exposes a byte source as a java.io InputStream. Kind 0 reads straight from an in-memory
 * SourceBuffer. Any other kind wraps a RealSource, which refills its buffer from upstream 8192
 * bytes at a time when empty, and which logs "closed" when used after closing. Reads drain the
 * buffer, so bytes read through this stream are consumed from the source.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class SourceInputStream2 extends InputStream {
    public final byte kind;
    public final ByteSource source;

    public SourceInputStream2(ByteSource byteSource, byte b) {
        this.kind = b;
        this.source = byteSource;
    }

    private final void noOp() {}

    @Override
    public final int available() {
        switch (this.kind) {
            case 0:
                // The buffer size is a long, so anything above Integer.MAX_VALUE is reported as
                // Integer.MAX_VALUE.
                return (int) Math.min(((SourceBuffer) this.source).size, 2147483647L);
            default:
                RealSource realSource = (RealSource) this.source;
                if (!realSource.closed) {
                    return (int) Math.min(realSource.buffer.size, 2147483647L);
                }
                // A closed source logs and then reports 0.
                Logger3.log("closed");
                return 0;
        }
    }

    @Override
    public final void close() {
        switch (this.kind) {
            case 0:
                // A buffer-backed stream has nothing to release, so close leaves the buffer
                // readable.
                break;
            default:
                ((RealSource) this.source).close();
                break;
        }
    }

    @Override
    public final int read() {
        switch (this.kind) {
            case 0:
                SourceBuffer sourceBuffer = (SourceBuffer) this.source;
                // Masking with 255 maps the byte to 0..255, which keeps -1 free to mean end of
                // data.
                return sourceBuffer.size > 0 ? sourceBuffer.readByte() & 255 : -1;
            default:
                RealSource realSource = (RealSource) this.source;
                SourceBuffer sourceBuffer2 = realSource.buffer;
                if (realSource.closed) {
                    Logger3.log("closed");
                    // Reading after close returns -1, as at end of stream.
                    return -1;
                }
                // An empty buffer triggers one upstream read, and -1 is returned only when that
                // read also returns -1.
                return (sourceBuffer2.size != 0 || realSource.upstream.read(8192, sourceBuffer2) != -1) ? sourceBuffer2.readByte() & 255 : -1;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return ((SourceBuffer) this.source) + ".inputStream()";
            default:
                return ((RealSource) this.source) + ".inputStream()";
        }
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) {
        switch (this.kind) {
            case 0:
                return ((SourceBuffer) this.source).read(bArr, i, i2);
            default:
                RealSource realSource = (RealSource) this.source;
                SourceBuffer sourceBuffer = realSource.buffer;
                if (realSource.closed) {
                    Logger3.log("closed");
                    return -1;
                }
                // The offset and length are checked against the array before any refill.
                BufferChecks.checkBufferBounds(bArr.length, i, i2);
                // Returns at most what is buffered after at most one refill, which may be fewer
                // than i2 bytes.
                return (sourceBuffer.size == 0 && realSource.upstream.read(8192, sourceBuffer) == -1) ? -1 : sourceBuffer.read(bArr, i, i2);
        }
    }

    @Override
    public long transferTo(OutputStream outputStream) throws IOException {
        switch (this.kind) {
            // Only kind 1 uses this segment-level copy; every other kind, kind 0 included, falls
            // back to InputStream's default.
            case 1:
                RealSource realSource = (RealSource) this.source;
                SourceBuffer sourceBuffer = realSource.buffer;
                boolean z = realSource.closed;
                long j = 0;
                if (!z) {
                    // Each pass refills the buffer when it is empty and stops when upstream
                    // returns -1; j totals every byte written.
                    while (sourceBuffer.size != 0 || realSource.upstream.read(8192, sourceBuffer) != -1) {
                        long j2 = sourceBuffer.size;
                        j += j2;
                        BufferChecks.checkBufferBounds(j2, 0L, j2);
                        BufferSegment bufferSegment = sourceBuffer.head;
                        while (j2 > 0) {
                            // Writes each segment's unread slice directly; for example, 3000
                            // buffered bytes held as 1000 and 2000 in two segments become two
                            // writes of those sizes.
                            int iMin = (int) Math.min(j2, bufferSegment.limit - bufferSegment.pos);
                            outputStream.write(bufferSegment.data, bufferSegment.pos, iMin);
                            int i = bufferSegment.pos + iMin;
                            bufferSegment.pos = i;
                            long j3 = iMin;
                            sourceBuffer.size -= j3;
                            j2 -= j3;
                            // A fully read segment is unlinked from head and returned to the pool.
                            if (i == bufferSegment.limit) {
                                BufferSegment bufferSegmentPop = bufferSegment.pop();
                                sourceBuffer.head = bufferSegmentPop;
                                SegmentPool.recycle(bufferSegment);
                                bufferSegment = bufferSegmentPop;
                            }
                        }
                    }
                } else {
                    // A closed source transfers nothing and returns 0.
                    Logger3.log("closed");
                }
                return j;
            default:
                return super.transferTo(outputStream);
        }
    }
}
