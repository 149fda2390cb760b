/*
 * Adaptive binary range decoder base. Subclasses supply normalize, which runs before every bit,
 * and decodeValue. Probabilities are 11-bit values out of 2048 that initProbs sets to 1024, and
 * bitTreeDecode chains decodeBit to read multi-bit values.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public abstract class RangeDecoderBase {
    public byte mode;
    public int range;
    public int code;

    public RangeDecoderBase() {
        this.mode = 2;
        this.range = 0;
        this.code = 0;
    }

    public abstract Object decodeValue(int value);

    public abstract void normalize() throws IOException;

    public static LiteralCoder createLiteralCoder(RangeDecoderBase rd, Ordinal[] numStates) {
        return new LiteralCoder(
            rd.range + rd.code,
            numStates
        );
    }

    public static BitSetFlag createMatchCoder(RangeDecoderBase rd) {
        return new BitSetFlag(
            rd.range + rd.code,
            1,
            (byte) 0
        );
    }

    public static BitSetFlag createEmptyCoder() {
        return new BitSetFlag(
            0,
            1,
            (byte) 0
        );
    }

    /**
     * The third argument's bits act as defaults: bit 0 set starts range at 0, and bit 1 set starts
     * code at 0. Mode becomes 1.
     */
    public RangeDecoderBase(int i, int i2, int i3) {
        this((i3 & 1) != 0 ? 0 : i, (i3 & 2) != 0 ? 0 : i2, (byte) 1);
    }

    public static final void initProbs(short[] sArr) {
        Arrays.fill(sArr, (short) 1024);
    }

    public int decodeBit(short[] sArr, int i) throws IOException {
        normalize();
        short s = sArr[i];
        // For example, range 65536 with probability 1024 gives a bound of 32 * 1024 = 32768.
        int i2 = ((this.range >>> 11) * s);
        // XOR with MIN_VALUE turns this into an unsigned comparison, because code and range use
        // all 32 bits.
        if (Integer.compare(this.code ^ Integer.MIN_VALUE, i2 ^ Integer.MIN_VALUE) < 0) {
            this.range = i2;
            // A 0 moves the probability 1/32 of the way toward 2048; for example, 1024 becomes
            // 1056.
            sArr[i] = (short) (s + ((2048 - s) >>> 5));
            return 0;
        }
        this.range -= i2;
        this.code -= i2;
        // A 1 lowers the probability by a 32nd of itself; for example, 1024 becomes 992.
        sArr[i] = (short) (s - (s >>> 5));
        return 1;
    }

    public int bitTreeDecode(short[] sArr) throws IOException {
        int i = 1;
        do {
            // Each bit is appended below the running index, which also selects the node in sArr.
            // For a length of 2^n this reads n bits; with length 8 and bits 1,0,1 the index goes
            // 1, 3, 6, 13, and the method returns 13 - 8 = 5.
            i = decodeBit(sArr, i) | (i << 1);
        } while (i < sArr.length);
        return i - sArr.length;
    }

    public HeaderInfo readHeader(SourceReader input) {
        return null;
    }

    public void decodeTo(SourceReader input, WorkBuffer buffer, ResultSink sink, DecodeState state, BufferPool pool) {
        sink.accept(input.readAt(0));
    }

    @Override
    public String toString() {
        // Mode 1, set by the three-argument constructors, prints the class name or an empty
        // string; the no-argument constructor's mode 2 uses Object's format.
        switch (this.mode) {
            case 1:
                String name = ClassNames.INSTANCE.of(getClass()).name();
                return name != null ? name : "";
            default:
                return super.toString();
        }
    }

    public RangeDecoderBase(int i, int i2, byte b) {
        this.mode = b;
        this.range = i;
        this.code = i2;
    }
}
