/*
 * Wraps one short. newValue builds a new ShortValue from it on each call. Two wrappers are equal,
 * and hash alike, exactly when their shorts match.
 */
package unnamed;

public final class ShortConverterValue extends ValueBase {
    public final short value;

    public ShortConverterValue(short s) {
        this.value = s;
    }

    @Override
    public final Object newValue() {
        return new ShortValue(this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShortConverterValue)) {
            return false;
        }
        return this.value == ((ShortConverterValue) obj).value;
    }

    @Override
    public final int hashCode() {
        return Short.hashCode(this.value);
    }
}
