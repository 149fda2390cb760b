/*
 * Type that wraps a FlexibleType delegate. Attribute changes produce an AttributedType around
 * this, and nullability changes rebuild from the delegate while keeping the current attributes.
 */
package unnamed;

import io.ktor.util.Attributes;

public abstract class DelegatingType extends DelegatingTypeInfo {
    public final FlexibleType delegate;

    public DelegatingType(FlexibleType flexibleType) {
        this.delegate = flexibleType;
    }

    @Override
    public final Type withAttributes(Attributes attributes) {
        return replaceAttributes(attributes);
    }

    @Override
    public final FlexibleType makeNullable(boolean z) {
        // Same nullability, so this is returned unchanged.
        if (z == isNullable()) {
            return this;
        }
        return delegate.makeNullable(z).replaceAttributes(attributes());
    }

    @Override
    public final FlexibleType replaceAttributes(Attributes attributes) {
        // Throws NullPointerException on null attributes.
        attributes.getClass();
        // Identity comparison: only the same instance counts as unchanged.
        if (attributes != attributes()) {
            return new AttributedType(this, attributes);
        }
        return this;
    }

    @Override
    public final FlexibleType resolveDelegate() {
        return delegate;
    }
}
