/*
 * Holds one static r71 instance, created at class load from yp.k and the byte 0.
 */
package unnamed;

public abstract class CodecDefaults {

    public static final r71 defaultCodec = new r71(yp.k, (byte) 0);
}
