/*
 * A type with separate lower and upper bounds. Most structural queries, such as constructor,
 * arguments, annotations, member scope and stub status, are answered by the lower bound.
 * Nullability changes are applied to both bounds, and the result collapses to a single type when
 * the two adjusted bounds become equal. It never reports itself as error, raw or suspend, and has
 * no abbreviated type.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import java.util.List;

public final class FlexibleType extends KotlinTypeBase {
    public final KotlinTypeBase lowerBound;
    public final KotlinTypeBase upperBound;
    /**
     * Returned by isNullable as stored; withNullable and withNotNull carry it into new instances
     * unchanged.
     */
    public final boolean nullable;

    public FlexibleType(KotlinTypeBase lowerBound, KotlinTypeBase upperBound, boolean nullable, Function0 actionCallback) {
        super(actionCallback);
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.nullable = nullable;
    }

    @Override
    public final boolean isNullable() {
        return this.nullable;
    }

    @Override
    public final boolean isError() {
        return false;
    }

    @Override
    public final KotlinTypeBase getLowerBound() {
        return this.lowerBound;
    }

    @Override
    public final KotlinTypeBase withNullable(boolean z) {
        // When both adjusted bounds are equal, that one bound is returned, not a FlexibleType. New
        // instances get a null callback.
        KotlinTypeBase withNullable = this.lowerBound.withNullable(z);
        KotlinTypeBase withNullable2 = this.upperBound.withNullable(z);
        if (withNullable.equals(withNullable2)) {
            return withNullable;
        }
        return new FlexibleType(withNullable, withNullable2, this.nullable, null);
    }

    @Override
    public final KotlinTypeBase withNotNull(boolean z) {
        KotlinTypeBase withNotNull = this.lowerBound.withNotNull(z);
        KotlinTypeBase withNotNull2 = this.upperBound.withNotNull(z);
        if (withNotNull.equals(withNotNull2)) {
            return withNotNull;
        }
        return new FlexibleType(withNotNull, withNotNull2, this.nullable, null);
    }

    @Override
    public final KotlinTypeBase getUpperBound() {
        return this.upperBound;
    }

    @Override
    public final KTypeRef getAbbreviatedType() {
        return null;
    }

    @Override
    public final List getAnnotations() {
        // Annotations, like the other queries below, come only from the lower bound; the upper
        // bound is consulted only for getUpperBound and the two nullability rewrites.
        return this.lowerBound.getAnnotations();
    }

    @Override
    public final boolean isStubType() {
        return this.lowerBound.isStubType();
    }

    @Override
    public final TypeConstructor getConstructor() {
        return this.lowerBound.getConstructor();
    }

    @Override
    public final boolean isRaw() {
        return false;
    }

    @Override
    public final List getArguments() {
        return this.lowerBound.getArguments();
    }

    @Override
    public final Observer getMemberScope() {
        return this.lowerBound.getMemberScope();
    }

    @Override
    public final boolean isSuspend() {
        return false;
    }
}
