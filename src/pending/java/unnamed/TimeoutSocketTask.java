/*
 * Watchdog timeout for one socket: timedOut closes the socket so that any blocked read or write on
 * it ends, and wrapTimeout builds the SocketTimeoutException reported for the timeout.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class TimeoutSocketTask extends WatchdogTimeout {
   public final Socket socket;

   public TimeoutSocketTask(Socket socket) {
      super();
      this.socket = socket;
   }

   @Override
   public final void timedOut() {
      Socket socket = this.socket;

      try {
         socket.close();
      } catch (Exception e) {
         SocketLogging.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
      } catch (AssertionError e) {
         if (!SocketLogging.isKnownPlatformError(e)) {
            throw e;
         }

         SocketLogging.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
      }

   }

   public final IOException wrapTimeout(IOException cause) {
      SocketTimeoutException timeout = new SocketTimeoutException("timeout");
      if (cause != null) {
         timeout.initCause(cause);
      }

      return timeout;
   }
}
