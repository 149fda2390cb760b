/*
 * Immutable simple type that pairs a type projection with a captured-type constructor, a nullable
 * flag and type attributes. Every change returns a new instance with one component replaced.
 * Substitution rewrites only the projection, while nullability and attribute changes keep the
 * projection and constructor. Both nullability methods return this when the requested flag already
 * matches, so an unchanged call yields the same object. replaceAttributes delegates to
 * replaceAttributesInternal.
 */
package unnamed;

public final class CapturedType2 extends SimpleType implements CapturedTypeMarker {
    public final TypeProjectionBase projection;
    public final CapturedTypeConstructor constructor;
    public final boolean nullable;
    public final TypeAttributes attributes;

    public CapturedType2(TypeProjectionBase typeProjectionBase, CapturedTypeConstructor capturedTypeConstructor, boolean z, TypeAttributes typeAttributes) {
        super();
        this.projection = typeProjectionBase;
        this.constructor = capturedTypeConstructor;
        this.nullable = z;
        this.attributes = typeAttributes;
    }

    @Override
    public final TypeAttributes getAttributes() {
        return this.attributes;
    }

    @Override
    public final TypeConstructor getConstructor() {
        return this.constructor;
    }

    @Override
    public final boolean isMarkedNullable() {
        return this.nullable;
    }

    @Override
    public final AbstractKotlinType refine(TypeSubstitution typeSubstitution) {
        // Only the projection goes through the substitution; the constructor, nullable flag and
        // attributes are carried over as they are.
        return new CapturedType2(this.projection.substitute(typeSubstitution), this.constructor, this.nullable, this.attributes);
    }

    @Override
    public final UnwrappedType replaceNullability(boolean z) {
        return z == this.nullable ? this : new CapturedType2(this.projection, this.constructor, z, this.attributes);
    }

    @Override
    public final UnwrappedType refineWithAttributes(TypeSubstitution typeSubstitution) {
        // Builds the same result as refine, a new instance with only the projection substituted.
        return new CapturedType2(this.projection.substitute(typeSubstitution), this.constructor, this.nullable, this.attributes);
    }

    @Override
    public final UnwrappedType replaceAttributes(TypeAttributes typeAttributes) {
        return replaceAttributesInternal(typeAttributes);
    }

    @Override
    public final SimpleType makeNullableAsSpecified(boolean z) {
        return z == this.nullable ? this : new CapturedType2(this.projection, this.constructor, z, this.attributes);
    }

    @Override
    public final SimpleType replaceAttributesInternal(TypeAttributes typeAttributes) {
        return new CapturedType2(this.projection, this.constructor, this.nullable, typeAttributes);
    }

    @Override
    public final String toString() {
        // Prints as Captured(<projection>) with a trailing ? only when nullable; the constructor
        // and attributes are not shown.
        StringBuilder sb = new StringBuilder("Captured(");
        sb.append(this.projection);
        sb.append(')');
        sb.append(this.nullable ? "?" : "");
        return sb.toString();
    }
}
