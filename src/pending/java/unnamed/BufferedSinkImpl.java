/*
 * Buffers writes to a ByteSink in a SegmentedBuffer and forwards them in whole segments. Each
 * write method appends to the buffer, then calls emitCompleteSegments, which passes on everything
 * except a partly filled tail segment. flush and close push what remains. After close, the write
 * methods, emitCompleteSegments and flush all go to TransferCurve.throwIllegalState("closed"),
 * while a second close does nothing.
 */
package unnamed;

import java.io.OutputStream;
import java.nio.ByteBuffer;

public final class BufferedSinkImpl implements BufferedByteSink {
  public final ByteSink sink;
  public final SegmentedBuffer buffer;
  /**
   * Set by close even when writing the remaining bytes or closing the sink fails.
   */
  public boolean closed;

  public BufferedSinkImpl(ByteSink sink) {
    sink.getClass();
    this.sink = sink;
    this.buffer = new SegmentedBuffer();
  }

  public final BufferedByteSink writeUtf8(String string) {
    if (!this.closed) {
      this.buffer.writeUtf8(string);
      return this.emitCompleteSegments();
    }
    TransferCurve.throwIllegalState("closed");
    return null;
  }

  @Override
  public final TimeoutPolicy timeout() {
    return this.sink.timeout();
  }

  @Override
  public final void writeFrom(long byteCount, SegmentedBuffer source) {
    source.getClass();
    if (!this.closed) {
      this.buffer.writeFrom(byteCount, source);
      this.emitCompleteSegments();
    } else {
      TransferCurve.throwIllegalState("closed");
    }
  }

  @Override
  public final void close() {
    if (!this.closed) {
      // Remaining bytes are written before the sink is closed. The first failure is kept, so an
      // error from sink.close never hides an earlier write error.
      Throwable thrownFromUploading = null;
      try {
        SegmentedBuffer buffer = this.buffer;
        long size = buffer.size;
        if (size > 0) {
          this.sink.writeFrom(size, buffer);
        }
      } catch (Throwable t) {
        thrownFromUploading = t;
      }
      try {
        this.sink.close();
      } catch (Throwable t) {
        if (thrownFromUploading == null) {
          thrownFromUploading = t;
        }
      }
      // Marked closed before rethrowing, so a failed close is not retried.
      this.closed = true;
      if (thrownFromUploading != null) {
        throw sneakyThrow(thrownFromUploading);
      }
    }
  }

  public final BufferedByteSink emitCompleteSegments() {
    if (!this.closed) {
      SegmentedBuffer buffer = this.buffer;
      long size = buffer.size;
      // An empty buffer has no head segment, so this case is handled before head is read.
      if (size == 0) {
        size = 0L;
      } else {
        BufferSegment head = buffer.head;
        head.getClass();
        BufferSegment tail = head.prev;
        tail.getClass();
        // A partly filled, writable tail segment is kept in the buffer.
        if (tail.limit < 8192 && tail.owner) {
          // Example: with size 10000 and a tail at pos 0, limit 1808, 8192 bytes are emitted and
          // the 1808-byte tail stays for later writes.
          size -= (tail.limit - tail.pos);
        }
      }
      if (size > 0) {
        this.sink.writeFrom(size, buffer);
      }
      return this;
    }
    TransferCurve.throwIllegalState("closed");
    return null;
  }

  @Override
  public final void flush() {
    if (!this.closed) {
      SegmentedBuffer buffer = this.buffer;
      long size = buffer.size;
      if (size > 0) {
        ByteSink sink = this.sink;
        sink.writeFrom(size, buffer);
      }
      // The whole buffer, partial tail included, is pushed first, so the sink's flush covers every
      // byte written so far.
      this.sink.flush();
    } else {
      TransferCurve.throwIllegalState("closed");
    }
  }

  public final BufferedByteSink writeByteString(ByteString string) {
    string.getClass();
    if (!this.closed) {
      this.buffer.writeByteString(string);
      return this.emitCompleteSegments();
    }
    TransferCurve.throwIllegalState("closed");
    return null;
  }

  @Override
  public final OutputStream outputStream() {
    // Stream view over this sink, via FileSink kind 1.
    return new FileSink(this, (byte) 1);
  }

  @Override
  public final boolean isOpen() {
    return !this.closed;
  }

  public final BufferedByteSink writeByte(int b) {
    if (!this.closed) {
      this.buffer.writeByte(b);
      return this.emitCompleteSegments();
    }
    TransferCurve.throwIllegalState("closed");
    return null;
  }

  @Override
  public final long writeAll(DataSource dataSource) {
    dataSource.getClass();
    long totalBytesRead = 0L;
    while (true) {
      // Reads up to 8192 bytes per round into the buffer until the source returns -1, emitting
      // whole segments each time. Example: reads of 8192, then 1808, then -1 return 10000.
      long bytesRead = dataSource.readAt(8192L, this.buffer);
      if (bytesRead == -1L) {
        return totalBytesRead;
      }
      totalBytesRead += bytesRead;
      this.emitCompleteSegments();
    }
  }

  public final BufferedByteSink writeDecimalLong(long v) {
    if (!this.closed) {
      this.buffer.writeDecimalLong(v);
      return this.emitCompleteSegments();
    }
    TransferCurve.throwIllegalState("closed");
    return null;
  }

  @Override
  public final String toString() {
    return "buffer(" + this.sink + ")";
  }

  @Override
  public final int write(ByteBuffer source) {
    source.getClass();
    if (!this.closed) {
      // Returns the number of bytes taken from source.
      int result = this.buffer.write(source);
      this.emitCompleteSegments();
      return result;
    }
    TransferCurve.throwIllegalState("closed");
    return 0;
  }

  public final BufferedByteSink writeInt(int value) {
    if (!this.closed) {
      this.buffer.writeInt(value);
      return this.emitCompleteSegments();
    }
    TransferCurve.throwIllegalState("closed");
    return null;
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
