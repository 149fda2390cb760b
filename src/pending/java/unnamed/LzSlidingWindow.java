/*
 * Circular byte history for an LZ-style decoder, taken from a pool at a fixed capacity. copyMatch
 * appends back-referenced bytes at position and raises filled to the highest position written.
 */
package unnamed;

public final class LzSlidingWindow {
   public final byte[] buffer;
   public final int capacity;
   public int count;
   public int position;
   public int filled;
   public int pendingDistance;
   public int pendingLength;
   public int limit;

   public LzSlidingWindow(int capacity, ByteArrayPool pool) {
      this.capacity = capacity;
      this.buffer = pool.obtain(capacity);
   }

   // Repeats bytes found distance + 1 back in the circular buffer; what does not fit before limit is left pending.
   public final void copyMatch(int distance, int length) throws DataFormatException {
      // A distance reaching past what has been written is rejected.
      if (distance < 0 || distance >= this.filled) {
         throw new DataFormatException();
      }
      // Only the room up to limit is copied now: with limit 100, position 95 and length 10, five
      // bytes are copied and pendingLength becomes 5.
      int left = Math.min(this.limit - this.position, length);
      this.pendingLength = length - left;
      this.pendingDistance = distance;
      int back = this.position - distance - 1;
      byte[] buffer = this.buffer;
      if (back < 0) {
         int capacity = this.capacity;
         int start = back + capacity;
         int copySize = Math.min(capacity - start, left);
         System.arraycopy(buffer, start, buffer, this.position, copySize);
         this.position += copySize;
         left -= copySize;
         if (left == 0) {
            return;
         }

         back = 0;
      }

      while(true) {
         // Each chunk is at most position - back bytes, all already written, so short distances
         // repeat a pattern. For example, distance 0 at position 10 with length 4 copies byte 9 in
         // chunks of 1, 2 and 1.
         int copySize = Math.min(left, this.position - back);
         System.arraycopy(buffer, back, buffer, this.position, copySize);
         int end = this.position + copySize;
         this.position = end;
         left -= copySize;
         if (left <= 0) {
            if (this.filled < end) {
               this.filled = end;
            }

            return;
         }
      }
   }
}
