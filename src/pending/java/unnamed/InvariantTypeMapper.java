/*
 * Maps a source type by converting it with ContentWriter.CONTEXT_POLICY, resolving it through the
 * stored variance object with VarianceKind.INVARIANT, and casting the b part of that result to
 * TypeConstructorRef.
 */
package unnamed;

public final class InvariantTypeMapper extends TypeMappingBase {
    public final ve2 variance;

    public InvariantTypeMapper(ve2 variance) {
        this.variance = variance;
    }

    @Override
    public final MappedType mapType(TypeMappingContext context, SourceType type) {
        // getClass throws NullPointerException when either argument is null.
        context.getClass();
        type.getClass();
        KTypeRef ne = (KTypeRef) ContentWriter.CONTEXT_POLICY.w(type);
        ve2 substitutor = ve2.b;
        VarianceKind invariant = VarianceKind.INVARIANT;
        KTypeRef resolved = variance.a(ne, invariant).b;
        resolved.getClass();
        return (TypeConstructorRef) resolved;
    }
}
