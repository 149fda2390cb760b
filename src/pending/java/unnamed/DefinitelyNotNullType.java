/*
 * Wraps a SimpleType so that it prints as the original followed by " & Any" and forwards delegate
 * lookups to original. withNullability(true) drops the wrapper and returns the original made
 * nullable, while withNullability(false) returns this object. Refinement and createWrapper build a
 * new wrapper and carry markedNullable over unchanged.
 */
package unnamed;

import io.ktor.util.reflect.TypeInfo;

public final class DefinitelyNotNullType extends DelegatingTypeInfo implements TypeRefiner, AnnotationMarker {
    public final SimpleType original;
    public final boolean markedNullable;

    public DefinitelyNotNullType(SimpleType original, boolean markedNullable) {
        this.original = original;
        this.markedNullable = markedNullable;
    }

    @Override
    public final SimpleType withNullability(boolean nullable) {
        if (nullable) {
            return this.original.withNullability(nullable);
        }
        return this;
    }

    @Override
    public final boolean wrapsTypeParameter() {
        TypeInfo originalType = this.original;
        originalType.getTypeConstructor();
        // True only when the original's type-constructor classifier is a TypeParameter.
        return originalType.getTypeConstructor().getClassifier() instanceof TypeParameter;
    }

    @Override
    public final SimpleType refineWith(RefinementContext context) {
        context.getClass();
        // Refines the wrapped type first, then wraps the result again with the same markedNullable
        // flag.
        return new DefinitelyNotNullType(this.original.refineWith(context), this.markedNullable);
    }

    @Override
    public final boolean isStubbed() {
        return false;
    }

    @Override
    public final SimpleType resolveDelegate() {
        return this.original;
    }

    @Override
    public final DelegatingTypeInfo createWrapper(SimpleType delegate) {
        return new DefinitelyNotNullType(delegate, this.markedNullable);
    }

    @Override
    public final UnwrappedType applyNullability(TypeInfo type) {
        type.getClass();
        // Works on the argument's underlying type rather than on original, passing markedNullable
        // to makeNullable.
        return IntRange.makeNullable(type.getUnderlyingType(), this.markedNullable);
    }

    @Override
    public final UnwrappedType refineSimpleType(RefinementContext context) {
        return refineWith(context);
    }

    @Override
    public final String toString() {
        return this.original + " & Any";
    }
}
