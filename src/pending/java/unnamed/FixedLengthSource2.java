/*
 * Reads an HTTP/1 body of known length by passing capped reads to BodySource and counting
 * bytesRemaining down. When the count reaches zero, the stream ends with empty trailers. A
 * premature end of input stops new exchanges on the connection, ends the stream with the error
 * code and throws ProtocolException. close tries to drain any unread bytes first.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.TimeZone;

public final class FixedLengthSource2 extends BodySource {
   public final Http1StreamCodec codec;
   public long bytesRemaining;

   public FixedLengthSource2(Http1StreamCodec codec, RequestUrl url, long bytesRemaining) {
      super(codec, url);
      this.codec = codec;
      this.bytesRemaining = bytesRemaining;
      // A zero-length body ends at once, so the first read returns -1.
      if (bytesRemaining == 0L) {
         this.endStream(Trailers.EMPTY);
      }
   }

   @Override
   public final long read(long byteCount, SinkBuffer sink) {
      try {
         if (byteCount >= 0L) {
            if (!this.closed) {
               long bytesRemaining = this.bytesRemaining;
               if (bytesRemaining == 0L) {
                  return -1L;
               }
               // The request is capped at the bytes left so the read never runs past the body.
               // With 10 bytes left and 8192 asked, at most 10 are read.
               long read = super.read(Math.min(bytesRemaining, byteCount), sink);
               if (read == -1L) {
                  this.codec.connection.noNewExchanges();
                  ProtocolException e = new ProtocolException("unexpected end of stream");
                  this.endStream(Http1StreamCodec.ERROR_CODE);
                  throw e;
               }
               // Reaching zero ends the stream, and every later read returns -1 through the check
               // above.
               if ((this.bytesRemaining -= read) == 0L) {
                  this.endStream(Trailers.EMPTY);
               }
               return read;
            }
            Checks.illegalState("closed");
            return 0L;
         }
         // A negative byteCount is rejected before the closed check, so it fails even on a closed
         // source.
         Checks.illegalArgument(CommonHelpers.prefixedLong(byteCount, "byteCount < 0: "));
         return 0L;
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   @Override
   public final void close() {
      if (this.closed) {
         return;
      }
      // Unread bytes are skipped with a limit of 100, in units set by Util.skipAll. Only when
      // skipping fails or throws IOException does the connection stop taking new exchanges and the
      // stream end with the error code.
      if (this.bytesRemaining != 0L) {
         TimeZone timeZone = Util.TIME_ZONE;
         boolean skipped = false;
         try {
            if (false) {
               throw (IOException) null;
            }
            skipped = Util.skipAll(this, 100);
         } catch (IOException e) {
         }
         if (!skipped) {
            this.codec.connection.noNewExchanges();
            this.endStream(Http1StreamCodec.ERROR_CODE);
         }
      }
      this.closed = true;
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
