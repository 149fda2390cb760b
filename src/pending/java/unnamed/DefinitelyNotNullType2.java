/*
 * Wraps a simple type so that it is never marked nullable yet still reports itself as possibly
 * nullable. The wrapper forwards to its delegate: substitution wraps the substituted delegate
 * again, and asking for a nullable version unwraps it to the delegate made nullable. refine turns
 * a type into its non-null form, and it wraps the result again only where the input was already
 * definitely not null.
 */
package unnamed;

public final class DefinitelyNotNullType2 extends DelegatingTypeInfo implements TypeRefiner {
    public final SimpleKotlinType delegate;

    public DefinitelyNotNullType2(SimpleKotlinType simpleKotlinType) {
        this.delegate = simpleKotlinType;
    }

    @Override // unnamed.TypeRefiner
    public final TypeBase refine(AbstractKotlinType abstractKotlinType) {
        // The checks below work on the underlying type, not on the wrapper that was passed in.
        TypeBase unwrap = abstractKotlinType.getUnderlyingType();
        boolean isCapturedType = NullabilityUtils.isDefinitelyNotNull(unwrap);
        // A type that is neither definitely not null nor has a nullable bound needs no change, so
        // it is returned as it is.
        if (!isCapturedType && !NullabilityUtils.hasNullableBound(unwrap)) {
            return unwrap;
        }
        if (!(unwrap instanceof SimpleKotlinType)) {
            if (!(unwrap instanceof BoundedRange)) {
                // Only simple types and bounded ranges are handled; anything else goes through
                // noBranchMatched, and null is returned if that call comes back.
                BranchErrors.noBranchMatched();
                return null;
            }
            BoundedRange boundedRange = (BoundedRange) unwrap;
            SimpleKotlinType simpleKotlinType = boundedRange.lowerBound;
            SimpleKotlinType withNullability = simpleKotlinType.withNullability(false);
            // Each bound is made non-null on its own and wrapped only if that bound was definitely
            // not null, so a range can come back with one bound wrapped and the other plain.
            SimpleKotlinType lower = NullabilityUtils.isDefinitelyNotNull(simpleKotlinType) ? new DefinitelyNotNullType2(withNullability) : withNullability;
            SimpleKotlinType simpleKotlinType2 = boundedRange.upperBound;
            SimpleKotlinType withNullability2 = simpleKotlinType2.withNullability(false);
            // The combined range gets back the modifier taken from the original type.
            return MiscUtils.wrapWithEffect(SharedFactories.combine(lower, NullabilityUtils.isDefinitelyNotNull(simpleKotlinType2) ? new DefinitelyNotNullType2(withNullability2) : withNullability2), MiscUtils.unwrapInnerModifier(unwrap));
        }
        SimpleKotlinType withNullability3 = ((SimpleKotlinType) unwrap).withNullability(false);
        // A simple type that only had a nullable bound becomes plain non-null; one that was
        // definitely not null keeps its wrapper around the non-null form.
        return !isCapturedType ? withNullability3 : new DefinitelyNotNullType2(withNullability3);
    }

    @Override // unnamed.TypeBase
    public final boolean isMarkedNullable() {
        return false;
    }

    @Override // unnamed.DelegatingTypeInfo
    public final SimpleKotlinType resolveDelegate() {
        return this.delegate;
    }

    @Override // unnamed.TypeBase
    public final boolean isPossiblyNullable() {
        return true;
    }

    @Override // unnamed.DelegatingTypeInfo, unnamed.TypeBase
    public final TypeBase substituteType(TypeSubstitution typeSubstitution) {
        return new DefinitelyNotNullType2(this.delegate.substitute(typeSubstitution));
    }

    @Override // unnamed.SimpleKotlinType
    public final SimpleKotlinType withNullability(boolean z) {
        // Asking for false returns this wrapper unchanged, while asking for true drops the wrapper
        // and returns the delegate made nullable.
        return z ? this.delegate.withNullability(true) : this;
    }

    @Override // unnamed.DelegatingTypeInfo
    public final SimpleKotlinType substitute(TypeSubstitution typeSubstitution) {
        return new DefinitelyNotNullType2(this.delegate.substitute(typeSubstitution));
    }
}
