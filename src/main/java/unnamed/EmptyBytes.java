/*
 * Shares one zero-length byte array for any code that needs an empty array.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class EmptyBytes {
  public static final byte[] EMPTY_BYTES = new byte[0];
  
  
  static {
    ByteBuffer.wrap(EMPTY_BYTES);
  }
}
