/*
 * Immutable value pairing a function kind with an arity, with equality, hashing and text form
 * built from both fields.
 */
package unnamed;

public final class KindWithArity {
    public final int arity;
    public final FunctionKind kind;

    public KindWithArity(FunctionKind kind, int arity) {
        this.kind = kind;
        this.arity = arity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof KindWithArity) && this.kind.equals(((KindWithArity) obj).kind) && this.arity == ((KindWithArity) obj).arity;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes kind.hashCode() * 31 + arity, so equal pairs hash alike; for example, a kind
        // hash of 2 and an arity of 3 give 65.
        return Integer.hashCode(this.arity) + (this.kind.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("KindWithArity(kind=");
        sb.append(this.kind);
        sb.append(", arity=");
        return ComposerStore.appendWithSuffix(sb, this.arity, ')');
    }
}
