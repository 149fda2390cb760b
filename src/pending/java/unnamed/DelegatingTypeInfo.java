/*
 * Base for a type that forwards its member scope, arguments, attributes, constructor and
 * nullability to whatever resolveDelegate returns, so a subclass only supplies the delegate. Both
 * refine methods ignore the refiner and rewrap the current delegate through createWrapper.
 * getAttributes and isMarkedNullable are left open for a subclass to override.
 */
package unnamed;

import java.util.List;

public abstract class DelegatingTypeInfo extends SimpleKotlinType {
    public abstract SimpleKotlinType resolveDelegate();

    @Override
    public final MemberScopeInfo getMemberScope() {
        return resolveDelegate().getMemberScope();
    }

    @Override
    public final List getArguments() {
        return resolveDelegate().getArguments();
    }

    @Override
    public TypeAttributeSet getAttributes() {
        return resolveDelegate().getAttributes();
    }

    @Override
    public final TypeConstructorInfo getConstructor() {
        return resolveDelegate().getConstructor();
    }

    @Override
    public boolean isMarkedNullable() {
        return resolveDelegate().isMarkedNullable();
    }

    @Override
    public AbstractKotlinType refineType(TypeRefiner refiner) {
        return resolveWrapped(refiner);
    }

    @Override
    public UnwrappedKotlinType refineUnwrapped(TypeRefiner refiner) {
        return resolveWrapped(refiner);
    }

    public SimpleKotlinType resolveWrapped(TypeRefiner refiner) {
        SimpleKotlinType delegate = resolveDelegate();
        // getClass throws NullPointerException here when resolveDelegate returns null, so a null
        // delegate is never wrapped.
        delegate.getClass();
        return createWrapper(delegate);
    }

    /**
     * Unless overridden, the wrapper is a DefinitelyNotNullType2 around the given delegate.
     */
    public DelegatingTypeInfo createWrapper(SimpleKotlinType delegate) {
        return new DefinitelyNotNullType2(delegate);
    }
}
