/*
 * Base for type objects that compare by nullable mark and underlying type, and hash by
 * constructor, arguments and nullable mark. Subclasses supply the constructor, the underlying type
 * and the nullable mark; arguments default to an empty list, annotations to none, and refine
 * returns the same object.
 */
package unnamed;

import java.util.List;

public abstract class AbstractKotlinType implements Annotatable, TypeMarker {
    public int cachedHashCode;

    public TypeScope createCapturedTypeScope() {
        return ErrorTypes.createScope(ErrorScopeKind.CAPTURED_TYPE_SCOPE, true, new String[0]);
    }

    public List getArguments() {
        return EmptyList.INSTANCE;
    }

    public TypeAttributes getAnnotationsSource() {
        TypeAttributes.Companion.getClass();
        return TypeAttributes.EMPTY;
    }

    @Override
    public final boolean equals(Object obj) {
        // Distinct objects are equal only if both are AbstractKotlinType, share the nullable mark,
        // and their underlying types pass equalTypes with LexerRecord.DEFAULT.
        if (this != obj) {
            if (!(obj instanceof AbstractKotlinType)) {
                return false;
            }
            AbstractKotlinType abstractKotlinType = (AbstractKotlinType) obj;
            if (isMarkedNullable() != abstractKotlinType.isMarkedNullable()) {
                return false;
            }
            UnwrappedType underlyingType = getUnderlyingType();
            UnwrappedType underlyingType2 = abstractKotlinType.getUnderlyingType();
            if (!ObjectsUtil.equalTypes(LexerRecord.DEFAULT, underlyingType, underlyingType2)) {
                return false;
            }
        }
        return true;
    }

    public abstract TypeProjection getTypeConstructor();

    public abstract UnwrappedType getUnderlyingType();

    public abstract boolean isMarkedNullable();

    public AbstractKotlinType refine(TypeRefiner typeRefiner) {
        return this;
    }

    @Override
    public final AnnotationSet getAnnotations() {
        return AnnotationSets.fromAttributes(getAnnotationsSource());
    }

    // The hash is computed once and cached; zero means not yet computed.
    @Override
    public final int hashCode() {
        int hashCode;
        int i = this.cachedHashCode;
        if (i != 0) {
            return i;
        }
        // Objects matched by isTextLayoutNode use the identity hash. Otherwise the hash is
        // (arguments + constructor * 31) * 31 + (nullable ? 1 : 0); for argument hash 1,
        // constructor hash 2 and nullable true that gives (1 + 62) * 31 + 1 = 1954. A hash that
        // works out to 0 is recomputed on every call.
        if (ReaderUtils2.isTextLayoutNode(this)) {
            hashCode = super.hashCode();
        } else {
            hashCode = ((getArguments().hashCode() + (getTypeConstructor().hashCode() * 31)) * 31) + (isMarkedNullable() ? 1 : 0);
        }
        this.cachedHashCode = hashCode;
        return hashCode;
    }
}
