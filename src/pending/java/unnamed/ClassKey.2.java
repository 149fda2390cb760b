package unnamed;

/**
 * Map key wrapping a class reference; toString prints the Java class name.
 */
public final class ClassKey {
    public final ClassReference type;

    public ClassKey(ClassReference classReference) {
        this.type = classReference;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof ClassKey) && ObjectsUtil.equal(this.type, ((ClassKey) obj).type);
    }

    public final int hashCode() {
        return this.type.hashCode();
    }

    public final String toString() {
        return StateWriter.getJavaClass(this.type).getName();
    }
}
