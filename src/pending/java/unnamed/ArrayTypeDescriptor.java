/*
 * Describes a Kotlin array type as an element class name plus a nesting depth, with value equality
 * and a readable form.
 */
package unnamed;

public final class ArrayTypeDescriptor {
    public final ClassName2 elementType;
    public final int dimensions;

    public ArrayTypeDescriptor(ClassName2 className2, int i) {
        this.elementType = className2;
        this.dimensions = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equal only when both the element type and the depth match.
            return (obj instanceof ArrayTypeDescriptor) && this.elementType.equals(((ArrayTypeDescriptor) obj).elementType) && this.dimensions == ((ArrayTypeDescriptor) obj).dimensions;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplies the element hash by 31 and adds the depth's hash.
        return Integer.hashCode(this.dimensions) + (this.elementType.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // A depth of 2 over element X gives kotlin/Array<kotlin/Array<X>>, while a depth of 0 or
        // below gives X alone.
        for (int i = 0; i < this.dimensions; i++) {
            sb.append("kotlin/Array<");
        }
        sb.append(this.elementType);
        for (int i2 = 0; i2 < this.dimensions; i2++) {
            sb.append(">");
        }
        return sb.toString();
    }
}
