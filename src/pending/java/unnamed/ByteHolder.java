/*
 * Wraps one byte and builds a new ByteValue from it on each createValue call.
 */
package unnamed;

public final class ByteHolder extends ValueBase {
    public final byte value;

    public ByteHolder(byte value) {
        this.value = value;
    }

    @Override
    public final Object createValue() {
        return new ByteValue(value);
    }

    /**
     * Two holders are equal when their bytes are equal, which matches hashCode, taken as
     * Byte.hashCode of the same byte.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ByteHolder)) {
            return false;
        } else {
            ByteHolder that = (ByteHolder) other;
            return this.value == that.value;
        }
    }

    @Override
    public final int hashCode() {
        return Byte.hashCode(value);
    }
}
