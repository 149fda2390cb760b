/*
 * Response body source that tracks the end of the stream and reports completion once. The first
 * underlying read that returns -1 marks the source exhausted and completes it with empty headers.
 * Later reads then return -1 without reading again.
 */
package unnamed;

public final class TrackingSource extends CodecSource {
   public boolean exhausted;

   public TrackingSource(HttpCodec codec, RequestUrl url) {
      super(codec, url);
   }

   @Override
   public final void close() {
      // Closing a second time does nothing. Closing before the end of the stream completes with
      // truncatedTrailers instead of empty headers.
      if (!this.closed) {
         if (!this.exhausted) {
            this.complete(HttpCodec.truncatedTrailers);
         }

         this.closed = true;
      }
   }

   @Override
   public final long read(long byteCount, SinkBuffer sink) {
      // A negative byteCount, or any read after close, goes to the error helpers instead of
      // reading.
      if (byteCount >= 0L) {
         if (!this.closed) {
            if (this.exhausted) {
               return -1L;
            } else {
               long read = super.read(byteCount, sink);
               if (read == -1L) {
                  this.exhausted = true;
                  this.complete(Headers2.EMPTY);
                  return -1L;
               } else {
                  return read;
               }
            }
         } else {
            Errors.illegalState("closed");
            return 0L;
         }
      } else {
         Errors.illegalArgument(StringUtils.join(byteCount, "byteCount < 0: "));
         return 0L;
      }
   }
}
