/*
 * Adapts a Deflate64Decoder to the InputStream interface. Reads are passed to the decoder, and
 * when it reports end of data it is closed and dropped, so later reads return -1 without touching
 * it. The underlying stream stays open until close, which closes the decoder first and then, in a
 * finally block, the wrapped input.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class Deflate64InputStream extends BaseInputStream {
   public InputStream input;
   public Deflate64Decoder inflater;
   public final byte[] singleByte;

   public Deflate64InputStream(InputStream in) {
      super();
      this.singleByte = new byte[1];
      this.inflater = new Deflate64Decoder(in);
      this.input = in;
   }

   @Override
   public int available() throws IOException {
      // Reports what the decoder state still holds, and 0 once the decoder has been dropped at end
      // of data or on close.
      return this.inflater != null ? this.inflater.state.remaining() : 0;
   }

   @Override
   public void close() throws IOException {
      try {
         Marker marker = Streams.marker;
         if (this.inflater != null) {
            try {
               this.inflater.close();
            } catch (IOException e) {
               // Closing the decoder is best effort
            }
         }

         this.inflater = (Deflate64Decoder)null;
      } finally {
         if (this.input != null) {
            this.input.close();
            this.input = (InputStream)null;
         }
      }
   }

   @Override
   public int read(byte[] buf, int off, int len) throws IOException {
      // A zero-length request returns 0 at once, as the InputStream contract requires, even after
      // end of data.
      if (len == 0) {
         return 0;
      } else {
         int result = -1;
         if (this.inflater != null) {
            try {
               result = this.inflater.decode(off, len, buf);
            } catch (RuntimeException e) {
               // Malformed data makes the decoder throw runtime exceptions, which reach callers as
               // an IOException.
               throw new IOException("Invalid Deflate64 input", e);
            }

            // Empty block: only acquires and releases the decoder's lock
            synchronized (this.inflater.stats.lock) {
            }

            if (result == -1) {
               Marker marker = Streams.marker;
               if (this.inflater != null) {
                  try {
                     this.inflater.close();
                  } catch (IOException e) {
                     // Closing the decoder is best effort
                  }
               }

               // Once cleared, later reads skip the decoder and return -1.
               this.inflater = (Deflate64Decoder)null;
            }
         }

         return result;
      }
   }

   @Override
   public int read() throws IOException {
      byte[] singleByte;
      int nread;
      // Retries while zero bytes come back, so it blocks until a byte or end of data arrives.
      do {
         singleByte = this.singleByte;
         nread = this.read(singleByte);
         if (nread == -1) {
            return -1;
         }
      } while(nread == 0);

      if (nread != 1) {
         Logger2.throwIllegalState(StringUtils.concat(nread, "Invalid return value from read: "));
         return 0;
      } else {
         // Masks to an unsigned value in 0..255, so the byte -1 is returned as 255 and cannot be
         // confused with end of data.
         return singleByte[0] & 255;
      }
   }
}
