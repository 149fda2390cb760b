/*
 * Reads one bit of an int as a boolean; with range 3, an input of 8 gives true.
 */
package unnamed;

public final class BitSetFlag extends RangeDecoderBase {
    @Override
    public final Boolean decodeValue(int i) {
        return (i & (1 << this.range)) != 0;
    }

    public BitSetFlag(int i, int i2, byte b) {
        super(i, i2, b);
    }
}
