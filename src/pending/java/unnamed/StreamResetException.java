/*
 * IOException signalling a reset stream, keeping the ErrorCode both in its message and as reason.
 */
package unnamed;

import java.io.IOException;

public final class StreamResetException extends IOException {
   public final ErrorCode reason;

   public StreamResetException(ErrorCode reason) {
      super("stream was reset: " + reason);
      this.reason = reason;
   }
}
