/*
 * Wraps one AbstractKotlinType as a ClassReferenceValue whose identity comes from that type alone.
 * Two instances are equal when they are the same object or wrap equal types, hashCode is the
 * type's hash, and toString yields LocalClass(type=...) with the type's own text.
 */
package unnamed;

public final class LocalClassType extends ClassReferenceValue {
    public final AbstractKotlinType type;

    public LocalClassType(AbstractKotlinType type) {
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference counts as equal at once, without comparing types.
        if (this != obj) {
            if (!(obj instanceof LocalClassType)) {
                return false;
            }
            LocalClassType localClassType = (LocalClassType) obj;
            if (!this.type.equals(localClassType.type)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public final String toString() {
        return "LocalClass(type=" + this.type + ")";
    }
}
