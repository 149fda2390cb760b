/*
 * Describes a Kotlin class literal for a nested array type, such as an array of arrays of a class,
 * as a class name plus a positive dimension count. The constructor rejects counts below one and
 * builds the printed form once. Equality and hashing use only the name and the count.
 */
package unnamed;

public final class ArrayClassValue extends ClassValue {

    public final String className;

    public final int dimensions;
    public final String description;

    public ArrayClassValue(String className, int dimensions) {
        super();
        // getClass() makes a null class name fail at once with NullPointerException.
        className.getClass();
        this.className = className;
        this.dimensions = dimensions;
        if (dimensions <= 0) {
            TransferCurve.failArgument("ArrayKClassValue must have at least one dimension. For regular X::class argument, use KClassValue.");
            throw null;
        }
        // Example: class name kotlin/String with 2 dimensions gives
        // ArrayKClassValue(kotlin/Array<kotlin/Array<kotlin/String>>).
        StringBuilder sb = new StringBuilder("ArrayKClassValue(");
        for (int i = 0; i < dimensions; i++) {
            sb.append("kotlin/Array<");
        }
        sb.append(this.className);
        int count = this.dimensions;
        for (int i = 0; i < count; i++) {
            sb.append(">");
        }
        sb.append(")");
        this.description = sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArrayClassValue)) {
            return false;
        }
        ArrayClassValue arrayClassValue = (ArrayClassValue) obj;
        return ObjectsUtil.s(this.className, arrayClassValue.className) && this.dimensions == arrayClassValue.dimensions;
    }

    @Override
    public final int hashCode() {
        // Class name hash times 31 plus the dimension count, so values with equal name and count
        // hash alike.
        return Integer.hashCode(this.dimensions) + (this.className.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return this.description;
    }
}
