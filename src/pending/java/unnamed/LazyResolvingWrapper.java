/*
 * Wraps a type whose real value is computed lazily from a storage and a computation block, and
 * forwards every type query to the computed result. The first query triggers the computation
 * through the stored lazy value, and later queries reuse it. Refinement builds a new lazy wrapper
 * instead of resolving now.
 */
package unnamed;

import java.util.List;

public final class LazyResolvingWrapper extends AbstractKotlinType {
    public final ComputationStorage source;
    public final ActionCallback block;
    public final StoredLazyValue resolver;

    public LazyResolvingWrapper(ComputationStorage source, ActionCallback block) {
        this.source = source;
        this.block = block;
        // The lazy value is created from the same storage and block, so the computation runs at
        // most once per wrapper.
        this.resolver = new StoredLazyValue(source, block);
    }

    @Override
    public final TypeScope createCapturedTypeScope() {
        return resolve().createCapturedTypeScope();
    }

    @Override
    public final List getArguments() {
        return resolve().getArguments();
    }

    @Override
    public final TypeAttributes getAnnotationsSource() {
        return resolve().getAnnotationsSource();
    }

    @Override
    public final TypeProjection getTypeConstructor() {
        return resolve().getTypeConstructor();
    }

    @Override
    public final boolean isMarkedNullable() {
        return resolve().isMarkedNullable();
    }

    @Override
    public final AbstractKotlinType refine(TypeRefiner refiner) {
        // Refinement stays deferred: the new wrapper shares the storage and runs the refiner
        // against this wrapper only when it is first queried.
        TypeLambdaBlock refined = new TypeLambdaBlock(refiner, this, (byte) 5);
        return new LazyResolvingWrapper(this.source, refined);
    }

    @Override
    public final ResolvedType getUnderlyingType() {
        // Unwrap nested lazy wrappers down to the resolved type
        AbstractKotlinType current = resolve();
        // A computed result may itself be another lazy wrapper, so resolution repeats until a
        // non-wrapper type is reached.
        while (current instanceof LazyResolvingWrapper) {
            current = ((LazyResolvingWrapper) current).resolve();
        }
        // Throws ClassCastException if the innermost type is not a ResolvedType.
        return (ResolvedType) current;
    }

    @Override
    public final String toString() {
        LazyValue lazyValue = this.resolver;
        // Reports a placeholder while the value is not computed or is being computed, so printing
        // never starts the computation or re-enters it mid-run.
        return lazyValue.state == ComputationState.NOT_COMPUTED || lazyValue.state == ComputationState.COMPUTING ? "<Not computed yet>" : resolve().toString();
    }

    // Computes the wrapped type on first use
    public final AbstractKotlinType resolve() {
        return (AbstractKotlinType) this.resolver.invoke();
    }
}
