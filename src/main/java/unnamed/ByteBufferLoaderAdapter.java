/*
 * Adapts an ApngDecoder to the animation library's ByteBufferLoader, so each getByteBuffer call
 * returns the decoder's buffer field as it stands at that moment.
 */
package unnamed;

import com.github.penfeizhou.animation.loader.ByteBufferLoader;

import java.nio.ByteBuffer;

public final class ByteBufferLoaderAdapter extends ByteBufferLoader {
    public final ApngDecoder data;

    public ByteBufferLoaderAdapter(ApngDecoder byteBufferReaderWrapper) {
        super();
        this.data = byteBufferReaderWrapper;
    }

    @Override
    public final ByteBuffer getByteBuffer() {
        return this.data.buffer;
    }
}
