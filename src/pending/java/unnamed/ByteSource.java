/*
 * Declares a byte source backed by a Buffer2: bulk transfer to a gb4, lookahead through request
 * and peek, skipping, and fixed-width numeric reads.
 */
package unnamed;

public interface ByteSource extends hb4 {

    long readAll(gb4 sink);

    void copyTo(gb4 out, long byteCount);

    Buffer2 buffer();

    boolean request(long byteCount);

    void skip(long byteCount);

    int read(int off, int len, byte[] buf);

    SegmentHead peek();

    byte readByte();

    int readInt();

    long readLong();

    short readShort();

    boolean exhausted();
}
