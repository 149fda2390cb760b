/*
 * Wraps a ByteBuffer as a ByteBufferSource together with a byte index, though neither close nor
 * getSource behaves differently for any index value.
 */
package unnamed;

import com.sydedex.elroro.image.ByteBufferSource;

import java.nio.ByteBuffer;

public final class BufferSource implements ByteBufferSource {
    public final byte index;
    public final ByteBuffer buffer;

    public BufferSource(ByteBuffer byteBuffer, byte b) {
        this.index = b;
        this.buffer = byteBuffer;
    }

    @Override // com.sydedex.elroro.image.ByteBufferSource
    public final void close() {
        // Every index value, 0 included, returns at once, so closing leaves the buffer untouched.
        switch (this.index) {
            case 0:
            default:
                return;
        }
    }

    @Override // com.sydedex.elroro.image.ByteBufferSource
    public final ByteBuffer getSource() {
        switch (this.index) {
            case 0:
            default:
                return this.buffer;
        }
    }
}
