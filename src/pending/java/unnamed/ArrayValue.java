/*
 * Value wrapper around a list whose equality, hash and text all delegate to that list, so two
 * wrappers holding equal element lists compare equal and hash alike.
 */
package unnamed;

import java.util.ArrayList;

public final class ArrayValue extends ClassValue {
    public final ArrayList elements;

    public ArrayValue(ArrayList arrayList) {
        this.elements = arrayList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArrayValue)) {
            return false;
        }
        return this.elements.equals(((ArrayValue) obj).elements);
    }

    public final int hashCode() {
        return this.elements.hashCode();
    }

    public final String toString() {
        return "ArrayValue(" + this.elements + ")";
    }
}
