/*
 * Wraps an int as a ValueBase and boxes it in getValue. Two instances are equal exactly when their
 * ints match, and hashCode uses the same int, so equal instances hash alike.
 */
package unnamed;

public final class IntValueSupplier extends ValueBase {
    public final int value;

    public IntValueSupplier(int value) {
        this.value = value;
    }

    @Override // unnamed.ValueBase
    public final Object getValue() {
        return Integer.valueOf(this.value);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IntValueSupplier)) {
            return false;
        }
        return this.value == ((IntValueSupplier) other).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }
}
