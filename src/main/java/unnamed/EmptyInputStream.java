/*
 * Stream with no data: available() reports 0 and read() returns -1.
 */
package unnamed;

import java.io.InputStream;

public final class EmptyInputStream extends InputStream {
   @Override
   public int available() {
      return 0;
   }

   @Override
   public int read() {
      return -1;
   }
}
