/*
 * Wraps a name as a value: equality and hashing depend on the name alone, and toString renders it
 * as Class(name=…). The constructor throws on a null name.
 */
package unnamed;

public final class ClassName extends BitMath {

    public final String name;

    public ClassName(String str) {
        str.getClass();
        this.name = str;
    }

    @Override
    public final boolean equals(Object obj) {
        ClassName className;
        if (this == obj) {
            return true;
        }
        // Any object that is not a ClassName fails. Otherwise the two names are compared through
        // Objects2.s.
        if (!(obj instanceof ClassName) || !Objects2.s(this.name, (className = (ClassName) obj).name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return ConcatBuilder.appendStringAndChar(new StringBuilder("Class(name="), this.name, ')');
    }
}
