/*
 * Abstract, cloneable strategy that wraps an input stream using a BlockDecoderFactory.
 */
package unnamed;

import java.io.InputStream;

public abstract class StreamTransform implements Cloneable {
   public abstract InputStream wrapStream(InputStream input, BlockDecoderFactory factory);
}
