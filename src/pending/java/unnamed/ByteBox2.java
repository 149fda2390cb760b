/*
 * Holds one byte with value semantics: getValue boxes it as a Byte, and equals and hashCode look
 * only at that byte. Two boxes of the same byte are therefore interchangeable as map keys.
 */
package unnamed;

public final class ByteBox2 extends ValueBase {
    public final byte value;

    public ByteBox2(byte b) {
        this.value = b;
    }

    @Override
    public final Object getValue() {
        return Byte.valueOf(this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ByteBox2)) {
            return false;
        }
        return this.value == ((ByteBox2) obj).value;
    }

    @Override
    public final int hashCode() {
        return Byte.hashCode(this.value);
    }
}
