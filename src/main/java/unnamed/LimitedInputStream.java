/*
 * Lets at most `limit` more bytes be read or skipped from a byte-array stream. Each read or skip
 * subtracts what it used from `limit`. Once `limit` reaches zero, reads report end of stream even
 * if the stream below still has data.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;

public final class LimitedInputStream extends FilterInputStream {
   /**
    * Remaining byte budget. It is public and mutable, so outside code that assigns it changes how
    * many bytes are left.
    */
   public int limit;

   public LimitedInputStream(ByteArrayInputStream stream, int limit) {
      super(stream);
      this.limit = limit;
   }

   @Override
   public final int available() throws IOException {
      return Math.min(super.available(), this.limit);
   }

   @Override
   public final int read(byte[] buffer, int offset, int length) throws IOException {
      if (this.limit <= 0) {
         return -1;
      } else {
         // Example: with limit 5 and length 8 this asks for 5 bytes; if all 5 arrive, limit drops
         // to 0 and the next call returns -1. A -1 result leaves limit as it was.
         int read = super.read(buffer, offset, Math.min(length, this.limit));
         if (read >= 0) {
            this.limit -= read;
         }

         return read;
      }
   }

   @Override
   public final long skip(long count) throws IOException {
      // The result is at most `limit`, so the int cast cannot overflow.
      long skipped = super.skip(Math.min(count, (long)this.limit));
      if (skipped >= 0L) {
         this.limit -= (int)skipped;
      }

      return skipped;
   }

   @Override
   public final int read() throws IOException {
      if (this.limit <= 0) {
         return -1;
      } else {
         int read = super.read();
         if (read >= 0) {
            --this.limit;
         }

         return read;
      }
   }
}
