/*
 * Input side of a range decoder. The constructor requires a zero first byte, loads the next four
 * bytes as the initial code and sets range to all ones (-1). normalize then shifts one more byte
 * into code whenever the top eight bits of range are clear.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class BitStreamReader extends RangeDecoderBase {
    public final DataInputStream input;

    public BitStreamReader(InputStream inputStream) {
        try {
            this.input = new DataInputStream(inputStream);
            // A non-zero first byte raises CorruptedStreamException, which sneakyThrow passes on
            // unchanged.
            if (this.input.readUnsignedByte() != 0) {
                throw new CorruptedStreamException();
            }
            this.code = this.input.readInt();
            this.range = -1;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void normalize() throws IOException {
        // Example: a range of 0x00FFFFFF has its top byte clear, so it becomes 0xFFFFFF00 and one
        // byte is appended to code.
        if ((this.range & ~16777215) == 0) {
            this.code = (this.code << 8) | this.input.readUnsignedByte();
            this.range <<= 8;
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
