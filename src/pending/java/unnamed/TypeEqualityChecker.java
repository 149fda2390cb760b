/*
 * Compares two types through their underlying types, using a type-check context built from the
 * DEFAULT config. isEqualByValue passes a context created with false to DimensionKeys.isEqual.
 * isEqualByReference creates its context with true and returns true at once when both underlying
 * types are the same object. Otherwise it asks whether the first is a subtype of the second.
 */
package unnamed;

public final class TypeEqualityChecker implements TypeCheckerContract {
    public final TypeConfig config;
    public final TypeCache cache;

    public TypeEqualityChecker() {
        TypeConfig typeConfig = TypeConfig.DEFAULT;
        this.config = typeConfig;
        this.cache = new TypeCache(TypeCache.EMPTY);
    }

    public final boolean isEqualByValue(AbstractKotlinType abstractKotlinType, AbstractKotlinType abstractKotlinType2) {
        // The getClass calls throw NullPointerException for a null argument before any context is
        // built.
        abstractKotlinType.getClass();
        abstractKotlinType2.getClass();
        return DimensionKeys.isEqual(TypeCheckContexts.createContext(false, null, this.config, 6), abstractKotlinType.getUnderlyingType(), abstractKotlinType2.getUnderlyingType());
    }

    public final boolean isEqualByReference(AbstractKotlinType abstractKotlinType, AbstractKotlinType abstractKotlinType2) {
        abstractKotlinType.getClass();
        abstractKotlinType2.getClass();
        TypeCheckContext typeCheckContextCreateContext = TypeCheckContexts.createContext(true, null, this.config, 6);
        UnderlyingType underlyingType = abstractKotlinType.getUnderlyingType();
        UnderlyingType underlyingType2 = abstractKotlinType2.getUnderlyingType();
        if (underlyingType == underlyingType2) {
            return true;
        }
        // Falls back to DimensionKeys.ENGINE.isSubtype with the context's own typeConstructor,
        // checking the first underlying type against the second.
        return DimensionKeys.ENGINE.isSubtype(typeCheckContextCreateContext, typeCheckContextCreateContext.typeConstructor, underlyingType, underlyingType2);
    }
}
