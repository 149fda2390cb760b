/*
 * Value key identified by an int id: equality and hashing use only the id, and toString renders
 * it, so id 5 gives TypeParameter(id=5).
 */
package unnamed;

public final class TypeParameterKey extends ClassifierBase {
    public final int id;

    public TypeParameterKey(int id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and objects of other types fail this check and compare unequal.
        if (!(obj instanceof TypeParameterKey)) {
            return false;
        }
        return id == ((TypeParameterKey) obj).id;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(id);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TypeParameter(id=");
        sb.append(id);
        sb.append(')');
        return sb.toString();
    }
}
