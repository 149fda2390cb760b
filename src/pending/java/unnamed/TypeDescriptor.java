/*
 * Value object pairing a NamedType with nullable and vararg flags; equality and hash code cover
 * all three, and toString renders them as a ${...} template.
 */
package unnamed;

public final class TypeDescriptor {
    public final NamedType type;
    public final boolean nullable;
    public final boolean vararg;

    public TypeDescriptor(NamedType type, boolean nullable, boolean vararg) {
        this.type = type;
        this.nullable = nullable;
        this.vararg = vararg;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TypeDescriptor)) {
            return false;
        }
        TypeDescriptor other = (TypeDescriptor) obj;
        return other.type.equals(this.type) && other.nullable == this.nullable && other.vararg == this.vararg;
    }

    @Override
    public final int hashCode() {
        // Each part is folded in with multiplier 41: for a type hash of 0 that is nullable and not
        // vararg, the result is 2827442.
        return (((((41 + this.type.hashCode()) * 41) + (nullable ? 1 : 0)) * 41) + (vararg ? 1 : 0)) * 41;
    }

    @Override
    public final String toString() {
        // The output is ${, then ? when nullable, then the type's describe() text, then [] when
        // vararg, then the closing brace.
        StringBuilder builder = new StringBuilder("${");
        builder.append(this.nullable ? "?" : "");
        builder.append(this.type.describe());
        return ComposerStore.appendAndBuild(builder, this.vararg ? "[]" : "", "}");
    }
}
