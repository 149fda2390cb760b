/*
 * Base for output streams that holds END_OF_CENTRAL_DIR, the byte form ZipByteUtil.toBytes gives
 * for one long constant, computed once in the static initializer.
 */
package unnamed;

import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class AbstractZipOutputStream extends OutputStream {
    public static final byte[] END_OF_CENTRAL_DIR;

    static {
        Charset charset = StandardCharsets.UTF_8;
        ZipByteUtil.toBytes(1L);
        ZipByteUtil.toBytes(67324752L);
        ZipByteUtil.toBytes(134695760L);
        ZipByteUtil.toBytes(33639248L);
        END_OF_CENTRAL_DIR = ZipByteUtil.toBytes(101010256L);
        ZipByteUtil.toBytes(101075792L);
        ZipByteUtil.toBytes(117853008L);
    }
}
